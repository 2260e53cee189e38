/*
 * Immutable failure result of a withdrawal: an error code and a message, both fixed when the
 * object is constructed.
 */
package com.telmeno.core.support.functions.withdraw.data;

/**
 * 提现失败: 错误码和信息
 */
public class WithdrawError {

    private final int code;
    private final String message;

    public WithdrawError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
