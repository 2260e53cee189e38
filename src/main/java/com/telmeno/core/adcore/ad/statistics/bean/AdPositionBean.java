/*
 * Read-only holder for one ad position's statistics: seventeen string fields and two long timings,
 * each returned by a plain getter. No constructor or setter in this class assigns them, so within
 * this class each string reads null and each long reads 0.
 */
package com.telmeno.core.adcore.ad.statistics.bean;

/**
 * Statistics of an ad position request, its ad sources and fill result (AdStatisticsReporter.reportAdPosition/Source/Fill).
 */
public class AdPositionBean {
    private String adPosId;
    private String adPosName;
    private String sessionId;
    /**
     * Stored apart from sourceId; nothing in this class relates the two values.
     */
    private String adSourceId;
    private String adSourceName;
    private String fillType;
    /**
     * Named fillAdPos here but fillAdpos in StatisticsAdBean, so code moving values between the
     * two beans has to match the names by hand.
     */
    private String fillAdPos;
    private String fillResult;
    private String sourceId;
    private String placementId;
    private String stgId;
    private String virtualAdPosId;
    private String virtualAdPosName;
    private String stgName;
    private String crowdId;
    private String adModule;
    private String adModuleName;
    /**
     * Both timings are plain longs, so an unassigned value reads 0 rather than null and cannot be
     * told apart from a real 0.
     */
    private long stratifyTime;
    private long cacheTime;

    public String getAdPosId() {
        return this.adPosId;
    }

    public String getAdPosName() {
        return this.adPosName;
    }

    public String getSessionId() {
        return this.sessionId;
    }

    public String getAdSourceId() {
        return this.adSourceId;
    }

    public String getAdSourceName() {
        return this.adSourceName;
    }

    public String getFillType() {
        return this.fillType;
    }

    public String getFillAdPos() {
        return this.fillAdPos;
    }

    public String getFillResult() {
        return this.fillResult;
    }

    public String getSourceId() {
        return this.sourceId;
    }

    public String getPlacementId() {
        return this.placementId;
    }

    public String getStgId() {
        return this.stgId;
    }

    public String getVirtualAdPosId() {
        return this.virtualAdPosId;
    }

    public String getVirtualAdPosName() {
        return this.virtualAdPosName;
    }

    public String getStgName() {
        return this.stgName;
    }

    public String getCrowdId() {
        return this.crowdId;
    }

    public String getAdModule() {
        return this.adModule;
    }

    public String getAdModuleName() {
        return this.adModuleName;
    }

    public long getStratifyTime() {
        return this.stratifyTime;
    }

    public long getCacheTime() {
        return this.cacheTime;
    }
}
