/*
 * Holds withdrawal info returned by the server, here just a message shown to the user.
 */
package com.telmeno.core.support.functions.withdraw.data;

/**
 * 提现信息 (服务端返回, fastjson 解析)
 */
public class WithdrawBean {

    /** 给用户看的提示 */
    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
