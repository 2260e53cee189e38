/*
 * Carries a scene's ids and platform name as public fields, with one getter per field that returns
 * the field's current value unchanged. There are no setters, so values are assigned directly on
 * the fields, and each getter then sees that assignment. Being Serializable, all six fields go
 * into Java serialization.
 */
package com.telmeno.core.contentsdk.base.model;

import com.syvetor.vipgift.StringDecoder;

import java.io.Serializable;

public class SceneConfig implements Serializable {
    public String sceneId;
    public String id;
    public String adInsertId;
    public String adId;
    public String placeId;
    public String platformName;

    /**
     * Returns null when sceneId was never assigned; unlike ContentConfig.getSessionId, no value is
     * generated or defaulted here.
     */
    public String getSceneId() {
        long startTime = System.currentTimeMillis();
        String result = sceneId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765913596L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Reads the same field callers can also access directly, so both paths always agree.
     */
    public String getId() {
        long startTime = System.currentTimeMillis();
        String result = id;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765913596L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getAdInsertId() {
        long startTime = System.currentTimeMillis();
        String result = adInsertId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765913596L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getAdId() {
        long startTime = System.currentTimeMillis();
        String result = adId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765913596L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Like the other getters, this does no validation or trimming of the stored value.
     */
    public String getPlaceId() {
        long startTime = System.currentTimeMillis();
        String result = placeId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765913596L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * An unset platformName comes back as null, so callers comparing it with a platform constant
     * should compare from the constant side.
     */
    public String getPlatformName() {
        long startTime = System.currentTimeMillis();
        String result = platformName;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765913596L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

}
