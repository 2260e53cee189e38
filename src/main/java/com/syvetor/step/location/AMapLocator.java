/*
 * Wraps a one-shot AMap location fix and an IP-based city lookup behind a process-wide singleton.
 * start must run before requestLocation: it marks the privacy terms as shown and agreed, then
 * builds the client whose listener is onLocated. requestLocation stores the flags and callback,
 * shows the loading dialog if asked, and starts a fix. onLocated hands the outcome to
 * onLocationResult. The flags and the callback are shared instance state, so a second request
 * overwrites the first one's.
 */
package com.syvetor.step.location;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.LogUtils;
import com.syvetor.step.location.dialog.WeatherLocateFailureDialog;
import com.syvetor.step.location.dialog.WeatherLocateLoadingDialog;
import com.syvetor.vipgift.StringDecoder;

import org.json.JSONObject;

import unnamed.GiftApi;
import unnamed.ThreadDispatcher;

public class AMapLocator {

    /**
     * volatile so that the double-checked lazy init in getInstance publishes a fully built object
     * to other threads.
     */
    private static volatile AMapLocator instance;
    /**
     * These two per-request flags are set by requestLocation and go back to true through
     * resetFlags after a callback delivery.
     */
    private boolean showLoading = true;
    private boolean toastOnFailure = true;
    /**
     * Only the latest request's callback is held; it is cleared after each delivery.
     */
    private LocationCallback callback;
    private AMapLocationClient locationClient;
    private WeatherLocateLoadingDialog loadingDialog;
    private WeatherLocateFailureDialog failureDialog;

    private AMapLocator() {
    }

    public static AMapLocator getInstance() {
        if (instance == null) {
            synchronized (AMapLocator.class) {
                if (instance == null) {
                    instance = new AMapLocator();
                }
            }
        }
        return instance;
    }

    public void start() {
        initClient();
        cleanup();
    }

    private void initClient() {
        // Privacy is reported as shown and agreed before the client is built; the constructor is
        // declared to throw, hence the try around it.
        AMapLocationClient.updatePrivacyShow(
                AppContext.getContext(), true, true
        );
        AMapLocationClient.updatePrivacyAgree(
                AppContext.getContext(), true
        );
        try {
            locationClient = new AMapLocationClient(AppContext.getContext());
        } catch (Exception e) {

        }
        if (locationClient != null) {
            locationClient.setLocationListener(this::onLocated);
            locationClient.setLocationOption(createOption());
        }

    }

