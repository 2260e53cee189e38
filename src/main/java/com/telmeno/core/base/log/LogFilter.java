/*
 * Singleton filter that decides whether a log tag is suppressed. Until setEnabledConfigs is first
 * called, nothing is filtered. After that, a tag equal to a LogConfigE name passes only if that
 * category is enabled, and any other tag passes.
 */
package com.telmeno.core.base.log;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

/**
 * 日志过滤: 属于某个日志类别的Tag, 只有在该类别打开时才输出; 其他Tag不过滤
 */
public final class LogFilter {

    private static final LogFilter INSTANCE = new LogFilter();

    /**
     * Replaced as a whole set and never edited in place, so a reader sees either the old set or
     * the new one.
     */
    private volatile Set<LogConfigE> enabledConfigs = Collections.emptySet();
    private volatile boolean configured;

    private LogFilter() {
    }

    public static LogFilter getInstance() {
        return INSTANCE;
    }

    /**
     * 设置打开的日志类别
     */
    public void setEnabledConfigs(LogConfigE... configs) {
        Set<LogConfigE> set = EnumSet.noneOf(LogConfigE.class);
        if (configs != null) {
            Collections.addAll(set, configs);
        }
        enabledConfigs = set;
        // Written after enabledConfigs, so a reader that sees configured as true also sees the new
        // set. Calling with no arguments or with null still marks the filter configured and
        // switches every category off.
        configured = true;
    }

    /**
     * Tag是否被过滤(不输出)
     */
    public boolean isFiltered(String tag) {
        if (!configured || tag == null) {
            return false;
        }
        // Example: tag "AD_LOAD" is filtered unless AD_LOAD was enabled, while "ad_load" matches
        // no constant and passes.
        for (LogConfigE config : LogConfigE.values()) {
            if (config.name().equals(tag)) {
                return !enabledConfigs.contains(config);
            }
        }
        return false;
    }
}
