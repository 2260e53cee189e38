/*
 * One feed entry, exposing its text, image and link fields, its ContentType and InfoType, and
 * hooks to bind it to a view and record a click on it.
 */
package com.telmeno.core.contentsdk.base.info;

import android.view.View;

import com.telmeno.core.contentsdk.base.ContentType;

import java.util.List;

/**
 * 信息流中的一条内容（资讯、图集、视频或广告）
 */
public interface ContentInfoSource {

    String getName();

    /**
     * Attaches this entry to a row view; trackClick later takes the view that was clicked.
     */
    void bindView(View view);

    List<String> getTags();

    void trackClick(View view);

    List<String> getKeywords();

    String getDescription();

    int getPosition();

    int getCount();

    String getUrl();

    ContentType getType();

    String getIcon();

    boolean isEnabled();

    String getCover();

    String getAuthor();

    String getSource();

    String getSubtitle();

    String getLink();

    long getTimestamp();

    String getLabel();

    InfoType getInfoType();

    String getFormat();

    String getSummary();

    int getWeight();

    String getExtra();
}
