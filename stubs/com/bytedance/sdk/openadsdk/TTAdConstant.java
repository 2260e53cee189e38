// Stand-in for Pangle/CSJ's com.bytedance.sdk.openadsdk.TTAdConstant (no registry serves the SDK).
package com.bytedance.sdk.openadsdk;

public class TTAdConstant {
    public enum RitScenes {
        GAME_GIFT_BONUS
    }
}
