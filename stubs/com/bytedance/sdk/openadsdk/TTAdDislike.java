// Stand-in for Pangle/CSJ's com.bytedance.sdk.openadsdk.TTAdDislike (no registry serves the SDK): the
// callback told when the user closes ("dislikes") an express ad.
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {
    interface DislikeInteractionCallback {
        void onShow();

        void onSelected(int position, String value, boolean enforce);

        void onCancel();
    }
}
