package com.telmeno.core.adcore.ad.statistics.bean;

/**
 * A local config cache entry that could not be read back (PositionConfigCache).
 */
public class CacheErrorBean extends StatisticsBean {
    public String positionId;
    public String content;
    public String errorMessage;
}
