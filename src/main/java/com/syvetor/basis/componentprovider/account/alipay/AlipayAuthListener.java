/*
 * Ends an Alipay authorisation with its ids, an error message, or a cancel.
 */
package com.syvetor.basis.componentprovider.account.alipay;

public interface AlipayAuthListener {
    void onSuccess(AlipayAuthBean alipayAuthBean);

    void onError(String errorMsg);

    void onCancel();
}
