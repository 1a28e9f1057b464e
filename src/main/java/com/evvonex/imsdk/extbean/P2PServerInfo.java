/*
 * Holds connection details for STUN and TURN servers plus an account and password, with addresses
 * and ports kept as strings exactly as set. It is a plain mutable holder with no validation, no
 * parsing and no Parcelable support.
 */
package com.evvonex.imsdk.extbean;

public class P2PServerInfo {
    private String stunAddr;
    private String stunPort;
    private String turnAddr;
    private String turnPort;
    private String account;
    private String password;

    public String getStunAddr() {
        return stunAddr;
    }

    public void setStunAddr(String stunAddr) {
        this.stunAddr = stunAddr;
    }

    /**
     * Returns the port as text and never converts it; a caller that needs a number must parse it
     * and handle a null or non-numeric value itself.
     */
    public String getStunPort() {
        return stunPort;
    }

    public void setStunPort(String stunPort) {
        this.stunPort = stunPort;
    }

    public String getTurnAddr() {
        return turnAddr;
    }

    public void setTurnAddr(String turnAddr) {
        this.turnAddr = turnAddr;
    }

    public String getTurnPort() {
        return turnPort;
    }

    public void setTurnPort(String turnPort) {
        this.turnPort = turnPort;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    @Override
    public String toString() {
        return "P2PServerInfo{" +
                "stunAddr='" + stunAddr + '\'' +
                ", stunPort='" + stunPort + '\'' +
                ", turnAddr='" + turnAddr + '\'' +
                ", turnPort='" + turnPort + '\'' +
                ", account='" + account + '\'' +
                ", password='" + password + '\'' +
                '}';
    }
}
