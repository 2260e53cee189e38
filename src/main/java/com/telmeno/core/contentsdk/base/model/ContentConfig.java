/*
 * Holds one content position's configuration. Fastjson maps five incoming JSON keys onto the
 * csjAdCode fields through JSONField. Callers read most values straight from the public fields.
 * getChannelId turns the first entry of channelIds into an int with a fixed fallback, and
 * getSessionId hands out an id that is generated once and reused until setSessionId replaces it.
 */
package com.telmeno.core.contentsdk.base.model;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.contentsdk.base.RequestParams;

import java.io.Serializable;
import java.util.List;

public class ContentConfig implements Serializable {
    public String audienceId;
    public String contentPosId;
    public String contentPosName;
    public String adPosId;
    public String platform;
    public String promoteId;
    public String prdId;
    public List<String> channelIds;
    public String style;

    /**
     * The JSONField names on this and the next four fields are the keys read from JSON, so the
     * Java field names do not have to match them.
     */
    @JSONField(name = "homeScreenInsertAdvertisingId")
    public String csjAdCodeInsertId;
    @JSONField(name = "feedAdvertisingIdBetweenChapters")
    public String csjAdCodeMidId;
    @JSONField(name = "feedAdvertisingIdBeforeChapters")
    public String csjAdCodePreId;
    @JSONField(name = "baseBannerAdvertisingId")
    public String csjAdCodeBannerId;
    @JSONField(name = "incentiveAdvertisingId")
    public String csjAdCodeExciteId;

    public String sourceId;
    public String type;
    public String stgId;

    /**
     * Returns the first channelIds entry as an int, or 1090 when the list is null or empty, the
     * entry is null or empty, or parsing throws; for example ["25", "7"] gives 25, while ["abc"]
     * and [" 25"] both give 1090.
     */
    public int getChannelId() {
        long startTime = System.currentTimeMillis();
        if (channelIds != null && !channelIds.isEmpty()) {
            String channelId = channelIds.get(0);
            if (TextUtils.isEmpty(channelId)) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1666765913592L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return 1090;
            } else {
                int result = 1090;
                try {
                    result = Integer.parseInt(channelId);
                } catch (Exception e) {
                    // keep the default channel id
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1666765913592L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765913592L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 1090;
    }

    private String sessionId;

    /**
     * Generates an id through RequestParams.createUniqueId on the first call, or whenever the
     * stored value is null or empty, and keeps it so later calls return the same id.
     */
    public String getSessionId() {
        long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(sessionId)) {
            sessionId = RequestParams.createUniqueId();
        }
        String result = sessionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765913592L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Passing null or an empty string makes the next getSessionId call generate a fresh id.
     */
    public void setSessionId(String sessionId) {
        long startTime = System.currentTimeMillis();
        this.sessionId = sessionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765913592L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
