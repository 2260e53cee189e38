/*
 * Plain row holder for the stat cache table, with one public field per column.
 */
package com.telmeno.core.statistics.cache.repository;

/**
 * 一条待上报的统计事件 (缓存表的一行)
 */
public class Stat {

    /**
     * Set by the database on insert; StatRepository.insert writes the new row id back into this
     * field.
     */
    public long id;
    public String sessionId;
    public String eventName;
    public String content;
    public long statCacheTime;
    /** 已选入本次上报 */
    public boolean uploadEnable;
    public boolean uploadSuccess;

    @Override
    public String toString() {
        return "Stat{id=" + id + ", sessionId=" + sessionId + ", eventName=" + eventName + ", content=" + content
                + ", statCacheTime=" + statCacheTime + ", uploadEnable=" + uploadEnable + ", uploadSuccess=" + uploadSuccess + '}';
    }
}
