package com.syvetor.basis.componentprovider.account;

/**
 * The app's account: what is signed in, its token, and sign-out.
 */
public interface IAccountProvider {
    AccountInfo getAccountInfo();

    String getAccountId();

    String getToken();

    void clearAccount();
}
