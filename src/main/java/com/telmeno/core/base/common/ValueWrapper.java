/*
 * Immutable box around one value of type T, which may be null.
 */
package com.telmeno.core.base.common;

/**
 * 包装一个值
 *
 * @param <T> 值的类型
 */
public class ValueWrapper<T> {

    private final T value;

    public ValueWrapper(T value) {
        this.value = value;
    }

    public T getValue() {
        return value;
    }
}
