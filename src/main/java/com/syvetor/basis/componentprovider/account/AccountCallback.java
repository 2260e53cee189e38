/*
 * Ends an account request with AccountInfo on success, or an error message.
 */
package com.syvetor.basis.componentprovider.account;

public interface AccountCallback {
    void onSuccess(AccountInfo accountInfo);

    void onError(String errorMsg);
}
