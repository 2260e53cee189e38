/*
 * Pairs a fixed int tag with a value of type T; the one-argument constructor leaves the value
 * null.
 */
package com.telmeno.core.base.common;

/**
 * 带标记的数据
 *
 * @param <T> 数据类型
 */
public class TaggedData<T> {

    /**
     * Final, and the value has no setter, so both stay as constructed.
     */
    private final int tag;
    private T value;

    public TaggedData(int tag) {
        this.tag = tag;
    }

    public TaggedData(int tag, T value) {
        this.tag = tag;
        this.value = value;
    }

    public int getTag() {
        return tag;
    }

    public T getValue() {
        return value;
    }
}
