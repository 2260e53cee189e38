/*
 * Plain error holder with a code and a message. It is built empty and filled by setters, or set in
 * one step by the two-argument constructor.
 */
package com.telmeno.core.adcore.core.bean;

/**
 * 广告展示失败的错误信息 (错误码与描述)
 */
public class ErrorInfo {

    private int code;

    private String message;

    /**
     * Leaves the code at 0 and the message null until the setters run.
     */
    public ErrorInfo() {
    }

    public ErrorInfo(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
