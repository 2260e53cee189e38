/*
 * Read-only set of thirteen boolean switches, one isX getter for each. No field has a setter or a
 * constructor argument, so the class itself never changes a value after creation.
 */
package com.syvetor.basis.componentprovider.syh.bean;

/**
 * Which SDK log groups are switched on.
 */
public class LogSwitchBean {
    /**
     * Each flag starts as false, the Java default for a boolean field. Only code that writes the
     * private fields directly, as reflective JSON readers can, turns a flag on.
     */
    private boolean userTagEnabled;
    private boolean adStatUploadEnabled;
    private boolean adStatistLogEnabled;
    private boolean recordAdShowCountEnabled;
    private boolean adLoadEnabled;
    private boolean highEcpmEnabled;
    private boolean netRequestEnabled;
    private boolean innerSensorsDataEnabled;
    private boolean windControlEnabled;
    private boolean behaviorEnabled;
    private boolean adSourceEnabled;
    private boolean pushEnabled;
    private boolean adLoaderInterceptEnabled;

    /**
     * The getters follow the isX bean pattern, so a bean-based serializer sees thirteen boolean
     * properties named after the fields.
     */
    public boolean isUserTagEnabled() {
        return userTagEnabled;
    }

    public boolean isAdStatUploadEnabled() {
        return adStatUploadEnabled;
    }

    public boolean isAdStatistLogEnabled() {
        return adStatistLogEnabled;
    }

    public boolean isRecordAdShowCountEnabled() {
        return recordAdShowCountEnabled;
    }

    public boolean isAdLoadEnabled() {
        return adLoadEnabled;
    }

    public boolean isHighEcpmEnabled() {
        return highEcpmEnabled;
    }

    public boolean isNetRequestEnabled() {
        return netRequestEnabled;
    }

    public boolean isInnerSensorsDataEnabled() {
        return innerSensorsDataEnabled;
    }

    public boolean isWindControlEnabled() {
        return windControlEnabled;
    }

    public boolean isBehaviorEnabled() {
        return behaviorEnabled;
    }

    public boolean isAdSourceEnabled() {
        return adSourceEnabled;
    }

    public boolean isPushEnabled() {
        return pushEnabled;
    }

    public boolean isAdLoaderInterceptEnabled() {
        return adLoaderInterceptEnabled;
    }
}
