/*
 * Process-wide singleton that turns ad-request and ad-scene events into JSON reports. Each public
 * report method fixes a report type from 0 to 5 and goes either through reportInternal, which
 * passes no extras, or straight to buildAndSend. buildAndSend gathers the scene id, source, type,
 * name, count, the request's source tag and detail, the caller's parameters, a nested extras
 * object with the city, and the positive show and click counters. uploadReport maps the type to an
 * upload key, lifts the extras to the top level and hands the result to ThirdPartyStatistics.
 * sendRequest takes a separate path through AdReportRequest and logs the result with AdLog.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.base.common.ad.SceneAdRequest;
import com.telmeno.core.base.services.ISdkConfigService;
import com.telmeno.core.base.services.ServiceLocator;
import com.telmeno.core.statistics.third_party.ThirdPartyStatistics;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AdStatReporter {

    /**
     * The field is volatile so that the double-checked locking in getInstance never lets another
     * thread see a reference to a half-built reporter.
     */
    private static volatile AdStatReporter instance;
    private Context appContext;
    private AdReportRequest requester;

    private AdStatReporter(Context context) {
        // It keeps only the application context, so an Activity passed by a caller is not retained
        // for the life of the singleton.
        appContext = context.getApplicationContext();
        requester = new AdReportRequest(context.getApplicationContext());
    }

    /**
     * Only the first successful call uses its context; every later call returns the existing
     * instance and ignores the argument.
     */
    public static AdStatReporter getInstance(Context context) {
        long start = System.currentTimeMillis();
        if (instance == null) {
            synchronized (AdStatReporter.class) {
                try {
                    if (instance == null) {
                        instance = new AdStatReporter(context);
                    }
                } catch (Throwable e) {
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1666765913162L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    // The Throwable is rethrown after leaving the lock, so instance stays null and
                    // the next call tries to construct it again.
                    throw e;
                }
            }
        }
        AdStatReporter reporter = instance;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1666765913162L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return reporter;
    }

    /**
     * Reports type 0. sceneAdRequest must not be null, because its scene id is read before
     * anything else.
     */
    public void reportRequest(SceneAdRequest sceneAdRequest, String sourceName, String scene_name, int ad_count, Map<String, Object> extra_data) {
        long start = System.currentTimeMillis();
        reportInternal(sceneAdRequest.getSceneId(), sourceName, scene_name, ad_count, 0, sceneAdRequest, extra_data);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1666765913162L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same as reportRequest, but the caller's extras map goes to buildAndSend and is changed
     * there: the city entry is put into it.
     */
    public void reportRequestWithExtras(SceneAdRequest sceneAdRequest, String sourceName, String scene_name, int ad_count, Map<String, Object> extra_data, Map<String, Object> extras) {
        long start = System.currentTimeMillis();
        buildAndSend(sceneAdRequest.getSceneId(), sourceName, scene_name, ad_count, 0, sceneAdRequest, extra_data, extras);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1666765913162L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports type 1, taking the scene id from the request. Like reportRequest, it needs a
     * non-null request.
     */
    public void reportRequestClick(SceneAdRequest sceneAdRequest,String sourceName, String scene_name, int ad_count,Map<String, Object> extra_data) {
        long start = System.currentTimeMillis();
        reportInternal(sceneAdRequest.getSceneId(), sourceName, scene_name, ad_count, 1, sceneAdRequest, extra_data);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1666765913162L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void reportRequestClickWithExtras(SceneAdRequest sceneAdRequest,String sourceName, String scene_name, int ad_count,Map<String, Object> extra_data, Map<String, Object> extras) {
        long start = System.currentTimeMillis();
        buildAndSend(sceneAdRequest.getSceneId(), sourceName, scene_name, ad_count, 1, sceneAdRequest, extra_data, extras);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1666765913162L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports type 2 with no request object, so no source tag or detail is added. uploadReport has
     * no case for type 2, so this report is built but dropped before upload.
     */
    public void reportScene(String scene_id, String sourceName, String scene_name, int ad_count, Map<String, Object> extra_data) {
        long start = System.currentTimeMillis();
        reportInternal(scene_id, sourceName, scene_name, ad_count, 2, null, extra_data);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1666765913162L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports type 3 with no request object, so the report carries only the explicit arguments and
     * the parameters.
     */
    public void reportSceneFailure(String scene_id, String sourceName, String scene_name, int ad_count, Map<String, Object> extra_data) {
        long start = System.currentTimeMillis();
        reportInternal(scene_id, sourceName, scene_name, ad_count, 3, null, extra_data);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1666765913162L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void reportSceneClick(String scene_id, String sourceName, String scene_name, int ad_count, Map<String, Object> extra_data) {
        long start = System.currentTimeMillis();
        reportInternal(scene_id, sourceName, scene_name, ad_count, 4, null, extra_data);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1666765913162L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports type 5 and uses a fixed decoded source name instead of a caller-supplied one.
     */
    public void reportSceneSimple(String scene_id, String scene_name, int ad_count, Map<String, Object> extra_data) {
        long start = System.currentTimeMillis();
        reportInternal(scene_id, StringDecoder.decode(new byte[]{}, new byte[]{}), scene_name, ad_count, 5, null, extra_data);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1666765913162L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes null extras, so buildAndSend creates a fresh map and no caller map is changed.
     */
    private void reportInternal(String scene_id,String sourceName, String scene_name, int ad_count ,int report_type, SceneAdRequest sceneAdRequest, Map<String, Object> param) {
        long start = System.currentTimeMillis();
        buildAndSend(scene_id, sourceName, scene_name,ad_count ,report_type, sceneAdRequest, param, null);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1666765913162L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void buildAndSend(String scene_id, String sourceName, String scene_name, int ad_count, int report_type, SceneAdRequest sceneAdRequest, Map<String, Object> param, Map<String, Object> extras) {
        long start = System.currentTimeMillis();
        JSONObject report = new JSONObject();
        // A scene id that is null or not a number leaves -1 in the report: "42" becomes 42, while
        // "12a" throws inside parseInt and stays -1.
        int sceneId = -1;
        try {
            sceneId = Integer.parseInt(scene_id);
        } catch (Exception e) {
            //ignore exception
        }
        try {
            report.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sceneId);
            report.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sourceName);
            report.put(StringDecoder.decode(new byte[]{}, new byte[]{}), report_type);
            report.put(StringDecoder.decode(new byte[]{}, new byte[]{}), scene_name);
            // A count of zero or less is sent as an empty string, while a count of 3 is sent as
            // "3".
            report.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ad_count > 0 ? String.valueOf(ad_count) : "");
            // TextUtils.equals tolerates a null sourceName, which simply selects the second
            // decoded value.
            report.put(StringDecoder.decode(new byte[]{}, new byte[]{}), TextUtils.equals(sourceName, StringDecoder.decode(new byte[]{}, new byte[]{})) ?
                    StringDecoder.decode(new byte[]{}, new byte[]{}) :
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (sceneAdRequest != null) {
                report.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sceneAdRequest.getSourceTag());
                report.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sceneAdRequest.getSourceDetail());
            }
            // The caller's parameters are written after the fixed fields, so a parameter with the
            // same key replaces the fixed value.
            if (param != null) {
                for (Map.Entry<String, Object> entry : param.entrySet()) {
                    report.put(entry.getKey(), entry.getValue());
                }
            }
            if (extras == null) {
                extras = new HashMap<>();
            }
            // The city is written last, so it replaces any caller extra with the same key.
            extras.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ServiceLocator.getService(ISdkConfigService.class).getCity());
            JSONObject extraObj = new JSONObject(extras);
            report.put(StringDecoder.decode(new byte[]{}, new byte[]{}), extraObj);
            ISdkConfigService sdkConfigService = ServiceLocator.getService(ISdkConfigService.class);
            int adShowTimes = sdkConfigService.getAdShowTimes(appContext);
            // The show and click counters are added only when positive, so a fresh install with
            // zero counts sends neither field.
            if (adShowTimes > 0) {
                report.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adShowTimes);
            }
            int adClickTimes = sdkConfigService.getAdClickTimes(appContext);
            if (adClickTimes > 0) {
                report.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adClickTimes);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        uploadReport(report, report_type);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1666765913162L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * It picks the upload key from the report type. When that key is empty it returns without
     * uploading; that always happens for type 2, which has no case.
     */
    private void uploadReport(JSONObject report, int report_type) {
        long start = System.currentTimeMillis();
        String key = "";
        switch (report_type) {
            case 0:
                key = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 1:
                key = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 3:
                key = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 4:
                key = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 5:
                key = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
        }
        if (TextUtils.isEmpty(key)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1666765913162L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 如果自定义参数中有键值对，则将其作为单独的数据做上报
        JSONObject extras = report.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (null != extras) {
            // The nested object is removed before its entries are copied, so the values are not
            // sent twice. A copied key that matches a top-level field replaces it.
            report.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
            try {
                Iterator<String> keyIterator = extras.keys();
                while (keyIterator.hasNext()) {
                    String extraKey = keyIterator.next();
                    report.put(extraKey, extras.opt(extraKey));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // 统一由处理三方平台做请求上报
        ThirdPartyStatistics.getInstance().execUpload(appContext, key, report);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1666765913162L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static void logVolleyError(VolleyError volleyError) {
        long start = System.currentTimeMillis();
        // A null message is appended as the text "null" by string concatenation.
        String info = volleyError.getMessage();
        AdLog.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + info);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1666765913162L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only a fixed debug message is logged; the response content is not read.
     */
    private static void logResponse(JSONObject response) {
        long start = System.currentTimeMillis();
        AdLog.debug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1666765913162L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void sendRequest(int reportType, String reportKey, String scene_name, String ad_type, String ad_source) {
        long start = System.currentTimeMillis();
        // The scene name, ad type and ad source fill postRequest's three extra arguments in that
        // order. Success and failure end up in the two logging helpers.
        requester.postRequest(reportType, reportKey, scene_name, ad_type, ad_source,
                response -> logResponse(response),
                error -> logVolleyError(error)
        );
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1666765913162L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
