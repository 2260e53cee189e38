/*
 * Event for account changes, carrying an int type and an untyped Object payload through BaseEvent.
 */
package com.telmeno.core.base.common.account;

import com.telmeno.core.base.common.BaseEvent;

/**
 * 账号相关的事件
 */
public class AccountEvent extends BaseEvent<Object> {

    public AccountEvent(int what) {
        super(what);
    }

    public AccountEvent(int what, Object data) {
        super(what, data);
    }
}
