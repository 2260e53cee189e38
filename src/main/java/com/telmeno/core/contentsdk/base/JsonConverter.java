package com.telmeno.core.contentsdk.base;

/**
 * 把接口返回的数据转换成目标对象
 *
 * @param <T> 目标类型
 * @param <S> 源数据类型
 */
public interface JsonConverter<T, S> {

    T convert(S data);
}
