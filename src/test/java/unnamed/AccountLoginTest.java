package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageInfo;

import com.step.antstep.backend.BackendServer;
import com.syvetor.basis.componentprovider.ComponentProvider;
import com.syvetor.basis.componentprovider.account.AccountCallback;
import com.syvetor.basis.componentprovider.account.AccountInfo;
import com.syvetor.basis.componentprovider.user.IUserProvider;
import com.syvetor.web.cocos.bridge.ICocosBridgeHandle;
import com.telmeno.core.base.common.account.UserInfoBean;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

/** WeChat sign-in through the user provider, AccountManager and LoginManager; the profile fetch; the account fetch. */
@RunWith(RobolectricTestRunner.class)
public class AccountLoginTest {
    @Test
    public void weChatSignInProfileKeptAndAccountFetchStopsAtItsHiddenKey() throws Exception {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        UMShareAPI.setSignedInUser(SHARE_MEDIA.WEIXIN, Collections.singletonMap("openid", "o-42"));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        AtomicReference<Object> answer = new AtomicReference<>();
        ComponentProvider.INSTANCE.get().getUserProvider().requestUserInfo(activity, new SimpleResultListener() {
            @Override
            public void onSuccess(WeiXinInfo info) {
                answer.set(info);
            }

            @Override
            public void onError(String msg) {
                answer.set("error " + msg);
            }
        });
        assertEquals(WeiXinInfo.class, answer.get().getClass());
        // the profile keys WeChatAuth reads are hidden (""), so the user's open id does not reach the bean
        assertNull(((WeiXinInfo) answer.get()).a);

        BackendServer backend = BackendServer.start();
        try {
            // the profile the backend answers is kept, as it came, by UserInfoManager, where the provider and
            // the page's bridge read it
            backend.hold("/", new JSONObject().put("nickName", "Ann").put("coin", 12));
            IUserProvider users = ComponentProvider.INSTANCE.get().getUserProvider();
            assertEquals("null", ICocosBridgeHandle.sUserInfo());
            AtomicReference<JSONObject> profile = new AtomicReference<>();
            users.fetch(profile::set, error -> fail(error.getMessage()));
            for (int i = 0; i < 200 && profile.get() == null; i++) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(25);
            }
            assertEquals("Ann", profile.get().getString("nickName"));
            assertEquals("Ann", ((UserInfoBean) users.getUserInfo()).getString("nickName"));
            assertEquals(12, new JSONObject(ICocosBridgeHandle.sUserInfo()).getInt("coin"));

            // the account fetch reaches the backend, but the key of the account in its answer is hidden:
            // the account parses to null, which the caller gets as an error, and nothing is saved
            AtomicReference<String> failure = new AtomicReference<>();
            AccountManager.getInstance().fetchAccount(new AccountCallback() {
                @Override
                public void onSuccess(AccountInfo accountInfo) {
                    failure.set("success");
                }

                @Override
                public void onError(String errorMsg) {
                    failure.set("error");
                }
            });
            for (int i = 0; i < 200 && failure.get() == null; i++) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(25);
            }
            assertEquals("error", failure.get());
            assertNull(ComponentProvider.INSTANCE.get().getAccountProvider().getAccountInfo());
        } finally {
            backend.stop();
        }
    }
}
