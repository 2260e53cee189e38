/*
 * Mutable holder of one ad request's statistics, covering position, strategy, source, creative,
 * eCPM, timing, cache comparison and limit data. Every field starts at its Java default except
 * four placement eCPM values, which start at -1. Most fields are exposed only through getters;
 * setters exist just for the two request ids, the app, creative and reflection class name text,
 * the ad-pool cache eCPM, the install flag and the limit fields. Getters hand back stored
 * references directly, including the limit lists and the event JSON object.
 */
package com.telmeno.core.adcore.ad.statistics.bean;

import java.util.List;
import org.json.JSONObject;

/**
 * Statistics of one ad request/impression: position, strategy, source and timing data reported by AdStatisticsReporter.
 */
public class StatisticsAdBean {
    private String positionId;
    private String adPosId;
    private String adPosDbId;
    /**
     * Read through getvAdPosId, with a lowercase v, unlike the capitalised pattern of the other
     * getters; search by that exact spelling when tracing it.
     */
    private String vAdPosId;
    private String vAdPosName;
    private String adPosName;
    /**
     * The type code and adPositionTypeName are stored independently; nothing here keeps the name
     * in step with the code.
     */
    private int adPositionType;
    private String adPositionTypeName;
    private int showLimit;
    /**
     * A double with no initial value, so an unset limit reads 0.0, which cannot be told apart from
     * a configured zero limit.
     */
    private double ecpmLimit;
    private int loadMode;
    /**
     * One of only two request ids with a setter, the other being placementRequestId.
     */
    private String csjRequestId;
    private String placementRequestId;
    private String sourceId;
    private String placementId;
    private String mediation;
    private String mediationId;
    private String stgId;
    private String stgName;
    private String crowdId;
    private String adModule;
    private String adModuleName;
    private String stgType;
    /**
     * Starts at 0 and has no setter, so an unset result code reads the same as a real code of 0.
     */
    private int configResultCode;
    private String configResultMessage;
    private long stratifyBestWaiting;
    private String aderIds;
    private String adAppName;
    private String adAppPackageName;
    private String adAppDeveloperName;
    private String adReflectionAbnormalClassName;
    private String advertiser;
    private String adTitle;
    private String adDesc;
    /**
     * Boxed Double rather than double, so unlike the primitive eCPM fields below it starts as
     * null.
     */
    private Double promotionPrdEcpm;
    private double adEcpm;
    private double adEcpmReveal;
    /**
     * adEcpm, adEcpmReveal and trueEcpm are three separate values; none is computed from another
     * in this class.
     */
    private double trueEcpm;
    private int adType;
    private int adStyle;
    private String adStyleName;
    private int adMode;
    /**
     * Priority and weight are Strings, so comparing them directly is lexical: "10" sorts before
     * "9", and numeric ordering needs parsing first.
     */
    private String priority;
    private String weight;
    private String sessionId;
    private String reqSessionId;
    /**
     * sessionId, reqSessionId and sourceSessionId are independent fields with no link enforced
     * here.
     */
    private String sourceSessionId;
    /**
     * Version code and name are separate fields; nothing here keeps them consistent.
     */
    private int adSdkVersionCode;
    private String adSdkVersionName;
    private String fillType;
    private String fillAdpos;
    /**
     * The three flags default to false, so an unset flag reads the same as an explicit false.
     */
    private boolean openShare;
    private boolean sourceRequestUpload;
    private boolean useLocalStg;
    private long startRequestTime;
    private long finishRequestTime;
    /**
     * Stored on its own, not computed from startRequestTime and finishRequestTime within this
     * class.
     */
    private long adRequestTake;
    private int impressionType;
    private int impressionOrder;
    private String adpoolAdposId;
    private long adImpressionTake;
    /**
     * Starts at -1 instead of the default 0, so an unset value differs from a real eCPM of 0; the
     * same holds for the other three eCPM fields initialised to -1.
     */
    private double adPoolCachePlacementEcpm = -1;
    /**
     * Has no setter, so within this class it stays at -1.
     */
    private double winAdPoolCachePlacementEcpm = -1;
    /**
     * Counts start at 0, and this class has no setter for them.
     */
    private int todayImpTimes;
    private int totalImpTimes;
    private int unitRequestNum;
    private int unitRequestType;
    private long adClickTake;
    private boolean install;
    private long adRewardTake;
    private long adRewardCloseTake;
    private long adCloseTake;
    private int fillCount;
    private String cachePlacementId;
    private String cacheSourceId;
    /**
     * The cache* and current* groups mirror each other: id, source id, eCPM and priority.
     */
    private double cachePlacementEcpm = -1;
    /**
     * Priority starts at 0 while the paired eCPM starts at -1, so an unset priority looks like a
     * real priority of 0.
     */
    private int cachePlacementPriority;
    private String currentPlacementId;
    private String currentSourceId;
    private double currentPlacementEcpm = -1;
    private int currentPlacementPriority;
    private long cacheTake;
    private int limitType;
    private String limitStg;
    /**
     * Both limit lists start null and are only filled through their setters, which store the
     * caller's list itself.
     */
    private List<String> limitAdId;
    private List<String> limitPlatform;
    /**
     * Has no setter here; getEventDataJsonObject returns the stored object itself, so edits made
     * through it change this bean's data.
     */
    private JSONObject eventDataJsonObject;

