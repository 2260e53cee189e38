/*
 * Contract for a content feed that reports its category and can start loading.
 */
package com.telmeno.core.contentsdk.base;

public interface ContentSource {
    /***
     * 资讯分类
     */
    ContentType getType();

    void load();
}
