/*
 * Callbacks of a WeChat login: success with a WeiXinInfo, error with a message, and completion.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

public interface WeChatAuthListener {
    String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    void onSuccess(WeiXinInfo entity);

    void onError(String msg);

    void onComplete();
}
