package com.syvetor.basis.componentprovider.account;

/**
 * The signed-in account, as the server sends it (read with fastjson).
 */
public class AccountInfo {
    public String accountId;
    public String userId;
    public String token;
}
