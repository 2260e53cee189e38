package com.telmeno.core.contentsdk.base.scene.integral.jxw;

/**
 * 聚享玩页面展示信息
 */
public class JuXiangWanLabel {
}
