/*
 * Gathers device and environment signals into a JSON object and POSTs it to a URL built from the
 * host and this controller's function name; sendEvent posts a named event to a URL built the same
 * way. After a device report is handed to NetRequest, the app's first install time is compared
 * with the last reported value; when it differs, the value is saved to shared preferences and a
 * tracking event with the product id and formatted time is sent. The last reported time is loaded
 * once in the constructor and then kept in memory alongside the stored copy. Only sendDeviceInfo
 * hands response listeners to the request; sendEvent passes none, so its result is ignored.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.Response;
import com.blankj.utilcode.util.PhoneUtils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdCoreContext;
import com.telmeno.core.base.net.AppInfoHelper;
import com.telmeno.core.base.net.BaseNetController;
import com.telmeno.core.base.net.NetRequest;
import com.telmeno.core.deviceActivate.DeviceActivator;
import com.telmeno.core.sensorsdata.SensorsTracker;

import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DeviceReportRequest extends BaseNetController {

    /**
     * In-memory copy of the install time last reported, read in the constructor and compared in
     * updateLastReportTime to decide whether a tracking event is due.
     */
    private long lastReportTime;
    private SharedPrefsHelper prefs;

    public DeviceReportRequest(Context context) {
        super(context);

        // The preferences use AdCoreContext's application, not the Context passed to the
        // constructor.
        prefs = new SharedPrefsHelper(AdCoreContext.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        lastReportTime = prefs.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     *  设备信息上报
     */
    public void sendDeviceInfo(Response.Listener<JSONObject> responseListener, Response.ErrorListener errorListener){
        long time = System.currentTimeMillis();
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try{

            JSONObject jsonObject = new JSONObject();
            // The same install time is passed to updateLastReportTime once the request has been
            // issued.
            long firstInstallTime = DeviceInfo2.getFirstInstallTime(mContext);

            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), firstInstallTime);

            String webUserAgent = DeviceInfo2.getWebUserAgent();
            String systemUserAgent = DeviceInfo2.getSystemUserAgent();
            if (!TextUtils.isEmpty(webUserAgent)) {
                // The single-argument URLEncoder.encode uses the platform default charset and
                // turns spaces into '+'.
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), URLEncoder.encode(webUserAgent));
            }
            if (!TextUtils.isEmpty(systemUserAgent)) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), URLEncoder.encode(systemUserAgent));
            }
            // Coordinates are added only when location is enabled in the SDK params and
            // DeviceInfo2 returns a non-null array; elements 0 and 1 go under two separate keys.
            if(AdCoreContext.getParams().isLocationEnabled()){
                double[] locationData = DeviceInfo2.getLocation(mContext);
                if(locationData != null){
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), locationData[0]);
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), locationData[1]);
                }
            }

            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo2.isAdbEnabled(mContext));
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo2.isMockLocationEnabled(mContext));


            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), NetworkCheckUtils.hasNamedNetworkInterface());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), PhoneUtils.isSimCardReady());

            // A null or empty device id leaves the key out entirely; otherwise it is sent as a
            // one-element array.
            String deviceId = DeviceActivator.getInstance().getDeviceId();
            if(!TextUtils.isEmpty(deviceId)) {
                JSONArray deviceIdArray = new JSONArray();
                deviceIdArray.put(deviceId);
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceIdArray);
            }
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo2.isAirplaneModeOn(mContext));

            AdLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + jsonObject.toString());

            NetRequest.requestBuilder(mContext)
                    .setUrl(url)
                    .setParams(jsonObject)
                    .setSuccessListener(responseListener)
                    .setErrorListener(errorListener)
                    .setMethod(Request.Method.POST)
                    .build()
                    .request();

            // This runs as soon as request() returns, regardless of what the listeners later
            // report, so the install time is recorded even if the upload fails.
            updateLastReportTime(firstInstallTime);
        }catch (Exception e){
            e.printStackTrace();
        }
        long afterNetworkTime = System.currentTimeMillis();
        if((afterNetworkTime-time)>1666765912240L){
            System.out.println(afterNetworkTime-time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected String getUrl(String funName) {
        long startTime = System.currentTimeMillis();
        // Combines the host, this class's function name from getFunName and the caller's funName
        // into one URL.
        String url = AppInfoHelper.buildUrl(AppInfoHelper.getHost(), getFunName(), funName);

        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1666765912240L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return url;
    }

    @Override
    protected String getFunName() {
        long startTime = System.currentTimeMillis();
        String funName = StringDecoder.decode(new byte[]{}, new byte[]{});

        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1666765912240L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return funName;
    }

    /**
     * 首次安装时间变化时保存并上报
     */
    private void updateLastReportTime(long firstInstallTimeMillis){
        long time = System.currentTimeMillis();
        // Example: stored 1000 and install time 1000 means nothing happens; install time 2000 sets
        // the field and the preference to 2000 and tracks one event. So the event fires once per
        // change, not once per report.
        if(firstInstallTimeMillis != lastReportTime){
            lastReportTime = firstInstallTimeMillis;
            prefs.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), firstInstallTimeMillis);

            JSONObject properties = new JSONObject();
            try{
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdCoreContext.getProductId());
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DateFormatter.formatMillis(lastReportTime, null));
                SensorsTracker.getInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);
            }catch (JSONException e){
                e.printStackTrace();
            }
        }
        long afterNetworkTime = System.currentTimeMillis();
        if((afterNetworkTime-time)>1666765912240L){
            System.out.println(afterNetworkTime-time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posts a flag set to true together with the event name, then tracks the same event name with
     * the product id.
     */
    public void sendEvent(String event) {

        long time = System.currentTimeMillis();
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), event);
            AdLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + event);
            NetRequest.requestBuilder(mContext)
                    .setUrl(url)
                    .setParams(jsonObject)
                    .setMethod(Request.Method.POST)
                    .build()
                    .request();

            JSONObject properties = new JSONObject();
            try{
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdCoreContext.getProductId());
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), event);
                SensorsTracker.getInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);
            }catch (JSONException e){
                e.printStackTrace();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        long afterNetworkTime = System.currentTimeMillis();
        if((afterNetworkTime-time)>1666765912240L){
            System.out.println(afterNetworkTime-time  + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
