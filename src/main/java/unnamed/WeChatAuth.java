/*
 * Bridges UMShareAPI's WeChat calls to WeChatAuthListener: loginWeChat requests the platform user
 * info, and logoutWeChat deletes the stored authorization. In both, a completed request becomes
 * onSuccess, an error becomes onError and a user cancel becomes onComplete, while onStart is
 * ignored. Each callback checks the listener for null before reporting.
 */
package unnamed;

import android.app.Activity;

import com.syvetor.vipgift.StringDecoder;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class WeChatAuth {
    public static void loginWeChat(final Activity activity, final WeChatAuthListener listener) {
        UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            // Copies eleven entries of the result map, looked up by decoded key, into the
            // single-letter fields of a new WeiXinInfo. A key absent from the map leaves its field
            // null.
            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> map) {
                if (listener != null) {
                    WeiXinInfo weiXinInfo = new WeiXinInfo();
                    weiXinInfo.a = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    weiXinInfo.b = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    weiXinInfo.c = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    weiXinInfo.d = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    weiXinInfo.e = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    weiXinInfo.f = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    weiXinInfo.g = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    weiXinInfo.h = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    weiXinInfo.i = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    weiXinInfo.j = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    weiXinInfo.k = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    listener.onSuccess(weiXinInfo);
                }
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable throwable) {
                if (listener != null) {
                    // The message joins a decoded label, the numeric action code, a decoded
                    // separator and the throwable's message. The last part is an empty string when
                    // no throwable is given.
                    StringBuilder message = new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(action).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(throwable != null ? throwable.getMessage() : "");
                    listener.onError(message.toString());
                }
            }

            // A cancel is reported as onComplete, which LoginManager.login counts as a failed
            // login.
            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                if (listener != null) {
                    listener.onComplete();
                }
            }
        });
    }

    public static void logoutWeChat(final Activity activity, final WeChatAuthListener listener) {
        UMShareAPI.get(activity).deleteOauth(activity, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            // A logout returns no user data, so onSuccess receives null and listeners must accept
            // that.
            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> map) {
                if (listener != null) {
                    listener.onSuccess(null);
                }
            }

            // The throwable is discarded, so listeners get the same decoded message for every
            // logout error.
            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable throwable) {
                if (listener != null) {
                    listener.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                if (listener != null) {
                    listener.onComplete();
                }
            }
        });
    }
}
