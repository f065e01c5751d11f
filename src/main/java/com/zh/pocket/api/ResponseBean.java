package com.zh.pocket.api;

/**
 * Outer part of every server answer. code 1 is success, and data then holds the payload; any
 * other code is a failure described by message.
 */
public class ResponseBean {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
