// Stand-in for Baidu Mobads' IBasicCPUData (com.baidu.mobads.sdk.api.IBasicCPUData): one item of a Baidu content
// feed (news, image, video or ad) as NativeCPUManager delivers it, with its impression and click calls.
package com.baidu.mobads.sdk.api;

import android.view.View;

import java.util.List;

public interface IBasicCPUData {
    String getTitle();

    void onImpression(View view);

    List<String> getImageUrls();

    void handleClick(View view);

    List<String> getSmallImageUrls();

    String getThumbUrl();

    int getPlayCounts();

    int getDuration();

    String getAppPackageName();

    String getBrandName();

    boolean isNeedDownloadApp();

    String getAppPublisher();

    String getAppVersion();

    String getAppPrivacyUrl();

    String getAppPermissionUrl();

    String getHotWord();

    double getScore();

    String getImage();

    String getType();

    String getAuthor();

    String getLabel();

    int getCommentCounts();

    String getUpdateTime();
}
