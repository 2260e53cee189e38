/*
 * Declares WeChat login and logout that report through WeChatAuthListener callbacks.
 */
package unnamed;

import android.content.Context;

public interface WeChatLoginProvider {
    void loginWeChat(Context ctx, WeChatAuthListener resultListener2);

    void logoutWeChat(Context ctx, WeChatAuthListener resultListener2);
}
