/*
 * Request carrying an old and a new password string, set once in the constructor with no setters.
 */
package com.evvonex.imsdk.bean;

public class PasswordModifyParam extends RequestParam {
    private String oldPw;
    private String newPw;

    /**
     * @param original 原始密码
     * @param newPw    新的密码
     */
    public PasswordModifyParam(String original, String newPw) {
        // The argument named original is stored in oldPw.
        this.oldPw = original;
        this.newPw = newPw;
    }

    @Override
    public String toString() {
        return "PasswordModifyParam{" +
                "oldPw='" + oldPw + '\'' +
                ", newPw='" + newPw + '\'' +
                "} " + super.toString();
    }
}
