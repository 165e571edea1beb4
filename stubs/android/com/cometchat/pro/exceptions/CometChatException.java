// Replacement for the CometChat Pro SDK (not available here): the error that its callbacks hand to onError.
package com.cometchat.pro.exceptions;

public class CometChatException extends Exception {

    private final String code;

    public CometChatException(String code, String message) {
        super(message);
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
