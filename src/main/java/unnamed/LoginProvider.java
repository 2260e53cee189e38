package unnamed;

import android.content.Context;

import com.syvetor.basis.componentprovider.account.other.LoginCallback;

public interface LoginProvider {
    /**
     * @param ctx           上下文
     * @param loginCallback 登录结果返回监听
     */
    void login(String type, Context ctx, LoginCallback loginCallback);
}
