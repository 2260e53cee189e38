/*
 * Builds analytics events for the ad loading pipeline and hands them to an event sink. Each public
 * static report method copies fields from a statistics bean into an org.json JSONObject, usually
 * through the shared helpers putPositionInfo and putAdInfo. It then folds in the bean's own event
 * data with putSensorsData and passes the result to sendEventAndUpload or sendEvent on a single
 * lazily created instance. That instance holds an unmodifiable map of device and app parameters,
 * computed once in its constructor. buildEventParams copies that map for every event, adds
 * network, city and a timestamp, combines the caller's properties with it and returns the full
 * payload. reportAdResult alone filters what it sends, using the static codeMessages table through
 * matchesCode.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.graphics.Point;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.config.AdLoaderConfig;
import com.telmeno.core.adcore.ad.statistics.bean.AdPositionBean;
import com.telmeno.core.adcore.ad.statistics.bean.StatisticsAdBean;
import com.telmeno.core.adcore.ad.statistics.bean.StatisticsBean;
import com.telmeno.core.adcore.core.AdCoreContext;
import com.telmeno.core.base.beans.wx.WxUserLoginResult;
import com.telmeno.core.base.services.ISdkConfigService;
import com.telmeno.core.base.services.IUserService;
import com.telmeno.core.base.services.ServiceLocator;
import com.telmeno.core.base.utils.DeviceUtils;
import com.telmeno.core.sensorsdata.SensorsDataHelper;
import com.telmeno.core.statistics.third_party.ThirdPartyStatistics;

import java.sql.Timestamp;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 打点统计
 */
public class AdStatisticsReporter {
    /**
     * Public and mutable, used as the log tag for every debug dump in this class (reportAdResult
     * and buildEventParams); assigning a new value changes the tag for all later log lines.
     */
    public static String statisticsTag = StringDecoder.decode( new byte[]{}, new byte[]{});

    /**
     * Maps a result code to the message text for which a failure still counts as reportable; only
     * matchesCode reads it. A stored value may hold several messages joined by a separator and is
     * then split and compared piece by piece. An empty value makes every message for that code
     * match.
     */
    private static final Map<Integer, String> codeMessages = new HashMap<>();

    static {
        codeMessages.put(310001, StringDecoder.decode( new byte[]{}, new byte[]{}));
        codeMessages.put(40021, StringDecoder.decode( new byte[]{}, new byte[]{}));
        codeMessages.put(40006, StringDecoder.decode( new byte[]{}, new byte[]{}));
        codeMessages.put(40004, StringDecoder.decode( new byte[]{}, new byte[]{}));
        codeMessages.put(40003, StringDecoder.decode( new byte[]{}, new byte[]{}));
        codeMessages.put(20001, StringDecoder.decode( new byte[]{}, new byte[]{}));
        codeMessages.put(6000, StringDecoder.decode( new byte[]{}, new byte[]{}));
        codeMessages.put(5004, StringDecoder.decode( new byte[]{}, new byte[]{}));
        // Code 200 maps to an empty string, so matchesCode returns true for code 200 whatever
        // message comes with it, and such results always pass the filter in reportAdResult.
        codeMessages.put(200, "");
    }

    /**
     * Built once in the constructor and never reassigned. Because there is a single instance,
     * values that could change while the process runs are captured at first use and not refreshed.
     * buildEventParams copies it into a fresh JSONObject for each event instead of writing to it.
     */
    private final Map<String, Object> commonParams;

    /**
     * Runs buildCommonParams eagerly, and that method reads display metrics from
     * AdCoreContext.getContext() outside any try block. The first call to getInstance therefore
     * needs a usable context. If the constructor throws, the holder class fails to initialize, and
     * every later access throws NoClassDefFoundError.
     */
    private AdStatisticsReporter() {
        commonParams = buildCommonParams();
    }

    /**
     * Holder idiom: the JVM initializes InstanceHolder only when INSTANCE is first read, so the
     * instance is created on the first report call rather than at class load. Class initialization
     * locking ensures a single construction even when several threads report at once.
     */
    private static class InstanceHolder {
        private static final AdStatisticsReporter INSTANCE = new AdStatisticsReporter();
    }

    /**
     * Private, so outside code cannot reach the instance methods sendEvent and sendEventAndUpload
     * directly; every external path goes through one of the static report methods, which call
     * this.
     */
    private static AdStatisticsReporter getInstance() {
        // Every method in this class repeats this pattern: it reads System.currentTimeMillis at
        // entry, subtracts that reading at exit and prints the elapsed milliseconds with a suffix
        // only when the difference exceeds the fixed threshold. The pattern has no effect on
        // return values or on what gets sent.
        long current = System.currentTimeMillis();

        AdStatisticsReporter instance = InstanceHolder.INSTANCE;

        current = System.currentTimeMillis() - current;
        if(current>1666765912061L) System.out.println(current+ StringDecoder.decode( new byte[]{}, new byte[]{}));

        return instance;
    }

    /**
     * Returns DeviceUtils.getDeviceSummary unchanged; no other method in this class calls it, and
     * its result is not part of any event payload built here.
     */
    public static String getDeviceInfo() {
        long current = System.currentTimeMillis();

        String string = DeviceUtils.getDeviceSummary();

        current = System.currentTimeMillis() - current;
        if(current>1666765912061L) System.out.println(current+ StringDecoder.decode( new byte[]{}, new byte[]{}));

        return string;
    }

    /**
     * Serializes the bean with fastjson, using a StatisticsBeanSerializer chosen from the bean's
     * runtime class, then reparses the text as an org.json JSONObject because sendEventAndUpload
     * takes that type. The bean must not be null, since getClass is called on it before anything
     * else. A JSONException while reparsing is only printed, and then no event is sent.
     */
    public static void reportBean(StatisticsBean bean) {
        long current = System.currentTimeMillis();

        // The empty SerializerFeature array selects the overload that takes a serialize filter and
        // applies no extra serializer features.
        String json = JSON.toJSONString(bean, new StatisticsBeanSerializer(bean.getClass())
                , new SerializerFeature[0]);

        try {
            JSONObject jsonObject = new JSONObject(json);
            // Goes through sendEventAndUpload, which adds the common device parameters. It
            // forwards to ThirdPartyStatistics only when the event name is one of the two names
            // checked there.
            getInstance().sendEventAndUpload(StringDecoder.decode( new byte[]{}, new byte[]{})
                    , jsonObject);
        } catch (JSONException exception) {
            exception.printStackTrace();
        }

        current = System.currentTimeMillis() - current;
        if(current>1666765912061L) System.out.println(current+ StringDecoder.decode( new byte[]{}, new byte[]{}));
    }

    public static void reportAdBean(StatisticsAdBean bean) {
        long current = System.currentTimeMillis();

        current = System.currentTimeMillis() - current;
        if(current>1666765912061L) System.out.println(current+ StringDecoder.decode( new byte[]{}, new byte[]{}));
    }

