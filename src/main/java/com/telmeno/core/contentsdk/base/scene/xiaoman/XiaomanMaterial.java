package com.telmeno.core.contentsdk.base.scene.xiaoman;

/**
 * 小满入口素材
 */
public class XiaomanMaterial {
}
