/*
 * Abstract base for the message payload beans; its four private methods have empty bodies.
 */
package com.evvonex.imsdk.api;

public abstract class MessageJson {

    private void parseJson() {
    }

    private void decrypt() {
    }

    private void encrypt() {
    }

    private void buildJson() {
    }
}
