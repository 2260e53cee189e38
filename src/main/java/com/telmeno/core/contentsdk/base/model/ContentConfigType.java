package com.telmeno.core.contentsdk.base.model;

/**
 * 内容位配置里的内容类型，{@link #getType()} 与 ContentConfig.type 比较
 */
public enum ContentConfigType {
    INFO,
    HOT_SEARCH;

    public String getType() {
        return name();
    }
}
