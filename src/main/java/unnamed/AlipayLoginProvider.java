/*
 * Declares Alipay login and logout, each taking a Context and reporting through an
 * AlipayAuthListener.
 */
package unnamed;

import android.content.Context;

import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthListener;

public interface AlipayLoginProvider {
    void loginAlipay(Context ctx, AlipayAuthListener loginAlipayListener);

    void logoutAlipay(Context ctx, AlipayAuthListener logoutAlipayListener);
}
