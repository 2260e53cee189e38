/*
 * Generic event message with an int type code and a payload of type T. Both are set only at
 * construction, with 0 and null as defaults.
 */
package com.telmeno.core.base.common;

/**
 * 事件消息的基类: 类型与数据
 *
 * @param <T> 数据类型
 */
public class BaseEvent<T> {

    /**
     * There are no setters, so an event cannot be changed after it is built, though the payload
     * object itself may be mutable.
     */
    private int what;
    private T data;

    public BaseEvent() {
    }

    public BaseEvent(int what) {
        this.what = what;
    }

    public BaseEvent(int what, T data) {
        this.what = what;
        this.data = data;
    }

    public int getWhat() {
        return what;
    }

    public T getData() {
        return data;
    }
}
