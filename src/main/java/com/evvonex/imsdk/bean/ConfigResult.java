/*
 * Holds the configuration returned to the client, which here consists only of the last login
 * information.
 */
package com.evvonex.imsdk.bean;

@SuppressWarnings("unused")
public class ConfigResult {

    private LastLoginInfo lastLoginInfo;

    public LastLoginInfo getLastLoginInfo() {return lastLoginInfo;}

    @Override
    public String toString() {
        return "ConfigResult{" +
                "lastLoginInfo=" + lastLoginInfo +
                '}';
    }
}
