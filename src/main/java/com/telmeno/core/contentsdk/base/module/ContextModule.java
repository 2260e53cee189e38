package com.telmeno.core.contentsdk.base.module;

/**
 * 提供 Application 上下文的基础模块
 */
public interface ContextModule extends ContentModule {
}
