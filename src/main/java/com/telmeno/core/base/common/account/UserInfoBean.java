package com.telmeno.core.base.common.account;

import java.io.Serializable;

/**
 * 服务端返回的用户信息(由JSON解析得到)
 */
public class UserInfoBean implements Serializable {
}