    public String getvAdPosId() {
        return vAdPosId;
    }

    public String getvAdPosName() {
        return vAdPosName;
    }

    public String getPositionId() {
        return this.positionId;
    }

    public String getAdPosId() {
        return this.adPosId;
    }

    public String getAdPosDbId() {
        return this.adPosDbId;
    }

    public String getAdPosName() {
        return this.adPosName;
    }

    public int getAdPositionType() {
        return this.adPositionType;
    }

    public String getAdPositionTypeName() {
        return this.adPositionTypeName;
    }

    public int getShowLimit() {
        return this.showLimit;
    }

    public double getEcpmLimit() {
        return this.ecpmLimit;
    }

    public int getLoadMode() {
        return this.loadMode;
    }

    public String getCsjRequestId() {
        return this.csjRequestId;
    }

    public String getPlacementRequestId() {
        return this.placementRequestId;
    }

    public String getSourceId() {
        return this.sourceId;
    }

    public String getPlacementId() {
        return this.placementId;
    }

    public String getMediation() {
        return this.mediation;
    }

    public String getMediationId() {
        return this.mediationId;
    }

    public String getStgId() {
        return this.stgId;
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

    public String getStgType() {
        return this.stgType;
    }

    public int getConfigResultCode() {
        return this.configResultCode;
    }

    public String getConfigResultMessage() {
        return this.configResultMessage;
    }

    public long getStratifyBestWaiting() {
        return this.stratifyBestWaiting;
    }

    public String getAderIds() {
        return this.aderIds;
    }

    public String getAdAppName() {
        return this.adAppName;
    }

    public String getAdAppPackageName() {
        return this.adAppPackageName;
    }

    public String getAdAppDeveloperName() {
        return this.adAppDeveloperName;
    }

    public String getAdReflectionAbnormalClassName() {
        return this.adReflectionAbnormalClassName;
    }

    public String getAdvertiser() {
        return this.advertiser;
    }

    public String getAdTitle() {
        return this.adTitle;
    }

    public String getAdDesc() {
        return this.adDesc;
    }

    /**
     * May return null; assigning it to a double unboxes it and throws NullPointerException in that
     * case.
     */
    public Double getPromotionPrdEcpm() {
        return this.promotionPrdEcpm;
    }

    public double getAdEcpm() {
        return this.adEcpm;
    }

    public double getAdEcpmReveal() {
        return this.adEcpmReveal;
    }

    public double getTrueEcpm() {
        return this.trueEcpm;
    }

    public int getAdType() {
        return this.adType;
    }

    public int getAdStyle() {
        return this.adStyle;
    }

    public String getAdStyleName() {
        return this.adStyleName;
    }

    public int getAdMode() {
        return this.adMode;
    }

    public String getPriority() {
        return this.priority;
    }

    public String getWeight() {
        return this.weight;
    }

    public String getSessionId() {
        return this.sessionId;
    }

    public String getReqSessionId() {
        return this.reqSessionId;
    }

    public String getSourceSessionId() {
        return this.sourceSessionId;
    }

    public int getAdSdkVersionCode() {
        return this.adSdkVersionCode;
    }

    public String getAdSdkVersionName() {
        return this.adSdkVersionName;
    }

    public String getFillType() {
        return this.fillType;
    }

    public String getFillAdpos() {
        return this.fillAdpos;
    }

    public boolean isOpenShare() {
        return this.openShare;
    }

    public boolean isSourceRequestUpload() {
        return this.sourceRequestUpload;
    }

    public boolean isUseLocalStg() {
        return this.useLocalStg;
    }

    public long getStartRequestTime() {
        return this.startRequestTime;
    }

    public long getFinishRequestTime() {
        return this.finishRequestTime;
    }

    public long getAdRequestTake() {
        return this.adRequestTake;
    }

    public int getImpressionType() {
        return this.impressionType;
    }

    public int getImpressionOrder() {
        return this.impressionOrder;
    }

    public String getAdpoolAdposId() {
        return this.adpoolAdposId;
    }

    public long getAdImpressionTake() {
        return this.adImpressionTake;
    }

    public double getAdPoolCachePlacementEcpm() {
        return this.adPoolCachePlacementEcpm;
    }

    public double getWinAdPoolCachePlacementEcpm() {
        return this.winAdPoolCachePlacementEcpm;
    }

    public int getTodayImpTimes() {
        return this.todayImpTimes;
    }

    public int getTotalImpTimes() {
        return this.totalImpTimes;
    }

    public int getUnitRequestNum() {
        return this.unitRequestNum;
    }

    public int getUnitRequestType() {
        return this.unitRequestType;
    }

    public long getAdClickTake() {
        return this.adClickTake;
    }

    public boolean isInstall() {
        return this.install;
    }

    public long getAdRewardTake() {
        return this.adRewardTake;
    }

    public long getAdRewardCloseTake() {
        return this.adRewardCloseTake;
    }

    public long getAdCloseTake() {
        return this.adCloseTake;
    }

    public int getFillCount() {
        return this.fillCount;
    }

    public String getCachePlacementId() {
        return this.cachePlacementId;
    }

    public String getCacheSourceId() {
        return this.cacheSourceId;
    }

    public double getCachePlacementEcpm() {
        return this.cachePlacementEcpm;
    }

    public int getCachePlacementPriority() {
        return this.cachePlacementPriority;
    }

    public String getCurrentPlacementId() {
        return this.currentPlacementId;
    }

    public String getCurrentSourceId() {
        return this.currentSourceId;
    }

    public double getCurrentPlacementEcpm() {
        return this.currentPlacementEcpm;
    }

    public int getCurrentPlacementPriority() {
        return this.currentPlacementPriority;
    }

    public long getCacheTake() {
        return this.cacheTake;
    }

    public int getLimitType() {
        return this.limitType;
    }

    public String getLimitStg() {
        return this.limitStg;
    }

    /**
     * Returns the stored list itself, possibly null, so a caller's edits change this bean's data
     * directly.
     */
    public List<String> getLimitAdId() {
        return this.limitAdId;
    }

    public List<String> getLimitPlatform() {
        return this.limitPlatform;
    }

    public JSONObject getEventDataJsonObject() {
        return this.eventDataJsonObject;
    }

    public void setCsjRequestId(String csjRequestId) {
        this.csjRequestId = csjRequestId;
    }

    public void setPlacementRequestId(String placementRequestId) {
        this.placementRequestId = placementRequestId;
    }

    public void setAdAppName(String adAppName) {
        this.adAppName = adAppName;
    }

    public void setAdAppPackageName(String adAppPackageName) {
        this.adAppPackageName = adAppPackageName;
    }

    public void setAdAppDeveloperName(String adAppDeveloperName) {
        this.adAppDeveloperName = adAppDeveloperName;
    }

    public void setAdReflectionAbnormalClassName(String adReflectionAbnormalClassName) {
        this.adReflectionAbnormalClassName = adReflectionAbnormalClassName;
    }

    public void setAdTitle(String adTitle) {
        this.adTitle = adTitle;
    }

    public void setAdDesc(String adDesc) {
        this.adDesc = adDesc;
    }

    /**
     * The only setter among the four eCPM fields that start at -1.
     */
    public void setAdPoolCachePlacementEcpm(double adPoolCachePlacementEcpm) {
        this.adPoolCachePlacementEcpm = adPoolCachePlacementEcpm;
    }

    public void setInstall(boolean install) {
        this.install = install;
    }

    /**
     * limitType is an int with no -1 marker, so until set it reads 0.
     */
    public void setLimitType(int limitType) {
        this.limitType = limitType;
    }

    public void setLimitStg(String limitStg) {
        this.limitStg = limitStg;
    }

    /**
     * Keeps the reference rather than a copy, so later changes to the passed list show up in this
     * bean; the same holds for setLimitPlatform.
     */
    public void setLimitAdId(List<String> limitAdId) {
        this.limitAdId = limitAdId;
    }

    public void setLimitPlatform(List<String> limitPlatform) {
        this.limitPlatform = limitPlatform;
    }
}
