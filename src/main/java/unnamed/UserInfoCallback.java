/*
 * Delivers either a loaded UserInfoBean or a message string to the listener.
 */
package unnamed;

import com.telmeno.core.base.common.account.UserInfoBean;

public interface UserInfoCallback {
    void onUserInfoLoaded(UserInfoBean userInfoBean);

    void onMessage(String message);
}
