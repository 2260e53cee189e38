package unnamed;

import android.content.Context;

public interface WeChatLoginProvider {
    void loginWeChat(Context ctx, ResultListener2 resultListener2);

    void logoutWeChat(Context ctx, ResultListener2 resultListener2);
}
