/*
 * Answers account questions from AccountManager's current account info and the token from
 * TokenManager. clearAccount removes the token first and then releases the account manager.
 */
package com.syvetor.main.provider;

import com.syvetor.basis.componentprovider.account.AccountInfo;
import com.syvetor.basis.componentprovider.account.IAccountProvider;
import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.TokenManager;

import unnamed.AccountManager;

/**
 * The account provider, joined to {@link AccountManager} and {@link TokenManager}.
 */
public class AccountProvider implements IAccountProvider {

    @Override
    public AccountInfo getAccountInfo() {
        return AccountManager.getInstance().getAccountInfo();
    }

    @Override
    public String getAccountId() {
        AccountInfo info = getAccountInfo();
        // Returns null when there is no account info instead of throwing, so callers must handle
        // null.
        return info == null ? null : info.accountId;
    }

    @Override
    public String getToken() {
        return TokenManager.getToken(AppContext.getContext());
    }

    @Override
    public void clearAccount() {
        TokenManager.clearToken();
        AccountManager.release();
    }
}
