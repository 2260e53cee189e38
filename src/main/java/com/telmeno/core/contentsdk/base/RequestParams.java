/*
 * Fills a ContentEventTracker.EventBuilder with key/value parameters for content events, and makes
 * random unique ids. fillCommonParams adds app, OS, device, network, screen and identifier values
 * taken from the ad-core context and config services. fillContentParams and fillSceneParams copy
 * fields from a ContentConfig or SceneConfig. The methods write independent keys, so callers
 * combine them on one builder in any order. Every key is a decoded string.
 */
package com.telmeno.core.contentsdk.base;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Point;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdCoreContext;
import com.telmeno.core.base.services.ISdkConfigService;
import com.telmeno.core.base.services.ServiceLocator;
import com.telmeno.core.contentsdk.base.model.ContentConfig;
import com.telmeno.core.contentsdk.base.model.SceneConfig;
import com.telmeno.core.sensorsdata.SensorsDataHelper;

import java.util.UUID;

import unnamed.DeviceInfo2;
import unnamed.ContentEventTracker;
import unnamed.HashUtils;
import unnamed.NetworkTypeHelper;

public final class RequestParams {

    /**
     * Throws on every call, so the class cannot be instantiated; every member is static.
     */
    private RequestParams() {
        throw new RuntimeException(RequestParams.class.getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void fillCommonParams(ContentEventTracker.EventBuilder builder) {
        //通用参数
        long sysLagTracker = System.currentTimeMillis();
        final Context context = AdCoreContext.getContext();
        String identifier = AdCoreContext.getIdentifier();
        builder.put(StringDecoder.decode(new byte[]{}, new byte[]{}), identifier);

        String cityId = ServiceLocator.get(ISdkConfigService.class).getCity();
        builder.put(StringDecoder.decode(new byte[]{}, new byte[]{}), cityId);


        // The fixed value 220 is written under two different keys, here and again further down.
        int verCode = 220;
        builder.put(StringDecoder.decode(new byte[]{}, new byte[]{}), verCode);

        builder.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        builder.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        String osVersion = Build.VERSION.RELEASE;
        // A null or empty OS release (TextUtils.isEmpty covers both) is replaced by a decoded
        // default; otherwise the value is trimmed. The device model is handled the same way.
        builder.put(StringDecoder.decode(new byte[]{}, new byte[]{}), TextUtils.isEmpty(osVersion) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : osVersion.trim());
        String model = Build.MODEL;
        builder.put(StringDecoder.decode(new byte[]{}, new byte[]{}), TextUtils.isEmpty(model) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : model.trim());
        String network = NetworkTypeHelper.getNetworkName(context);
        builder.put(StringDecoder.decode(new byte[]{}, new byte[]{}), network);

        builder.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.put(StringDecoder.decode(new byte[]{}, new byte[]{}), verCode);
        builder.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Boolean.TRUE);
        builder.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SensorsDataHelper.getDistinctId());

        // The package lookup may throw; on failure the error is logged and both version keys are
        // left out, while the rest of the parameters are still filled.
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            builder.put(StringDecoder.decode(new byte[]{}, new byte[]{}), info.versionCode);
            builder.put(StringDecoder.decode(new byte[]{}, new byte[]{}), info.versionName);
        } catch (Exception e) {
            DebugLog.logError(e);
        }

        //获取屏幕宽度
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // DisplayMetrics gives the starting size, which may leave out system decorations. On API
        // 17 and above it is replaced by the display's real size.
        int realWidth = dm.widthPixels;
        int realHeight = dm.heightPixels;
        try {
            WindowManager windowManager =
                    (WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Display display = windowManager.getDefaultDisplay();
            int rotation = display.getRotation();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                Point point = new Point();
                display.getRealSize(point);
                realWidth = point.x;
                realHeight = point.y;
            }
            // Width and height come from SensorsDataHelper, adjusted for the current rotation
            // rather than taken raw.
            builder.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SensorsDataHelper.computeLogicalWidth(rotation, realWidth, realHeight));
            builder.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SensorsDataHelper.computeLogicalHeight(rotation, realWidth, realHeight));
        } catch (Exception e) {
            builder.put(StringDecoder.decode(new byte[]{}, new byte[]{}), realWidth);
            builder.put(StringDecoder.decode(new byte[]{}, new byte[]{}), realHeight);
        }

        String androidId = DeviceInfo2.getAndroidId(context);
        // The Android ID key is added only when a non-empty value is available, so events may lack
        // it.
        if (!TextUtils.isEmpty(androidId)) {
            builder.put(StringDecoder.decode(new byte[]{}, new byte[]{}), androidId);
        }
        long elapsed = System.currentTimeMillis() - sysLagTracker;
        if (elapsed > 1666765913597L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Copies ContentConfig fields into the builder by chaining put calls, each returning the
     * builder. config must not be null. The channel id is stored as a string, so 7 becomes "7";
     * the other fields keep their own types.
     */
    public static void fillContentParams(ContentEventTracker.EventBuilder builder, ContentConfig config) {
        //内容sdk 业务参数
        long sysLagTracker = System.currentTimeMillis();
        builder.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.contentPosId)
                .put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.contentPosName)
                .put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.type)
                .put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.stgId)
                .put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.platform)
                .put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.sourceId)
                .put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(config.getChannelId()))
                .put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.adPosId)
                .put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getSessionId());
        long elapsed = System.currentTimeMillis() - sysLagTracker;
        if (elapsed > 1666765913597L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Copies six SceneConfig getter values into the builder under decoded keys; config must not be
     * null.
     */
    public static void fillSceneParams(ContentEventTracker.EventBuilder builder, SceneConfig config) {
        // 场景参数
        long sysLagTracker = System.currentTimeMillis();
        builder.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getId())
                .put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getSceneId())
                .put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getPlaceId())
                .put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getAdId())
                .put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getAdInsertId())
                .put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getPlatformName());
        long elapsed = System.currentTimeMillis() - sysLagTracker;
        if (elapsed > 1666765913597L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds an id by hashing a mix of the Android ID, a random UUID, wall-clock millis and
     * elapsed-realtime nanos. The random UUID alone makes repeated calls differ, even on the same
     * device within the same millisecond.
     */
    public static String createUniqueId() {
        long sysLagTracker = System.currentTimeMillis();
        final String result = (HashUtils.hashString(DeviceInfo2.getAndroidId(AdCoreContext.getContext()) + UUID.randomUUID() + System.currentTimeMillis() + SystemClock.elapsedRealtimeNanos()));
        long elapsed = System.currentTimeMillis() - sysLagTracker;
        if (elapsed > 1666765913597L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
