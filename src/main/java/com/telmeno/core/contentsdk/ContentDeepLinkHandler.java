/*
 * Handles an action string for a chain of handlers. It parses the string as JSON and accepts it
 * only when one field equals an expected value. It then deserializes a second field into a
 * ContentPayload and starts ContentActivity with the payload's type, id, title and extra as intent
 * extras. tryHandle returns false when parsing fails or the action field does not match, so a
 * later handler in the chain can try the action. Otherwise it returns true, even when the payload
 * is null.
 */
package com.telmeno.core.contentsdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.contentsdk.base.DebugLog;
import com.telmeno.core.contentsdk.base.model.ContentPayload;
import com.telmeno.core.contentsdk.content.ContentActivity;

import org.json.JSONObject;

import unnamed.ChainHandler;

/**
 * 深度连接跳转处理器
 */
public final class ContentDeepLinkHandler extends ChainHandler {
    @Override
    public boolean tryHandle(Context context, String action) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            final ContentPayload payload;
            try {
                final JSONObject jsonObject = new JSONObject(action);
                // optString returns an empty string instead of throwing when the key is absent, so
                // a missing field reaches the mismatch check below rather than the catch.
                final String actionOfS = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(actionOfS)) {
                    return false;
                }
                final String extraOfS = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Any JSON or deserialization failure is caught below and reported as not handled,
                // so malformed input never counts as consumed.
                payload = JSON.parseObject(extraOfS, ContentPayload.class);
            } catch (Exception e) {
                DebugLog.logError(e);
                return false;
            }
            // A null payload skips the launch but still returns true, so the action is consumed
            // without opening anything.
            if (payload != null) {
                // a failed launch is logged but the action still counts as handled
                try {
                    final Intent intent = new Intent(context, ContentActivity.class);
                    intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), payload.type);
                    intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), payload.id);
                    intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), payload.title);
                    intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), payload.extra);
                    // Starting an activity from a non-Activity context such as the Application
                    // needs FLAG_ACTIVITY_NEW_TASK, while an Activity context launches into its
                    // own task.
                    if (!(context instanceof Activity)) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(intent);
                } catch (Exception e) {
                    DebugLog.logError(e);
                }
            }

            return true;
        } finally {
            long sumTime = System.currentTimeMillis() - currentTimeMillis;
            if (sumTime > 1666765912731L) {
                System.out.println(sumTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
