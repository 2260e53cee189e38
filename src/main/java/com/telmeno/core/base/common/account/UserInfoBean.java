package com.telmeno.core.base.common.account;

import com.alibaba.fastjson.JSONObject;

/**
 * 服务端返回的用户信息(由JSON解析得到): 原样保留服务端给的每个字段
 */
public class UserInfoBean extends JSONObject {
}
