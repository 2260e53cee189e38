/*
 * Abstract base for the position and strategy fields shared by PositionConfigBean and each
 * PositionConfigItem: two position ids and names, a position type and its name, strategy, crowd
 * and module ids, an eCPM limit and a muted value. These are plain bound properties with no
 * validation. When the JSON omits a field it stays null, 0 or 0.0.
 */
package com.telmeno.core.adcore.ad.data;

/**
 * 广告位与策略的信息: 广告位配置带着它, AdConfigManager 再把它填进每个广告源配置
 */
public abstract class PositionInfo {
    /**
     * fastjson binds through the accessors, so the getter and setter names decide the JSON key.
     */
    private String vAdPosId;
    private String vadPosName;
    private String cpAdPosId;
    private String adPosName;
    private int adPositionType;
    private String adPositionTypeName;
    private String stgId;
    private String stgName;
    private String crowdId;
    private String moduleId;
    private String moduleName;
    /**
     * A double that is 0.0 when absent; no sign or range check is made here.
     */
    private double ecpmLimit;
    /**
     * Held as an int rather than a boolean; any value passes through unchanged.
     */
    private int muted;

    public String getVAdPosId() {
        return this.vAdPosId;
    }

    public void setVAdPosId(String vAdPosId) {
        this.vAdPosId = vAdPosId;
    }

    public String getVadPosName() {
        return this.vadPosName;
    }

    public void setVadPosName(String vadPosName) {
        this.vadPosName = vadPosName;
    }

    public String getCpAdPosId() {
        return this.cpAdPosId;
    }

    public void setCpAdPosId(String cpAdPosId) {
        this.cpAdPosId = cpAdPosId;
    }

    public String getAdPosName() {
        return this.adPosName;
    }

    public void setAdPosName(String adPosName) {
        this.adPosName = adPosName;
    }

    public int getAdPositionType() {
        return this.adPositionType;
    }

    public void setAdPositionType(int adPositionType) {
        this.adPositionType = adPositionType;
    }

    public String getAdPositionTypeName() {
        return this.adPositionTypeName;
    }

    public void setAdPositionTypeName(String adPositionTypeName) {
        this.adPositionTypeName = adPositionTypeName;
    }

    public String getStgId() {
        return this.stgId;
    }

    public void setStgId(String stgId) {
        this.stgId = stgId;
    }

    public String getStgName() {
        return this.stgName;
    }

    public void setStgName(String stgName) {
        this.stgName = stgName;
    }

    public String getCrowdId() {
        return this.crowdId;
    }

    public void setCrowdId(String crowdId) {
        this.crowdId = crowdId;
    }

    public String getModuleId() {
        return this.moduleId;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public String getModuleName() {
        return this.moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public double getEcpmLimit() {
        return this.ecpmLimit;
    }

    public void setEcpmLimit(double ecpmLimit) {
        this.ecpmLimit = ecpmLimit;
    }

    public int getMuted() {
        return this.muted;
    }

    public void setMuted(int muted) {
        this.muted = muted;
    }
}
