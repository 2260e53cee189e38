package com.telmeno.core.base.common;

/**
 * 回调类型的公共父接口
 */
public interface BaseCallback {
}