    /**
     * Error code 0 means a successful fix; any other code is logged and reported as failure. A
     * null location reaches neither branch, but the client is still stopped.
     */
    private void onLocated(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                onLocationResult(true, aMapLocation);
            } else {
                LogUtils.e(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                                + aMapLocation.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + aMapLocation.getErrorInfo());
                onLocationResult(false, null);
            }
        }
        locationClient.stopLocation();
    }

    /**
     * Example: requestLocation(ctx, false, false, cb) skips the dialog and sends both success and
     * failure straight to cb.
     */
    public void requestLocation(Context context, boolean showLoading, boolean toastOnFailure, LocationCallback callback) {

        this.showLoading = showLoading;
        this.toastOnFailure = toastOnFailure;
        this.callback = callback;
        if (showLoading) {
            showLoadingDialog(context);
        }

        startLocation();
    }

    private void showLoadingDialog(Context context) {
        loadingDialog = new WeatherLocateLoadingDialog(context);
        loadingDialog.show();
    }


    private void showLocateFailedToast(Context context) {
        ToastUtils.showShort(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void startLocation() {
        locationClient.startLocation();
    }

    /**
     * Four outcomes. Success with the dialog shows the area name, then delivers after 1000 ms on
     * the main thread. Success without the dialog delivers at once. Failure first dismisses any
     * dialog, then either toasts or calls onFailure.
     */
    public void onLocationResult(boolean success, AMapLocation location) {

        if (!showLoading && !toastOnFailure) {
            LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (success && location != null) {
            if (showLoading) {
                showLocateSuccess(location.getAoiName());
                // The one-second wait leaves the dialog's success state on screen before
                // finishWithLocation closes it and delivers.
                ThreadDispatcher.postToMainDelayed(() -> finishWithLocation(location), 1000);
            } else {
                deliverLocation(location);
            }
        } else {
            if (showLoading) {
                dismissLoading();
            }
            if (toastOnFailure) {
                // The toast uses the top activity, not the requesting context. On this path the
                // callback is neither called nor cleared, and the flags stay as they were.
                showLocateFailedToast(ActivityUtils.getTopActivity());
            } else {
                deliverFailure();
            }
        }
    }

    private void finishWithLocation(AMapLocation location) {
        dismissLoading();
        deliverLocation(location);
    }

    /**
     * Every failure path reports code 3: a transport or parse failure, or an adcode equal to a
     * fixed value. The area code is a fixed prefix joined to the returned adcode.
     */
    public void locateByIp(AddressCallback callback) {
        requestIpInfo(new IpLocateCallback() {
            @Override
            public void onSuccess(IpLocateResponse response) {
                if (TextUtils.equals(response.adcode, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    callback.onError(3);
                    return;
                }
                AddressBean addressBean = new AddressBean();
                addressBean.type = AddressBean.TYPE_IP;
                addressBean.areaType = AddressBean.AREA_TYPE_AMAP;
                addressBean.city = response.city;
                addressBean.areaCode = StringDecoder.decode(new byte[]{}, new byte[]{}) + response.adcode;
                addressBean.province = response.province;
                // use the center of the returned rectangle as the coordinates
                if (!TextUtils.isEmpty(response.rectangle)) {
                    // The rectangle holds two corner points, and each must split into exactly two
                    // numbers or the coordinates stay unset. Example: corners 116.0/39.8 and
                    // 116.6/40.2 give longitude 116.3 and latitude 40.0.
                    String[] split = response.rectangle.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (split.length == 2) {
                        String[] split1 = split[0].split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        String[] split2 = split[1].split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (split1.length == 2 && split2.length == 2) {
                            try {
                                // If a parse throws, the address is still delivered; longitude may
                                // already be set while latitude is not.
                                addressBean.longitude = (Double.parseDouble(split1[0]) + Double.parseDouble(split2[0])) / 2;
                                addressBean.latitude = (Double.parseDouble(split1[1]) + Double.parseDouble(split2[1])) / 2;
                            } catch (NumberFormatException ignored) {

                            }
                        }
                    }
                }

                callback.onSuccess(addressBean);
            }

            @Override
            public void onFailure() {
                callback.onError(3);

            }
        });
    }

    /**
     * An exception thrown while issuing the request is mapped to onFailure, the same as a network
     * error.
     */
    private void requestIpInfo(IpLocateCallback ipCallback) {
        try {
            GiftApi.getInstance().fetchData(jsonObject -> {
                parseIpResponse(ipCallback, jsonObject);
            }, error -> {
                onIpError(ipCallback, error);
            });
        } catch (Exception e) {
            e.printStackTrace();
            ipCallback.onFailure();
        }
    }

    private static void parseIpResponse(IpLocateCallback ipCallback, JSONObject
            jsonObject) {
        // A null object fails. So does one whose named field does not equal the expected value;
        // only a matching object is parsed into IpLocateResponse.
        if (jsonObject != null && StringDecoder.decode(new byte[]{}, new byte[]{})
                .equals(jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{})))) {
            IpLocateResponse response = JSON.parseObject(jsonObject.toString(), IpLocateResponse.class);
            if (response == null) {
                ipCallback.onFailure();
            } else {
                ipCallback.onSuccess(response);
            }
        } else {
            ipCallback.onFailure();
        }
    }

    private static void onIpError(IpLocateCallback ipCallback, VolleyError volleyError
    ) {
        ipCallback.onFailure();
    }

    /**
     * Asks for a single high-accuracy fix with address data and the latest result. Mock locations
     * are accepted, the HTTP timeout is 20000 ms, and the location cache is off.
     */
    private AMapLocationClientOption createOption() {
        AMapLocationClientOption options = new AMapLocationClientOption();
        options.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        options.setOnceLocation(true);
        options.setOnceLocationLatest(true);
        options.setNeedAddress(true);
        options.setMockEnable(true);
        options.setHttpTimeOut(20000);
        options.setLocationCacheEnable(false);
        return options;
    }

    private void showLocateSuccess(String aoiName) {
        if (null != loadingDialog) {
            loadingDialog.locateSuccess(aoiName);
        }
    }

    /**
     * Nulling the dialog makes a later dismiss or showLocateSuccess a no-op.
     */
    private void dismissLoading() {
        if (null != loadingDialog) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * After calling the stored callback, clears it and restores the default flags for the next
     * request.
     */
    private void deliverLocation(AMapLocation location) {
        if (null != callback) {
            callback.onSuccess(location);

            clearCallback();
            resetFlags();

        }
    }

    private void deliverFailure() {
        if (null != callback) {
            callback.onFailure();

            clearCallback();
            resetFlags();

        }
    }

    private void resetFlags() {
        showLoading = true;
        toastOnFailure = true;
    }

    public void clearCallback() {
        this.callback = null;
    }

    private void cleanup() {
    }

    public interface LocationCallback {
        void onSuccess(AMapLocation location);

        void onFailure();
    }
}
