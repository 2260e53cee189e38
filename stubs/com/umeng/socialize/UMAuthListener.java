// Stand-in for Umeng share's UMAuthListener (com.umeng.socialize.UMAuthListener): how a sign-in request
// (UMShareAPI.getPlatformInfo / deleteOauth) answers.
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public interface UMAuthListener {

    void onStart(SHARE_MEDIA platform);

    void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data);

    void onError(SHARE_MEDIA platform, int action, Throwable throwable);

    void onCancel(SHARE_MEDIA platform, int action);
}