    /**
     * Sends a short request event with the position id, session id, loader config version and
     * config id. The bean is dereferenced without a null check. A JSONException is printed, but
     * putSensorsData and the send run after the try block, so the event still goes out with
     * whatever keys were added before the failure.
     */
    public static void reportAdRequest(StatisticsAdBean baseBean) {
        long current = System.currentTimeMillis();

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode( new byte[]{}, new byte[]{}), baseBean.getAdPosId());
            jsonObject.put(StringDecoder.decode( new byte[]{}, new byte[]{}), baseBean.getSessionId());
            // The config version and config id come from global state (AdLoaderConfig and
            // AdCoreContext), not from the bean. Events built at the same moment therefore share
            // these two values.
            jsonObject.put(StringDecoder.decode( new byte[]{}, new byte[]{}), AdLoaderConfig.getInstance().getConfigVersion());
            jsonObject.put(StringDecoder.decode( new byte[]{}, new byte[]{}), AdCoreContext.getParams().getConfigId());
        } catch (JSONException exception) {
            exception.printStackTrace();
        }

        // Bean event data is folded in after the fixed request keys, just before sending, the same
        // order every report method in this class follows.
        putSensorsData(jsonObject, baseBean);
        getInstance().sendEventAndUpload(StringDecoder.decode( new byte[]{}, new byte[]{}), jsonObject);

        current = System.currentTimeMillis() - current;
        if(current>1666765912061L) System.out.println(current+ StringDecoder.decode( new byte[]{}, new byte[]{}));
    }

    /**
     * Builds a strategy event: position fields from putPositionInfo, then strategy, module and
     * config-result fields, request timing, session id and any limit fields. As in
     * reportAdRequest, the send sits outside the try block, so a JSONException leaves a partial
     * payload that is still sent.
     */
    public static void reportAdStrategy(StatisticsAdBean baseBean) {
        long current = System.currentTimeMillis();

        JSONObject dataJson = new JSONObject();
        try {
            // putPositionInfo catches its own JSONException, so a failure inside it does not skip
            // the strategy keys that follow.
            putPositionInfo(baseBean, dataJson);
            dataJson.put(StringDecoder.decode( new byte[]{}, new byte[]{}), baseBean.getStgType());
            dataJson.put(StringDecoder.decode( new byte[]{}, new byte[]{}), baseBean.getStgId());
            dataJson.put(StringDecoder.decode( new byte[]{}, new byte[]{}), baseBean.getStgName());
            dataJson.put(StringDecoder.decode( new byte[]{}, new byte[]{}), baseBean.getCrowdId());
            dataJson.put(StringDecoder.decode( new byte[]{}, new byte[]{}), baseBean.getAdModule());
            dataJson.put(StringDecoder.decode( new byte[]{}, new byte[]{}), baseBean.getAdModuleName());
            dataJson.put(StringDecoder.decode( new byte[]{}, new byte[]{}), baseBean.getConfigResultCode());
            dataJson.put(StringDecoder.decode( new byte[]{}, new byte[]{}), baseBean.getConfigResultMessage());
            dataJson.put(StringDecoder.decode( new byte[]{}, new byte[]{}), baseBean.getStartRequestTime());
            dataJson.put(StringDecoder.decode( new byte[]{}, new byte[]{}), baseBean.getFinishRequestTime());
            dataJson.put(StringDecoder.decode( new byte[]{}, new byte[]{}), baseBean.getAdRequestTake());
            dataJson.put(StringDecoder.decode( new byte[]{}, new byte[]{}), baseBean.getSessionId());
            // putLimitInfo adds only the limit fields that are set, so a position with no limit
            // configured produces no limit keys at all.
            putLimitInfo(dataJson, baseBean);
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
        putSensorsData(dataJson, baseBean);
        getInstance().sendEventAndUpload(StringDecoder.decode( new byte[]{}, new byte[]{}), dataJson);

        current = System.currentTimeMillis() - current;
        if(current>1666765912061L) System.out.println(current+ StringDecoder.decode( new byte[]{}, new byte[]{}));
    }

    /**
     * Unlike reportAdRequest and reportAdStrategy, the send sits inside the try block here, so a
     * JSONException from any put drops the whole cache event. adCacheTake is supplied by the
     * caller and written in addition to the bean's own getCacheTake, which is only written when
     * positive.
     */
    public static void reportAdCache(StatisticsAdBean baseBean , long adCacheTake) {
        long current = System.currentTimeMillis();

        JSONObject dataJson;
        try {
            dataJson = new JSONObject();
            putPositionInfo(baseBean, dataJson);
            dataJson.put(StringDecoder.decode( new byte[]{}, new byte[]{}), baseBean.getSourceId());
            dataJson.put(StringDecoder.decode( new byte[]{}, new byte[]{}), baseBean.getPlacementId());
            dataJson.put(StringDecoder.decode( new byte[]{}, new byte[]{}), baseBean.getStgId());
            dataJson.put(StringDecoder.decode( new byte[]{}, new byte[]{}), baseBean.getStgName());
            dataJson.put(StringDecoder.decode( new byte[]{}, new byte[]{}), baseBean.getCrowdId());
            dataJson.put(StringDecoder.decode( new byte[]{}, new byte[]{}), baseBean.getAdModule());
            dataJson.put(StringDecoder.decode( new byte[]{}, new byte[]{}), baseBean.getAdModuleName());
            dataJson.put(StringDecoder.decode( new byte[]{}, new byte[]{}), baseBean.getStgType());
            dataJson.put(StringDecoder.decode( new byte[]{}, new byte[]{}), baseBean.getAdEcpm());
            dataJson.put(StringDecoder.decode( new byte[]{}, new byte[]{}), baseBean.getAdEcpmReveal());
            dataJson.put(StringDecoder.decode( new byte[]{}, new byte[]{}), baseBean.getFillCount());
            dataJson.put(StringDecoder.decode( new byte[]{}, new byte[]{}), baseBean.getUnitRequestNum());
            dataJson.put(StringDecoder.decode( new byte[]{}, new byte[]{}), baseBean.getUnitRequestType());
            dataJson.put(StringDecoder.decode( new byte[]{}, new byte[]{}), baseBean.getPriority());
            dataJson.put(StringDecoder.decode( new byte[]{}, new byte[]{}), baseBean.getWeight());
            dataJson.put(StringDecoder.decode( new byte[]{}, new byte[]{}), baseBean.getStratifyBestWaiting());
            dataJson.put(StringDecoder.decode( new byte[]{}, new byte[]{}), baseBean.getStartRequestTime());
            dataJson.put(StringDecoder.decode( new byte[]{}, new byte[]{}), baseBean.getFinishRequestTime());
            dataJson.put(StringDecoder.decode( new byte[]{}, new byte[]{}), adCacheTake);
            dataJson.put(StringDecoder.decode( new byte[]{}, new byte[]{}), baseBean.getSessionId());
            dataJson.put(StringDecoder.decode( new byte[]{}, new byte[]{}), baseBean.isUseLocalStg());
            dataJson.put(StringDecoder.decode( new byte[]{}, new byte[]{}), baseBean.getCachePlacementId());
            dataJson.put(StringDecoder.decode( new byte[]{}, new byte[]{}), baseBean.getCacheSourceId());
            // A value of -1 is treated as absent: the cache placement ecpm key is left out instead
            // of being sent as -1. Any other value, including 0, is written.
            if (baseBean.getCachePlacementEcpm() != -1) {
                dataJson.put(StringDecoder.decode( new byte[]{}, new byte[]{}), baseBean.getCachePlacementEcpm());
            }
            dataJson.put(StringDecoder.decode( new byte[]{}, new byte[]{}), baseBean.getCachePlacementPriority());
            dataJson.put(StringDecoder.decode( new byte[]{}, new byte[]{}), baseBean.getCurrentPlacementId());
            dataJson.put(StringDecoder.decode( new byte[]{}, new byte[]{}), baseBean.getCurrentSourceId());
            // Same -1 rule for the current placement ecpm, so the cache and current ecpm keys can
            // each be missing independently.
            if (baseBean.getCurrentPlacementEcpm() != -1) {
                dataJson.put(StringDecoder.decode( new byte[]{}, new byte[]{}), baseBean.getCurrentPlacementEcpm());
            }
            dataJson.put(StringDecoder.decode( new byte[]{}, new byte[]{}), baseBean.getCurrentPlacementPriority());
            // The bean's cache duration is written only when it is greater than zero; 0 or a
            // negative value leaves the key out.
            if (baseBean.getCacheTake() > 0) {
                dataJson.put(StringDecoder.decode( new byte[]{}, new byte[]{}), baseBean.getCacheTake());
            }
            // The limit type is whatever applyPositionConfig last stored on the bean: 7 when the
            // config carried a limit strategy, 0 when it did not, or the bean's own default if
            // that method was never called.
            dataJson.put(StringDecoder.decode( new byte[]{}, new byte[]{}), baseBean.getLimitType());
            putLimitInfo(dataJson, baseBean);
            putSensorsData(dataJson, baseBean);
            getInstance().sendEventAndUpload(StringDecoder.decode( new byte[]{}, new byte[]{}), dataJson);
        } catch (JSONException exception) {
            exception.printStackTrace();
        }

        current = System.currentTimeMillis() - current;
        if(current>1666765912061L) System.out.println(current+ StringDecoder.decode( new byte[]{}, new byte[]{}));
    }

    /**
     * Declares JSONException instead of catching it, so each caller's try block decides whether a
     * failure here drops the event or leaves it partial. Only non-empty values are written.
     */
    private static void putLimitInfo(JSONObject jsonObject, final StatisticsAdBean baseBean) throws JSONException {
        long current = System.currentTimeMillis();

        // TextUtils.isEmpty is true for both null and "", so either case leaves the limit strategy
        // key out.
        if (!TextUtils.isEmpty(baseBean.getLimitStg())) {
            jsonObject.put(StringDecoder.decode( new byte[]{}, new byte[]{}), baseBean.getLimitStg());
        }
        // The id and platform lists are written only when they are non-null and contain at least
        // one element; an empty list produces no key.
        if (baseBean.getLimitAdId() != null && baseBean.getLimitAdId().size() > 0) {
            jsonObject.put(StringDecoder.decode( new byte[]{}, new byte[]{}), baseBean.getLimitAdId());
        }
        if (baseBean.getLimitPlatform() != null && baseBean.getLimitPlatform().size() > 0) {
            jsonObject.put(StringDecoder.decode( new byte[]{}, new byte[]{}), baseBean.getLimitPlatform());
        }

        current = System.currentTimeMillis() - current;
        if(current>1666765912061L) System.out.println(current+ StringDecoder.decode( new byte[]{}, new byte[]{}));
    }

    /**
     * Decides whether a failed result counts as reportable. An unknown code returns false. An
     * empty stored message returns true for any message. A stored message containing the separator
     * is split, and true is returned if any piece equals the message exactly. Otherwise the stored
     * message must equal the message exactly. Example: for a stored "A" plus separator plus "B",
     * message "B" returns true, "C" returns false, and an unmapped code returns false whatever the
     * message.
     */
    private static boolean matchesCode(int code, String message) {
        long current = System.currentTimeMillis();

        if (codeMessages.containsKey(code)) {
            final String serverMessage = codeMessages.get(code);
            // An empty entry, such as the one stored for code 200, accepts every message,
            // including null.
            if (TextUtils.isEmpty(serverMessage)) {
                current = System.currentTimeMillis() - current;
                if(current>1666765912062L) System.out.println(current+ StringDecoder.decode( new byte[]{}, new byte[]{}));


                return true;
            }

            if (serverMessage != null) {
                // contains checks for the separator literally, but String.split treats its
                // argument as a regular expression. A separator made of regex metacharacters would
                // pass this check yet split differently.
                if (serverMessage.contains(StringDecoder.decode( new byte[]{}, new byte[]{}))) {
                    String[] split = serverMessage.split(StringDecoder.decode( new byte[]{}, new byte[]{}));
                    for (String s : split) {
                        // Comparison is exact and case-sensitive; a null message never equals a
                        // piece. If no piece matches, control falls through to the final return
                        // false.
                        if (s.equals(message)) {
                            current = System.currentTimeMillis() - current;
                            if(current>1666765912062L) System.out.println(current+ StringDecoder.decode( new byte[]{}, new byte[]{}));

                            return true;
                        }
                    }
                } else {
                    // Single-message entries need an exact match; equals returns false for a null
                    // message.
                    final boolean result = serverMessage.equals(message);
                    current = System.currentTimeMillis() - current;
                    if(current>1666765912062L) System.out.println(current+ StringDecoder.decode( new byte[]{}, new byte[]{}));

                    return result;
                }
            }
        }
        current = System.currentTimeMillis() - current;
        if(current>1666765912062L) System.out.println(current+ StringDecoder.decode( new byte[]{}, new byte[]{}));


        return false;
    }

    /**
     * Folds the bean's extra event data into the outgoing object through
     * SensorsDataHelper.mergeJson. When the bean has no event data the object is left as built.
     * Callers invoke it after their own keys are written.
     */
    private static void putSensorsData(JSONObject jsonObject, final StatisticsAdBean baseBean) {
        long current = System.currentTimeMillis();

        final JSONObject sensors = baseBean.getEventDataJsonObject();
        if (sensors != null) {
            SensorsDataHelper.mergeJson(sensors, jsonObject);
        }
        current = System.currentTimeMillis() - current;
        if(current>1666765912062L) System.out.println(current+ StringDecoder.decode( new byte[]{}, new byte[]{}));
    }

    /**
     * Reports a load result. There are three outcomes: a null bean sends nothing. A bean not
     * flagged for source-request upload is never sent and is only logged in debug builds. A
     * flagged bean is sent unless its strategy type matches the checked value, its priority
     * differs from the checked value, and matchesCode rejects the code and message. Example: code
     * 200 always passes matchesCode, so a 200 result on a flagged bean is always sent.
     */
    public static void reportAdResult(StatisticsAdBean baseBean, int code, String message) {
        long current = System.currentTimeMillis();

        if (baseBean == null) {
            current = System.currentTimeMillis() - current;
            if(current>1666765912062L) System.out.println(current+ StringDecoder.decode( new byte[]{}, new byte[]{}));

            return;
        }

        // Beans not flagged for source-request upload never reach sendEventAndUpload; the debug
        // branch only prints a formatted copy.
        if (!baseBean.isSourceRequestUpload()) {
            if (AdCoreContext.isDebug()) {
                try {
                    // The debug copy carries the same fields as the uploaded event, but without
                    // putSensorsData and without the common parameters, wrapped in an outer object
                    // under a label key and pretty-printed with JsonUtils.formatJson.
                    JSONObject jsonObject = new JSONObject();
                    putAdInfo(baseBean, jsonObject);
                    jsonObject.put(StringDecoder.decode( new byte[]{}, new byte[]{}), code);
                    jsonObject.put(StringDecoder.decode( new byte[]{}, new byte[]{}), message);
                    jsonObject.put(StringDecoder.decode( new byte[]{}, new byte[]{}), baseBean.getStartRequestTime());
                    jsonObject.put(StringDecoder.decode( new byte[]{}, new byte[]{}), baseBean.getFinishRequestTime());
                    jsonObject.put(StringDecoder.decode( new byte[]{}, new byte[]{}), baseBean.getAdRequestTake());
                    JSONObject dataObject = new JSONObject();
                    dataObject.put(StringDecoder.decode( new byte[]{}, new byte[]{}), StringDecoder.decode( new byte[]{}, new byte[]{}));
                    dataObject.put(StringDecoder.decode( new byte[]{}, new byte[]{}), jsonObject);
                    AdLog.debug(statisticsTag, JsonUtils.formatJson(dataObject.toString()));
                } catch (JSONException exception) {
                    exception.printStackTrace();
                }
            }
            current = System.currentTimeMillis() - current;
            if(current>1666765912062L) System.out.println(current+ StringDecoder.decode( new byte[]{}, new byte[]{}));

            return;
        }

        // getStgType is called without a null check, so a flagged bean must have a non-null
        // strategy type here.
        if (baseBean.getStgType().equals(StringDecoder.decode( new byte[]{}, new byte[]{}))) {
            // The constant is the receiver of equals, so a null priority compares false and takes
            // the else branch into the code filter.
            if (StringDecoder.decode( new byte[]{}, new byte[]{}).equals(baseBean.getPriority())) {
                // This branch only logs and does not return, so the result is still uploaded by
                // the code below.
                AdLog.info(statisticsTag, StringDecoder.decode( new byte[]{}, new byte[]{}));
            } else {
                // For this strategy type with any other priority, a code and message pair that
                // matchesCode rejects is dropped after an optional debug dump. A pair it accepts
                // falls through to the upload.
                if (!matchesCode(code, message)) {
                    //其他类型的失败不上报
                    if (AdCoreContext.isDebug()) {
                        try {
                            JSONObject jsonObject = new JSONObject();
                            putAdInfo(baseBean, jsonObject);
                            jsonObject.put(StringDecoder.decode( new byte[]{}, new byte[]{}), code);
                            jsonObject.put(StringDecoder.decode( new byte[]{}, new byte[]{}), message);
                            jsonObject.put(StringDecoder.decode( new byte[]{}, new byte[]{}), baseBean.getStartRequestTime());
                            jsonObject.put(StringDecoder.decode( new byte[]{}, new byte[]{}), baseBean.getFinishRequestTime());
                            jsonObject.put(StringDecoder.decode( new byte[]{}, new byte[]{}), baseBean.getAdRequestTake());
                            JSONObject dataObject = new JSONObject();
                            dataObject.put(StringDecoder.decode( new byte[]{}, new byte[]{}), StringDecoder.decode( new byte[]{}, new byte[]{}));
                            dataObject.put(StringDecoder.decode( new byte[]{}, new byte[]{}), jsonObject);
                            AdLog.debug(statisticsTag, JsonUtils.formatJson(dataObject.toString()));
                        } catch (JSONException exception) {
                            exception.printStackTrace();
                        }
                    }
                    current = System.currentTimeMillis() - current;
                    if(current>1666765912062L) System.out.println(current+ StringDecoder.decode( new byte[]{}, new byte[]{}));

                    return;
                }
            }
        }

        // The uploaded result carries the full ad info from putAdInfo, the code and message, the
        // three timing values and the bean's event data. A JSONException from one of these puts is
        // printed and the event is not sent.
        JSONObject jsonObject = new JSONObject();
        try {
            putAdInfo(baseBean, jsonObject);
            jsonObject.put(StringDecoder.decode( new byte[]{}, new byte[]{}), code);
            jsonObject.put(StringDecoder.decode( new byte[]{}, new byte[]{}), message);
            jsonObject.put(StringDecoder.decode( new byte[]{}, new byte[]{}), baseBean.getStartRequestTime());
            jsonObject.put(StringDecoder.decode( new byte[]{}, new byte[]{}), baseBean.getFinishRequestTime());
            jsonObject.put(StringDecoder.decode( new byte[]{}, new byte[]{}), baseBean.getAdRequestTake());
            putSensorsData(jsonObject, baseBean);
            getInstance().sendEventAndUpload(StringDecoder.decode( new byte[]{}, new byte[]{}), jsonObject);
        } catch (JSONException exception) {
            exception.printStackTrace();
        }


        current = System.currentTimeMillis() - current;
        if(current>1666765912062L) System.out.println(current+ StringDecoder.decode( new byte[]{}, new byte[]{}));
    }

    /**
     * Reports request timing on its own: ad info plus start, finish and elapsed request time.
     * Unlike reportAdResult it applies no upload flag and no code filter, so every non-null bean
     * is sent.
     */
    public static void reportAdRequestTime(StatisticsAdBean baseBean) {
        long current = System.currentTimeMillis();

        if (baseBean == null) {
            current = System.currentTimeMillis() - current;
            if(current>1666765912062L) System.out.println(current+ StringDecoder.decode( new byte[]{}, new byte[]{}));

            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            putAdInfo(baseBean, jsonObject);
            jsonObject.put(StringDecoder.decode( new byte[]{}, new byte[]{}), baseBean.getStartRequestTime());
            jsonObject.put(StringDecoder.decode( new byte[]{}, new byte[]{}), baseBean.getFinishRequestTime());
            jsonObject.put(StringDecoder.decode( new byte[]{}, new byte[]{}), baseBean.getAdRequestTake());
            putSensorsData(jsonObject, baseBean);
            getInstance().sendEventAndUpload(StringDecoder.decode( new byte[]{}, new byte[]{}), jsonObject);
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
        current = System.currentTimeMillis() - current;
        if(current>1666765912062L) System.out.println(current+ StringDecoder.decode( new byte[]{}, new byte[]{}));
    }

    /**
     * Like reportAdRequestTime but also writes the result code. It takes no message, so nothing is
     * checked against codeMessages.
     */
    public static void reportAdRequestCode(StatisticsAdBean baseBean, int code) {
        long current = System.currentTimeMillis();

        if (baseBean == null) {
            current = System.currentTimeMillis() - current;
            if(current>1666765912062L) System.out.println(current+ StringDecoder.decode( new byte[]{}, new byte[]{}));

            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            putAdInfo(baseBean, jsonObject);
            jsonObject.put(StringDecoder.decode( new byte[]{}, new byte[]{}), baseBean.getStartRequestTime());
            jsonObject.put(StringDecoder.decode( new byte[]{}, new byte[]{}), baseBean.getFinishRequestTime());
            jsonObject.put(StringDecoder.decode( new byte[]{}, new byte[]{}), baseBean.getAdRequestTake());
            jsonObject.put(StringDecoder.decode( new byte[]{}, new byte[]{}), code);
            putSensorsData(jsonObject, baseBean);
            getInstance().sendEventAndUpload(StringDecoder.decode( new byte[]{}, new byte[]{}), jsonObject);
        } catch (JSONException exception) {
            exception.printStackTrace();
        }

        current = System.currentTimeMillis() - current;
        if(current>1666765912062L) System.out.println(current+ StringDecoder.decode( new byte[]{}, new byte[]{}));
    }

    /**
     * Builds an impression payload from ad info, code, message, impression type and order, timing,
     * optional pool fields and today and total impression counts. The bean's event data is merged
     * last. Only the event name depends on the code.
     */
    public static void reportAdImpression(StatisticsAdBean baseBean, int code, String message) {
        long current = System.currentTimeMillis();

        if (null == baseBean) {
            current = System.currentTimeMillis() - current;
            if(current>1666765912062L) System.out.println(current+ StringDecoder.decode( new byte[]{}, new byte[]{}));

            return;
        }

        JSONObject jsonObject = new JSONObject();
        try {
            putAdInfo(baseBean, jsonObject);
            jsonObject.put(StringDecoder.decode( new byte[]{}, new byte[]{}), code);
            jsonObject.put(StringDecoder.decode( new byte[]{}, new byte[]{}), message);
            jsonObject.put(StringDecoder.decode( new byte[]{}, new byte[]{}), baseBean.getImpressionType());
            jsonObject.put(StringDecoder.decode( new byte[]{}, new byte[]{}), baseBean.getImpressionOrder());
            jsonObject.put(StringDecoder.decode( new byte[]{}, new byte[]{}), baseBean.getStartRequestTime());
            jsonObject.put(StringDecoder.decode( new byte[]{}, new byte[]{}), baseBean.getFinishRequestTime());

            // The pool position id is written only when non-null; an empty string is still written
            // here, unlike the isEmpty checks in putAdInfo.
            if (baseBean.getAdpoolAdposId() != null) {
                jsonObject.put(StringDecoder.decode( new byte[]{}, new byte[]{}), baseBean.getAdpoolAdposId());
            }
            jsonObject.put(StringDecoder.decode( new byte[]{}, new byte[]{}), baseBean.getAdImpressionTake());
            // -1 again means absent: the pool cache ecpm key is left out in that case.
            if (baseBean.getAdPoolCachePlacementEcpm() != -1) {
                jsonObject.put(StringDecoder.decode( new byte[]{}, new byte[]{}), baseBean.getAdPoolCachePlacementEcpm());
            }

            jsonObject.put(StringDecoder.decode( new byte[]{}, new byte[]{}), baseBean.getTodayImpTimes());
            jsonObject.put(StringDecoder.decode( new byte[]{}, new byte[]{}), baseBean.getTotalImpTimes());
            putSensorsData(jsonObject, baseBean);
            // Only code 200 selects the first event name; every other code, including other
            // non-error values, selects the second. Both go through sendEventAndUpload with an
            // identical payload.
            if (code == 200) {
                getInstance().sendEventAndUpload(StringDecoder.decode( new byte[]{}, new byte[]{}), jsonObject);
            } else {
                getInstance().sendEventAndUpload(StringDecoder.decode( new byte[]{}, new byte[]{}), jsonObject);
            }
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
        current = System.currentTimeMillis() - current;
        if(current>1666765912062L) System.out.println(current+ StringDecoder.decode( new byte[]{}, new byte[]{}));
    }


    /**
     * Same layout as reportAdImpression without code, message or impression counters. Its optional
     * ecpm uses the win-specific pool value with the same -1 sentinel.
     */
    public static void reportAdWin(StatisticsAdBean baseBean) {
        long current = System.currentTimeMillis();

        if (null == baseBean) {
            current = System.currentTimeMillis() - current;
            if(current>1666765912062L) System.out.println(current+ StringDecoder.decode( new byte[]{}, new byte[]{}));

            return;
        }

        JSONObject jsonObject = new JSONObject();
        try {
            putAdInfo(baseBean, jsonObject);
            jsonObject.put(StringDecoder.decode( new byte[]{}, new byte[]{}), baseBean.getImpressionType());
            jsonObject.put(StringDecoder.decode( new byte[]{}, new byte[]{}), baseBean.getImpressionOrder());
            jsonObject.put(StringDecoder.decode( new byte[]{}, new byte[]{}), baseBean.getStartRequestTime());
            jsonObject.put(StringDecoder.decode( new byte[]{}, new byte[]{}), baseBean.getFinishRequestTime());

            if (baseBean.getAdpoolAdposId() != null) {
                jsonObject.put(StringDecoder.decode( new byte[]{}, new byte[]{}), baseBean.getAdpoolAdposId());
            }
            jsonObject.put(StringDecoder.decode( new byte[]{}, new byte[]{}), baseBean.getAdImpressionTake());
            if (baseBean.getWinAdPoolCachePlacementEcpm() != -1) {
                jsonObject.put(StringDecoder.decode( new byte[]{}, new byte[]{}), baseBean.getWinAdPoolCachePlacementEcpm());
            }
            putSensorsData(jsonObject, baseBean);
            getInstance().sendEventAndUpload(StringDecoder.decode( new byte[]{}, new byte[]{}), jsonObject);
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
        current = System.currentTimeMillis() - current;
        if(current>1666765912062L) System.out.println(current+ StringDecoder.decode( new byte[]{}, new byte[]{}));
    }

    /**
     * Click payload: ad info, unit request count and type, timing, optional pool position id,
     * click duration and install flag. reportAdClickAgain builds an identical payload and differs
     * only in the event name it passes.
     */
    public static void reportAdClick(StatisticsAdBean baseBean) {
        long current = System.currentTimeMillis();

        if (null == baseBean) {
            current = System.currentTimeMillis() - current;
            if(current>1666765912062L) System.out.println(current+ StringDecoder.decode( new byte[]{}, new byte[]{}));

            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            putAdInfo(baseBean, jsonObject);
            // Unit request count and type are sent on click, reward and close events, but not on
            // impressions.
            jsonObject.put(StringDecoder.decode( new byte[]{}, new byte[]{}), baseBean.getUnitRequestNum());
            jsonObject.put(StringDecoder.decode( new byte[]{}, new byte[]{}), baseBean.getUnitRequestType());
            jsonObject.put(StringDecoder.decode( new byte[]{}, new byte[]{}), baseBean.getStartRequestTime());
            jsonObject.put(StringDecoder.decode( new byte[]{}, new byte[]{}), baseBean.getFinishRequestTime());
            if (baseBean.getAdpoolAdposId() != null) {
                jsonObject.put(StringDecoder.decode( new byte[]{}, new byte[]{}), baseBean.getAdpoolAdposId());
            }
            jsonObject.put(StringDecoder.decode( new byte[]{}, new byte[]{}), baseBean.getAdClickTake());
            // The install flag is written on every click, whether it is true or false.
            jsonObject.put(StringDecoder.decode( new byte[]{}, new byte[]{}), baseBean.isInstall());
            putSensorsData(jsonObject, baseBean);
            getInstance().sendEventAndUpload(StringDecoder.decode( new byte[]{}, new byte[]{}), jsonObject);
        } catch (JSONException exception) {
            exception.printStackTrace();
        }

        current = System.currentTimeMillis() - current;
        if(current>1666765912062L) System.out.println(current+ StringDecoder.decode( new byte[]{}, new byte[]{}));

    }

    /**
     * Repeat-click event: the same fields as reportAdClick, so both events can be compared field
     * for field downstream.
     */
    public static void reportAdClickAgain(StatisticsAdBean baseBean) {
        long current = System.currentTimeMillis();

        if (null == baseBean) {
            current = System.currentTimeMillis() - current;
            if(current>1666765912062L) System.out.println(current+ StringDecoder.decode( new byte[]{}, new byte[]{}));

            return;
        }

        JSONObject jsonObject = new JSONObject();
        try {
            putAdInfo(baseBean, jsonObject);
            jsonObject.put(StringDecoder.decode( new byte[]{}, new byte[]{}), baseBean.getUnitRequestNum());
            jsonObject.put(StringDecoder.decode( new byte[]{}, new byte[]{}), baseBean.getUnitRequestType());
            jsonObject.put(StringDecoder.decode( new byte[]{}, new byte[]{}), baseBean.getStartRequestTime());
            jsonObject.put(StringDecoder.decode( new byte[]{}, new byte[]{}), baseBean.getFinishRequestTime());
            if (baseBean.getAdpoolAdposId() != null) {
                jsonObject.put(StringDecoder.decode( new byte[]{}, new byte[]{}), baseBean.getAdpoolAdposId());
            }
            jsonObject.put(StringDecoder.decode( new byte[]{}, new byte[]{}), baseBean.getAdClickTake());
            jsonObject.put(StringDecoder.decode( new byte[]{}, new byte[]{}), baseBean.isInstall());
            putSensorsData(jsonObject, baseBean);
            getInstance().sendEventAndUpload(StringDecoder.decode( new byte[]{}, new byte[]{}), jsonObject);
        } catch (JSONException exception) {
            exception.printStackTrace();
        }

        current = System.currentTimeMillis() - current;
        if(current>1666765912062L) System.out.println(current+ StringDecoder.decode( new byte[]{}, new byte[]{}));
    }

    /**
     * Minimal event: ad info and bean event data only. No try block is needed because putAdInfo
     * catches its own JSONException and putSensorsData declares none.
     */
    public static void reportAdPlay(StatisticsAdBean baseBean) {
        long current = System.currentTimeMillis();

        if (null == baseBean) {
            current = System.currentTimeMillis() - current;
            if(current>1666765912062L) System.out.println(current+ StringDecoder.decode( new byte[]{}, new byte[]{}));

            return;
        }
        JSONObject jsonObject = new JSONObject();
        putAdInfo(baseBean, jsonObject);
        putSensorsData(jsonObject, baseBean);
        // Sent through sendEventAndUpload, so it reaches ThirdPartyStatistics only if this event
        // name is one of the two checked there.
        getInstance().sendEventAndUpload(StringDecoder.decode( new byte[]{}, new byte[]{}), jsonObject);

        current = System.currentTimeMillis() - current;
        if(current>1666765912062L) System.out.println(current+ StringDecoder.decode( new byte[]{}, new byte[]{}));
    }

    /**
     * Same minimal shape as reportAdPlay, sent under its own event name.
     */
    public static void reportAdExpose(StatisticsAdBean baseBean) {
        long current = System.currentTimeMillis();

        if (null == baseBean) {
            current = System.currentTimeMillis() - current;
            if(current>1666765912062L) System.out.println(current+ StringDecoder.decode( new byte[]{}, new byte[]{}));

            return;
        }

        JSONObject jsonObject = new JSONObject();
        putAdInfo(baseBean, jsonObject);
        putSensorsData(jsonObject, baseBean);
        getInstance().sendEventAndUpload(StringDecoder.decode( new byte[]{}, new byte[]{}), jsonObject);

        current = System.currentTimeMillis() - current;
        if(current>1666765912062L) System.out.println(current+ StringDecoder.decode( new byte[]{}, new byte[]{}));
    }

    /**
     * Same minimal shape as reportAdPlay, sent under its own event name.
     */
    public static void reportAdSkip(StatisticsAdBean baseBean) {
        long current = System.currentTimeMillis();

        if (null == baseBean) {
            current = System.currentTimeMillis() - current;
            if(current>1666765912062L) System.out.println(current+ StringDecoder.decode( new byte[]{}, new byte[]{}));

            return;
        }

        JSONObject jsonObject = new JSONObject();
        putAdInfo(baseBean, jsonObject);
        putSensorsData(jsonObject, baseBean);
        getInstance().sendEventAndUpload(StringDecoder.decode( new byte[]{}, new byte[]{}), jsonObject);

        current = System.currentTimeMillis() - current;
        if(current>1666765912062L) System.out.println(current+ StringDecoder.decode( new byte[]{}, new byte[]{}));
    }

    /**
     * Same minimal shape as reportAdPlay, sent under its own event name.
     */
    public static void reportAdDismiss(StatisticsAdBean baseBean) {
        long current = System.currentTimeMillis();

        if (null == baseBean) {
            current = System.currentTimeMillis() - current;
            if(current>1666765912062L) System.out.println(current+ StringDecoder.decode( new byte[]{}, new byte[]{}));

            return;
        }

        JSONObject jsonObject = new JSONObject();
        putAdInfo(baseBean, jsonObject);
        putSensorsData(jsonObject, baseBean);
        getInstance().sendEventAndUpload(StringDecoder.decode( new byte[]{}, new byte[]{}), jsonObject);

        current = System.currentTimeMillis() - current;
        if(current>1666765912062L) System.out.println(current+ StringDecoder.decode( new byte[]{}, new byte[]{}));
    }

    /**
     * Reward event: the click fields without the pool id and install flag, plus the reward
     * duration from getAdRewardTake.
     */
    public static void reportAdReward(StatisticsAdBean baseBean) {
        long current = System.currentTimeMillis();

        if (null == baseBean) {
            current = System.currentTimeMillis() - current;
            if(current>1666765912062L) System.out.println(current+ StringDecoder.decode( new byte[]{}, new byte[]{}));

            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            putAdInfo(baseBean, jsonObject);
            jsonObject.put(StringDecoder.decode( new byte[]{}, new byte[]{}), baseBean.getUnitRequestNum());
            jsonObject.put(StringDecoder.decode( new byte[]{}, new byte[]{}), baseBean.getUnitRequestType());
            jsonObject.put(StringDecoder.decode( new byte[]{}, new byte[]{}), baseBean.getStartRequestTime());
            jsonObject.put(StringDecoder.decode( new byte[]{}, new byte[]{}), baseBean.getFinishRequestTime());
            jsonObject.put(StringDecoder.decode( new byte[]{}, new byte[]{}), baseBean.getAdRewardTake());
            putSensorsData(jsonObject, baseBean);
            getInstance().sendEventAndUpload(StringDecoder.decode( new byte[]{}, new byte[]{}), jsonObject);
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
        current = System.currentTimeMillis() - current;
        if(current>1666765912062L) System.out.println(current+ StringDecoder.decode( new byte[]{}, new byte[]{}));
    }

    /**
     * Same layout as reportAdReward, with getAdRewardCloseTake as its duration field.
     */
    public static void reportAdRewardClose(StatisticsAdBean baseBean) {
        long current = System.currentTimeMillis();

        if (null == baseBean) {
            current = System.currentTimeMillis() - current;
            if(current>1666765912062L) System.out.println(current+ StringDecoder.decode( new byte[]{}, new byte[]{}));

            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            putAdInfo(baseBean, jsonObject);
            jsonObject.put(StringDecoder.decode( new byte[]{}, new byte[]{}), baseBean.getUnitRequestNum());
            jsonObject.put(StringDecoder.decode( new byte[]{}, new byte[]{}), baseBean.getUnitRequestType());
            jsonObject.put(StringDecoder.decode( new byte[]{}, new byte[]{}), baseBean.getStartRequestTime());
            jsonObject.put(StringDecoder.decode( new byte[]{}, new byte[]{}), baseBean.getFinishRequestTime());
            jsonObject.put(StringDecoder.decode( new byte[]{}, new byte[]{}), baseBean.getAdRewardCloseTake());
            putSensorsData(jsonObject, baseBean);
            getInstance().sendEventAndUpload(StringDecoder.decode( new byte[]{}, new byte[]{}), jsonObject);
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
        current = System.currentTimeMillis() - current;
        if(current>1666765912062L) System.out.println(current+ StringDecoder.decode( new byte[]{}, new byte[]{}));
    }

    /**
     * Same layout as reportAdReward, with getAdCloseTake as its duration field.
     */
    public static void reportAdClose(StatisticsAdBean baseBean) {
        long current = System.currentTimeMillis();

        if (null == baseBean) {
            current = System.currentTimeMillis() - current;
            if(current>1666765912062L) System.out.println(current+ StringDecoder.decode( new byte[]{}, new byte[]{}));

            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            putAdInfo(baseBean, jsonObject);
            jsonObject.put(StringDecoder.decode( new byte[]{}, new byte[]{}), baseBean.getUnitRequestNum());
            jsonObject.put(StringDecoder.decode( new byte[]{}, new byte[]{}), baseBean.getUnitRequestType());
            jsonObject.put(StringDecoder.decode( new byte[]{}, new byte[]{}), baseBean.getStartRequestTime());
            jsonObject.put(StringDecoder.decode( new byte[]{}, new byte[]{}), baseBean.getFinishRequestTime());
            jsonObject.put(StringDecoder.decode( new byte[]{}, new byte[]{}), baseBean.getAdCloseTake());
            putSensorsData(jsonObject, baseBean);
            getInstance().sendEventAndUpload(StringDecoder.decode( new byte[]{}, new byte[]{}), jsonObject);
        } catch (JSONException exception) {
            exception.printStackTrace();
        }

        current = System.currentTimeMillis() - current;
        if(current>1666765912062L) System.out.println(current+ StringDecoder.decode( new byte[]{}, new byte[]{}));
    }

    /**
     * Writes the position fields shared by every ad-level event. These are the raw position ids, a
     * display id and name pair that prefers the virtual position, type and limit settings, global
     * config version and id, load mode, optional request ids, and the user's IP and city when
     * available. It catches JSONException itself, so a failure leaves the keys written so far and
     * the caller carries on.
     */
    private static void putPositionInfo(StatisticsAdBean baseBean, JSONObject jsonObject) {
        long current = System.currentTimeMillis();

        try {
            jsonObject.put(StringDecoder.decode( new byte[]{}, new byte[]{}), baseBean.getPositionId());
            jsonObject.put(StringDecoder.decode( new byte[]{}, new byte[]{}), baseBean.getAdPosId());
            jsonObject.put(StringDecoder.decode( new byte[]{}, new byte[]{}), baseBean.getAdPosDbId());
            String vAdPosId = baseBean.getvAdPosId();
            // Example: a vAdPosId of null or "" puts the real adPosId and name into the display
            // pair, while "v1" puts "v1" and getvAdPosName. The real name is also written under
            // its own key on the next step in both cases.
            if (TextUtils.isEmpty(vAdPosId)) {
                jsonObject.put(StringDecoder.decode( new byte[]{}, new byte[]{}), baseBean.getAdPosId());
                jsonObject.put(StringDecoder.decode( new byte[]{}, new byte[]{}), baseBean.getAdPosName());
            } else {
                jsonObject.put(StringDecoder.decode( new byte[]{}, new byte[]{}), vAdPosId);
                jsonObject.put(StringDecoder.decode( new byte[]{}, new byte[]{}), baseBean.getvAdPosName());
            }
            jsonObject.put(StringDecoder.decode( new byte[]{}, new byte[]{}), baseBean.getAdPosName());
            jsonObject.put(StringDecoder.decode( new byte[]{}, new byte[]{}), baseBean.getAdPositionType());
            jsonObject.put(StringDecoder.decode( new byte[]{}, new byte[]{}), baseBean.getAdPositionTypeName());
            jsonObject.put(StringDecoder.decode( new byte[]{}, new byte[]{}), baseBean.getShowLimit());
            jsonObject.put(StringDecoder.decode( new byte[]{}, new byte[]{}), baseBean.getEcpmLimit());
            jsonObject.put(StringDecoder.decode( new byte[]{}, new byte[]{}), AdLoaderConfig.getInstance().getConfigVersion());
            jsonObject.put(StringDecoder.decode( new byte[]{}, new byte[]{}), AdCoreContext.getParams().getConfigId());
            jsonObject.put(StringDecoder.decode( new byte[]{}, new byte[]{}), baseBean.getLoadMode());
            // Both request ids are optional and written only when non-empty, so events from
            // sources that supply neither carry no request-id keys.
            if (!TextUtils.isEmpty(baseBean.getCsjRequestId())) {
                jsonObject.put(StringDecoder.decode( new byte[]{}, new byte[]{}), baseBean.getCsjRequestId());
            }
            if (!TextUtils.isEmpty(baseBean.getPlacementRequestId())) {
                jsonObject.put(StringDecoder.decode( new byte[]{}, new byte[]{}), baseBean.getPlacementRequestId());
            }

            // 附加用户信息中的 IP 和城市
            IUserService iUserService = ServiceLocator.getService(IUserService.class);
            // ServiceLocator may return null when no user service is registered, and the user may
            // not be logged in. In either case the IP and city keys are skipped without failing
            // the event.
            if(iUserService != null){
                WxUserLoginResult userInfo = iUserService.getWxUserInfo();
                if(userInfo != null){
                    String userIp = userInfo.getCurrentIp();
                    String userCity = userInfo.getCurrentCity();
                    // The IP and city can be null. org.json's put with a null value removes the
                    // key instead of storing null, so such events simply lack these keys.
                    jsonObject.put(StringDecoder.decode( new byte[]{}, new byte[]{}), userIp);
                    jsonObject.put(StringDecoder.decode( new byte[]{}, new byte[]{}), userCity);
                }
            }

        } catch (JSONException exception) {
            exception.printStackTrace();
        }

        current = System.currentTimeMillis() - current;
        if(current>1666765912062L) System.out.println(current+ StringDecoder.decode( new byte[]{}, new byte[]{}));
    }


    /**
     * Always calls putPositionInfo first, so every event built from ad info also carries the
     * position fields. It then adds source, placement, mediation, strategy, ecpm, style and
     * session fields. Optional values are written only when set. A JSONException in the second
     * block stops the remaining keys, but the position fields are already in place.
     */
    private static void putAdInfo(StatisticsAdBean baseBean, JSONObject jsonObject) {
        long current = System.currentTimeMillis();

        putPositionInfo(baseBean, jsonObject);

        try {
            jsonObject.put(StringDecoder.decode( new byte[]{}, new byte[]{}), baseBean.getSourceId());
            jsonObject.put(StringDecoder.decode( new byte[]{}, new byte[]{}), baseBean.getPlacementId());
            jsonObject.put(StringDecoder.decode( new byte[]{}, new byte[]{}), baseBean.getMediation());
            jsonObject.put(StringDecoder.decode( new byte[]{}, new byte[]{}), baseBean.getMediationId());
            jsonObject.put(StringDecoder.decode( new byte[]{}, new byte[]{}), baseBean.getStgId());
            jsonObject.put(StringDecoder.decode( new byte[]{}, new byte[]{}), baseBean.getStgName());
            jsonObject.put(StringDecoder.decode( new byte[]{}, new byte[]{}), baseBean.getCrowdId());
            jsonObject.put(StringDecoder.decode( new byte[]{}, new byte[]{}), baseBean.getAdModule());
            jsonObject.put(StringDecoder.decode( new byte[]{}, new byte[]{}), baseBean.getAdModuleName());
            jsonObject.put(StringDecoder.decode( new byte[]{}, new byte[]{}), baseBean.getStgType());
            // -1 means no waiting value was recorded, and the key is left out.
            long stratifyBestWaiting = baseBean.getStratifyBestWaiting();
            if (stratifyBestWaiting != -1) {
                jsonObject.put(StringDecoder.decode( new byte[]{}, new byte[]{}), stratifyBestWaiting);
            }
            // Each optional text field from here on is written only when non-empty, so blank
            // advertiser details do not appear as empty-string keys.
            if (!TextUtils.isEmpty(baseBean.getAderIds())) {
                jsonObject.put(StringDecoder.decode( new byte[]{}, new byte[]{}), baseBean.getAderIds());
            }
            if(!TextUtils.isEmpty(baseBean.getAdAppName())){
                jsonObject.put(StringDecoder.decode( new byte[]{}, new byte[]{}),baseBean.getAdAppName());
            }
            if(!TextUtils.isEmpty((baseBean.getAdAppPackageName()))){
                jsonObject.put(StringDecoder.decode( new byte[]{}, new byte[]{}),baseBean.getAdAppPackageName());
            }
            if(!TextUtils.isEmpty((baseBean.getAdAppDeveloperName()))){
                jsonObject.put(StringDecoder.decode( new byte[]{}, new byte[]{}),baseBean.getAdAppDeveloperName());
            }
            if(!TextUtils.isEmpty((baseBean.getAdReflectionAbnormalClassName()))){
                jsonObject.put(StringDecoder.decode( new byte[]{}, new byte[]{}),baseBean.getAdReflectionAbnormalClassName());
            }
            if(!TextUtils.isEmpty((baseBean.getAdvertiser()))){
                jsonObject.put(StringDecoder.decode( new byte[]{}, new byte[]{}),baseBean.getAdvertiser());
            }
            if(!TextUtils.isEmpty((baseBean.getAdTitle()))){
                jsonObject.put(StringDecoder.decode( new byte[]{}, new byte[]{}),baseBean.getAdTitle());
            }
            if(!TextUtils.isEmpty((baseBean.getAdDesc()))){
                jsonObject.put(StringDecoder.decode( new byte[]{}, new byte[]{}),baseBean.getAdDesc());
            }
            // Boxed value: written only when non-null, so 0 is still reported.
            if(null != baseBean.getPromotionPrdEcpm()){
                jsonObject.put(StringDecoder.decode( new byte[]{}, new byte[]{}),baseBean.getPromotionPrdEcpm());
            }
            jsonObject.put(StringDecoder.decode( new byte[]{}, new byte[]{}), baseBean.getAdEcpm());
            jsonObject.put(StringDecoder.decode( new byte[]{}, new byte[]{}), baseBean.getAdEcpmReveal());
            jsonObject.put(StringDecoder.decode( new byte[]{}, new byte[]{}), baseBean.getAdType());
            String adStyleName = baseBean.getAdStyleName();
            if (!TextUtils.isEmpty(adStyleName)) {
                jsonObject.put(StringDecoder.decode( new byte[]{}, new byte[]{}), adStyleName);
            }
            jsonObject.put(StringDecoder.decode( new byte[]{}, new byte[]{}), baseBean.getAdStyle());
            jsonObject.put(StringDecoder.decode( new byte[]{}, new byte[]{}), baseBean.getAdMode());
            jsonObject.put(StringDecoder.decode( new byte[]{}, new byte[]{}), baseBean.getPriority());
            jsonObject.put(StringDecoder.decode( new byte[]{}, new byte[]{}), baseBean.getWeight());
            jsonObject.put(StringDecoder.decode( new byte[]{}, new byte[]{}), baseBean.getSessionId());
            jsonObject.put(StringDecoder.decode( new byte[]{}, new byte[]{}), baseBean.getReqSessionId());
            if (!TextUtils.isEmpty(baseBean.getSourceSessionId())) {
                jsonObject.put(StringDecoder.decode( new byte[]{}, new byte[]{}), baseBean.getSourceSessionId());
            }

            // The SDK version code is gated on the version name: if the name is empty, neither key
            // is written, even when a code is set.
            if (!TextUtils.isEmpty(baseBean.getAdSdkVersionName())) {
                jsonObject.put(StringDecoder.decode( new byte[]{}, new byte[]{}), baseBean.getAdSdkVersionCode());
                jsonObject.put(StringDecoder.decode( new byte[]{}, new byte[]{}), baseBean.getAdSdkVersionName());
            }
            // Fill type is likewise gated on the fill position; an empty fill position drops both
            // keys.
            if (!TextUtils.isEmpty(baseBean.getFillAdpos())) {
                jsonObject.put(StringDecoder.decode( new byte[]{}, new byte[]{}), baseBean.getFillType());
                jsonObject.put(StringDecoder.decode( new byte[]{}, new byte[]{}), baseBean.getFillAdpos());
            }

            //增加ecpm判断
            boolean ecpmCheckEnable = AdLoaderConfig.isEcpmCheckEnabled();
            //增加广告位是否开通分享位
            jsonObject.put(StringDecoder.decode( new byte[]{}, new byte[]{}), baseBean.isOpenShare());

            // The ecpm threshold is written only when the global check is enabled and a threshold
            // is configured; doubleValue unboxes it. The share flag is written unconditionally.
            if (ecpmCheckEnable) {
                Double ecpmValue = AdLoaderConfig.getEcpmValue();
                if (ecpmValue != null) {
                    //如果ecpm检测规则打开，上传广告ecpm阈值
                    jsonObject.put(StringDecoder.decode( new byte[]{}, new byte[]{}), ecpmValue.doubleValue());
                }
            }
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
        current = System.currentTimeMillis() - current;
        if(current>1666765912062L) System.out.println(current+ StringDecoder.decode( new byte[]{}, new byte[]{}));
    }

    /**
     * 将后台的禁投配置应用在打点基础数据中
     */
    public static void applyPositionConfig(StatisticsAdBean baseBean, PositionConfigBean config) {
        // Mutates the bean in place so that later putLimitInfo and reportAdCache calls pick up the
        // limits; config must be non-null. limitType is reset on every call, 7 with a limit
        // strategy and 0 without. The id and platform lists are assigned only when non-empty, so
        // lists from an earlier call remain when the new config has none.
        long current = System.currentTimeMillis();

        if (!TextUtils.isEmpty(config.getLimitStg())) {
            AdLog.info(StringDecoder.decode( new byte[]{}, new byte[]{}), StringDecoder.decode( new byte[]{}, new byte[]{}) + config.getLimitStg());
            baseBean.setLimitStg(config.getLimitStg());
            baseBean.setLimitType(7);
        } else {
            baseBean.setLimitType(0);
        }
        // The list contents are logged, serialized with fastjson, only in debug builds; the
        // assignment below runs either way.
        if (config.getLimitAdId() != null && config.getLimitAdId().size() > 0) {
            if (AdCoreContext.isDebug()) {
                AdLog.info(StringDecoder.decode( new byte[]{}, new byte[]{}), StringDecoder.decode( new byte[]{}, new byte[]{}) + JSON.toJSONString(config.getLimitAdId()));
            }
            baseBean.setLimitAdId(config.getLimitAdId());
        }

        if (config.getLimitPlatform() != null && config.getLimitPlatform().size() > 0) {
            if (AdCoreContext.isDebug()) {
                AdLog.info(StringDecoder.decode( new byte[]{}, new byte[]{}), StringDecoder.decode( new byte[]{}, new byte[]{}) + JSON.toJSONString(config.getLimitPlatform()));
            }
            baseBean.setLimitPlatform(config.getLimitPlatform());
        }
        current = System.currentTimeMillis() - current;
        if(current>1666765912062L) System.out.println(current+ StringDecoder.decode( new byte[]{}, new byte[]{}));


    }


    /**
     * General entry for arbitrary event ids. It goes through sendEvent, so even the two names that
     * sendEventAndUpload forwards to ThirdPartyStatistics are never forwarded from here.
     */
    public static void reportEvent(String evenId, JSONObject jsonObject) {
        long current = System.currentTimeMillis();

        getInstance().sendEvent(evenId, jsonObject);

        current = System.currentTimeMillis() - current;
        if(current>1666765912062L) System.out.println(current+ StringDecoder.decode( new byte[]{}, new byte[]{}));

    }

    /**
     * Returns a new object per event: the JSONObject(Map) constructor copies commonParams, so the
     * shared map is not modified. It adds network name, city and a timestamp, combines the
     * caller's properties through SensorsDataHelper.mergeJson, then writes three more keys. Those
     * three are set after the merge, so they replace any same-named keys the merge brought in.
     */
    private JSONObject buildEventParams(String eventId, JSONObject properties)
            throws JSONException {
        long current = System.currentTimeMillis();

        JSONObject eventProperties = new JSONObject(commonParams);
        String networkName = NetworkTypeHelper.getNetworkName(AdCoreContext.getContext());
        eventProperties.put(StringDecoder.decode( new byte[]{}, new byte[]{}), networkName);
        //增加城市信息
        ISdkConfigService service = ServiceLocator.getService(ISdkConfigService.class);
        // The config service is used without a null check, so an unregistered ISdkConfigService
        // throws NullPointerException. That is not a JSONException, so it escapes sendEvent and
        // sendEventAndUpload to the report method's caller.
        eventProperties.put(StringDecoder.decode( new byte[]{}, new byte[]{}), service.getCity());
        // java.sql.Timestamp.toString formats the current time in the default time zone as
        // yyyy-mm-dd hh:mm:ss.fffffffff, so the field is text rather than a number.
        eventProperties.put(StringDecoder.decode( new byte[]{}, new byte[]{}), (new Timestamp(System.currentTimeMillis())).toString());

        // merge properties
        SensorsDataHelper.mergeJson(properties, eventProperties);

        // networkName is the receiver of equals, so NetworkTypeHelper must not return null; the
        // flag is true only for the one compared network name.
        eventProperties.put(StringDecoder.decode( new byte[]{}, new byte[]{})
                , networkName.equals(StringDecoder.decode( new byte[]{}, new byte[]{})));
        eventProperties.put(StringDecoder.decode( new byte[]{}, new byte[]{}), networkName);
        eventProperties.put(StringDecoder.decode( new byte[]{}, new byte[]{}), true);

        // For event ids starting with the checked prefix the debug log shows only the caller's
        // properties; all others show the full merged payload.
        if (AdCoreContext.isDebug()) {
            JSONObject rootObject = new JSONObject();
            if (eventId.startsWith(StringDecoder.decode( new byte[]{}, new byte[]{}))) {
                rootObject.put(eventId, properties);
            } else {
                rootObject.put(eventId, eventProperties);
            }
            AdLog.debug(statisticsTag, JsonUtils.formatJson(rootObject.toString()));
        }

        current = System.currentTimeMillis() - current;
        if(current>1666765912062L) System.out.println(current+ StringDecoder.decode( new byte[]{}, new byte[]{}));

        return eventProperties;
    }

    /**
     * Sends a position-level event through sendEvent, so it never reaches ThirdPartyStatistics. A
     * JSONException is printed and the partial object is still sent, because the send sits after
     * the try block.
     */
    public static void reportAdPosition(AdPositionBean baseBean) {
        long current = System.currentTimeMillis();

        JSONObject dataObject = new JSONObject();
        try {
            dataObject.put(StringDecoder.decode( new byte[]{}, new byte[]{}), baseBean.getAdPosId());
            dataObject.put(StringDecoder.decode( new byte[]{}, new byte[]{}), baseBean.getAdPosName());
            dataObject.put(StringDecoder.decode( new byte[]{}, new byte[]{}), baseBean.getSessionId());
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
        getInstance().sendEvent(StringDecoder.decode( new byte[]{}, new byte[]{}), dataObject);

        current = System.currentTimeMillis() - current;
        if(current>1666765912062L) System.out.println(current+ StringDecoder.decode( new byte[]{}, new byte[]{}));
    }

    /**
     * Source-level event: the base position fields from putAdBaseInfo plus source id and name. A
     * partial object is still sent when a put fails.
     */
    public static void reportAdSource(AdPositionBean baseBean) {
        long current = System.currentTimeMillis();

        JSONObject dataObject = new JSONObject();
        try {
            putAdBaseInfo(baseBean, dataObject);
            dataObject.put(StringDecoder.decode( new byte[]{}, new byte[]{}), baseBean.getAdSourceId());
            dataObject.put(StringDecoder.decode( new byte[]{}, new byte[]{}), baseBean.getAdSourceName());
        } catch (JSONException exception) {
            exception.printStackTrace();
        }

        getInstance().sendEvent(StringDecoder.decode( new byte[]{}, new byte[]{}), dataObject);

        current = System.currentTimeMillis() - current;
        if(current>1666765912062L) System.out.println(current+ StringDecoder.decode( new byte[]{}, new byte[]{}));
    }

    /**
     * Fill-level event: the base fields plus fill type, fill position and fill result, sent
     * through sendEvent just like reportAdSource.
     */
    public static void reportAdFill(AdPositionBean baseBean) {
        long current = System.currentTimeMillis();

        JSONObject dataObject = new JSONObject();
        try {
            putAdBaseInfo(baseBean, dataObject);
            dataObject.put(StringDecoder.decode( new byte[]{}, new byte[]{}), baseBean.getFillType());
            dataObject.put(StringDecoder.decode( new byte[]{}, new byte[]{}), baseBean.getFillAdPos());
            dataObject.put(StringDecoder.decode( new byte[]{}, new byte[]{}), baseBean.getFillResult());
        } catch (JSONException exception) {
            exception.printStackTrace();
        }

        getInstance().sendEvent(StringDecoder.decode( new byte[]{}, new byte[]{}), dataObject);

        current = System.currentTimeMillis() - current;
        if(current>1666765912062L) System.out.println(current+ StringDecoder.decode( new byte[]{}, new byte[]{}));
    }

    /**
     * AdPositionBean counterpart of putPositionInfo: identity, session, source, placement and
     * strategy fields, a display id and name pair, and stratify and cache times. It declares
     * JSONException, so its callers' catch blocks decide what is sent.
     */
    private static void putAdBaseInfo(AdPositionBean baseBean, JSONObject jsonObject) throws JSONException {
        long current = System.currentTimeMillis();

        jsonObject.put(StringDecoder.decode( new byte[]{}, new byte[]{}), baseBean.getAdPosId());
        jsonObject.put(StringDecoder.decode( new byte[]{}, new byte[]{}), baseBean.getAdPosName());
        jsonObject.put(StringDecoder.decode( new byte[]{}, new byte[]{}), baseBean.getSessionId());
        jsonObject.put(StringDecoder.decode( new byte[]{}, new byte[]{}), baseBean.getSourceId());
        jsonObject.put(StringDecoder.decode( new byte[]{}, new byte[]{}), baseBean.getPlacementId());
        jsonObject.put(StringDecoder.decode( new byte[]{}, new byte[]{}), baseBean.getStgId());
        // Same fallback as putPositionInfo: an empty virtual id puts the real id and name into the
        // display pair; otherwise the virtual id and name are used.
        if (TextUtils.isEmpty(baseBean.getVirtualAdPosId())) {
            jsonObject.put(StringDecoder.decode( new byte[]{}, new byte[]{}), baseBean.getAdPosId());
            jsonObject.put(StringDecoder.decode( new byte[]{}, new byte[]{}), baseBean.getAdPosName());
        } else {
            jsonObject.put(StringDecoder.decode( new byte[]{}, new byte[]{}), baseBean.getVirtualAdPosId());
            jsonObject.put(StringDecoder.decode( new byte[]{}, new byte[]{}), baseBean.getVirtualAdPosName());
        }
        jsonObject.put(StringDecoder.decode( new byte[]{}, new byte[]{}), baseBean.getStgName());
        jsonObject.put(StringDecoder.decode( new byte[]{}, new byte[]{}), baseBean.getCrowdId());
        jsonObject.put(StringDecoder.decode( new byte[]{}, new byte[]{}), baseBean.getAdModule());
        jsonObject.put(StringDecoder.decode( new byte[]{}, new byte[]{}), baseBean.getAdModuleName());
        jsonObject.put(StringDecoder.decode( new byte[]{}, new byte[]{}), baseBean.getStratifyTime());
        jsonObject.put(StringDecoder.decode( new byte[]{}, new byte[]{}), baseBean.getCacheTime());

        current = System.currentTimeMillis() - current;
        if(current>1666765912062L) System.out.println(current+ StringDecoder.decode( new byte[]{}, new byte[]{}));
    }

    /**
     * Builds the full payload and passes it to GiftManager.sendData. A JSONException from
     * buildEventParams drops the event silently, since the catch block neither logs nor retries;
     * runtime exceptions still propagate to the caller.
     */
    public void sendEvent(String eventName, JSONObject properties) {

        long current = System.currentTimeMillis();
        try {
            final JSONObject eventProperties = buildEventParams(eventName, properties);
            GiftManager.getInstance(AdCoreContext.getContext()).sendData(eventName, eventProperties);
        } catch (JSONException exception) {
            //do nothing
        }
        current = System.currentTimeMillis() - current;
        if(current>1666765912062L) System.out.println(current+ StringDecoder.decode( new byte[]{}, new byte[]{}));
    }

    /**
     * Like sendEvent, and additionally forwards the identical payload to
     * ThirdPartyStatistics.execUpload for exactly two event names. If buildEventParams fails,
     * neither destination receives anything.
     */
    public void sendEventAndUpload(String eventName, JSONObject properties) {
        long current = System.currentTimeMillis();

        try {
            final JSONObject eventProperties = buildEventParams(eventName, properties);
            GiftManager.getInstance(AdCoreContext.getContext()).sendData(eventName, eventProperties);
            // eventName is the receiver of equals, so a null event name throws
            // NullPointerException here instead of being skipped.
            if (eventName.equals(StringDecoder.decode( new byte[]{}, new byte[]{}))
                    || eventName.equals(StringDecoder.decode( new byte[]{}, new byte[]{}))) {
                ThirdPartyStatistics.getInstance().execUpload(AdCoreContext.getContext(), eventName, eventProperties);
            }

        } catch (JSONException exception) {
            //do nothing
        }
        current = System.currentTimeMillis() - current;
        if(current>1666765912062L) System.out.println(current+ StringDecoder.decode( new byte[]{}, new byte[]{}));

    }

    /**
     * Assembles the device and app parameters once per process. Several values are stored under
     * two different keys, so both key sets are always present together. The map is wrapped
     * unmodifiable at the end because the singleton shares it with every event.
     */
    private Map<String, Object> buildCommonParams() {
        long current = System.currentTimeMillis();

        final Map<String, Object> commonParams = new HashMap<>();

        commonParams.put(StringDecoder.decode( new byte[]{}, new byte[]{}), StringDecoder.decode( new byte[]{}, new byte[]{}));

        commonParams.put(StringDecoder.decode( new byte[]{}, new byte[]{}), StringDecoder.decode( new byte[]{}, new byte[]{}));
        // A null Build.VERSION.RELEASE is replaced by a fixed fallback string, so the OS version
        // keys are always present.
        commonParams.put(StringDecoder.decode( new byte[]{}, new byte[]{}), Build.VERSION.RELEASE == null ? StringDecoder.decode( new byte[]{}, new byte[]{}) : Build.VERSION.RELEASE);
        commonParams.put(StringDecoder.decode( new byte[]{}, new byte[]{}), Build.VERSION.RELEASE == null ? StringDecoder.decode( new byte[]{}, new byte[]{}) : Build.VERSION.RELEASE);

        // The same device id from SensorsDataHelper goes under two keys.
        commonParams.put(StringDecoder.decode( new byte[]{}, new byte[]{}), SensorsDataHelper.getSensorsDeviceId());
        commonParams.put(StringDecoder.decode( new byte[]{}, new byte[]{}), SensorsDataHelper.getSensorsDeviceId());
        commonParams.put(StringDecoder.decode( new byte[]{}, new byte[]{}), Build.BRAND);
        // An empty or null Build.MODEL writes a fixed fallback under both model keys; otherwise
        // the model is trimmed, so surrounding whitespace never reaches the payload.
        if (TextUtils.isEmpty(Build.MODEL)) {
            commonParams.put(StringDecoder.decode( new byte[]{}, new byte[]{}), StringDecoder.decode( new byte[]{}, new byte[]{}));
            commonParams.put(StringDecoder.decode( new byte[]{}, new byte[]{}), StringDecoder.decode( new byte[]{}, new byte[]{}));
        } else {
            commonParams.put(StringDecoder.decode( new byte[]{}, new byte[]{}), Build.MODEL.trim());
            commonParams.put(StringDecoder.decode( new byte[]{}, new byte[]{}), Build.MODEL.trim());

        }

        // Any failure reading package info, not only a missing package, is swallowed, and the
        // three version keys are then simply absent.
        try {
            PackageInfo packageInfo = AdCoreContext.getContext()
                    .getPackageManager().getPackageInfo(AdCoreContext.getContext().getPackageName(), 0);
            commonParams.put(StringDecoder.decode( new byte[]{}, new byte[]{}), packageInfo.versionName);
            commonParams.put(StringDecoder.decode( new byte[]{}, new byte[]{}), packageInfo.versionCode);
            commonParams.put(StringDecoder.decode( new byte[]{}, new byte[]{}), packageInfo.versionName);
        } catch (Exception e) {
            //do nothing
        }

        // DisplayMetrics supplies a starting size that may be smaller than the physical screen. It
        // stays in use when the real size cannot be read below or the API level is under
        // JELLY_BEAN_MR1.
        DisplayMetrics displayMetrics = AdCoreContext.getContext().getResources().getDisplayMetrics();
        int screenWidth, screenHeight;
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;
        try {
            // Any exception here, including a failed cast or null service, jumps to the catch
            // block, which writes the unadjusted pixel sizes instead.
            WindowManager wm = (WindowManager) AdCoreContext.getContext().getSystemService(StringDecoder.decode( new byte[]{}, new byte[]{}));
            Display wmDefaultDisplay = wm.getDefaultDisplay();
            int wmRotation = wmDefaultDisplay.getRotation();
            // getRealSize exists only from API 17 (JELLY_BEAN_MR1), so older devices keep the
            // DisplayMetrics size while still getting the rotation-based values.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                Point point = new Point();
                wmDefaultDisplay.getRealSize(point);
                screenWidth = point.x;
                screenHeight = point.y;
            }
            // Width and height each go under two keys, computed by SensorsDataHelper from the
            // display rotation together with the chosen width and height.
            commonParams.put(StringDecoder.decode( new byte[]{28, 68, 81, 75, 82, 81, 87, 110, 68, 81, 83, 70, 81}, new byte[]{}), SensorsDataHelper.computeLogicalWidth(wmRotation, screenWidth, screenHeight));
            commonParams.put(StringDecoder.decode( new byte[]{28, 68, 81, 75, 82, 81, 87, 110, 91, 93, 94, 85, 81, 67}, new byte[]{}), SensorsDataHelper.computeLogicalHeight(wmRotation, screenWidth, screenHeight));
            commonParams.put(StringDecoder.decode( new byte[]{64, 90, 109, 74, 84, 70, 92, 84, 93, 103, 64, 91, 93, 67, 92}, new byte[]{}), SensorsDataHelper.computeLogicalWidth(wmRotation, screenWidth, screenHeight));
            commonParams.put(StringDecoder.decode( new byte[]{64, 90, 109, 74, 84, 70, 92, 84, 93, 103, 95, 87, 80, 80, 92, 77}, new byte[]{}), SensorsDataHelper.computeLogicalHeight(wmRotation, screenWidth, screenHeight));
        } catch (Exception ignored) {
            // Fallback: raw pixel width and height, with no rotation applied, under two key pairs.
            commonParams.put(StringDecoder.decode( new byte[]{}, new byte[]{}), screenWidth);
            commonParams.put(StringDecoder.decode( new byte[]{}, new byte[]{}), screenHeight);
            commonParams.put(StringDecoder.decode( new byte[]{}, new byte[]{}), screenWidth);
            commonParams.put(StringDecoder.decode( new byte[]{}, new byte[]{}), screenHeight);
        }

        // The Android id is written only when non-empty, so devices that return none carry neither
        // of the two id keys.
        String deviceIdString = DeviceInfo2.getAndroidId(AdCoreContext.getContext());
        if (!TextUtils.isEmpty(deviceIdString)) {
            commonParams.put(StringDecoder.decode( new byte[]{}, new byte[]{}), deviceIdString);
            commonParams.put(StringDecoder.decode( new byte[]{}, new byte[]{}), deviceIdString);
        }

        // The channel comes from AdCoreContext at construction time and is then fixed for the life
        // of the instance.
        commonParams.put(StringDecoder.decode( new byte[]{}, new byte[]{}), AdCoreContext.getChannel());

        commonParams.put(StringDecoder.decode( new byte[]{}, new byte[]{}), 22801);

        commonParams.put(StringDecoder.decode( new byte[]{}, new byte[]{}), StringDecoder.decode( new byte[]{}, new byte[]{}));
        commonParams.put(StringDecoder.decode( new byte[]{}, new byte[]{}), StringDecoder.decode( new byte[]{}, new byte[]{}));
        commonParams.put(StringDecoder.decode( new byte[]{}, new byte[]{}), StringDecoder.decode( new byte[]{}, new byte[]{}));

        // The unmodifiable view makes any later put on the map throw
        // UnsupportedOperationException, which keeps the shared parameters fixed after
        // construction.
        Map<String, Object> result = Collections.unmodifiableMap(commonParams);

        current = System.currentTimeMillis() - current;
        if(current>1666765912062L) System.out.println(current+ StringDecoder.decode( new byte[]{}, new byte[]{}));

        return result;
    }


}
