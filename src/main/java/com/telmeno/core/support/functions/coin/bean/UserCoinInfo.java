package com.telmeno.core.support.functions.coin.bean;

/**
 * 用户的金币信息 (服务端返回, fastjson 解析)
 */
public class UserCoinInfo {
}
