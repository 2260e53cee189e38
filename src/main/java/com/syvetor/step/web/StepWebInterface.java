/*
 * Exposes methods to a DSBridge web view so page scripts can use shake detection, vibration, step
 * counting, step upload, location and stored step data. Each call takes a JSON message and, where
 * it answers, sends JSON text back through a CompletionHandler. setProgressData is used for
 * repeated pushes such as shake events and step changes, and complete for single answers. Most
 * replies carry a decoded status key set to 1 on success and 0 on failure. The onCreate and
 * onDestroy hooks do nothing.
 */
package com.syvetor.step.web;

import android.os.Vibrator;
import android.webkit.JavascriptInterface;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.basis.componentprovider.web.WebInterfaceProvider;
import com.syvetor.basis.utils.AppContext;
import com.syvetor.step.location.AddressBean;
import com.syvetor.step.location.AddressCallback;
import com.syvetor.step.location.LocationHelper;
import com.syvetor.step.step.StepCounterManager;
import com.syvetor.vipgift.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ShakeDetector;
import unnamed.StepUploadRequest;

import wendu.dsbridge.CompletionHandler;
import wendu.dsbridge.DWebView;

public class StepWebInterface implements WebInterfaceProvider {

    /**
     * Created lazily by the first registerShakeListener call and kept for later stop calls; it
     * stays null until then.
     */
    private ShakeDetector shake;

    @JavascriptInterface
    public void registerShakeListener(JSONObject msg, CompletionHandler handler) {
        // On a later register the same detector is started again rather than a new one being
        // created.
        if (shake == null) {
            shake = new ShakeDetector();
        }
        shake.start(()-> {
            try {
                JSONObject json = new JSONObject();
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}),1);
                // setProgressData keeps the handler open, so each shake can push another message
                // to the page.
                handler.setProgressData(json.toString());
            } catch (JSONException e) {
            }
        });

    }

    @JavascriptInterface
    public void unregisterShakeListener(JSONObject msg) {
        // Stopping before any register returns without doing anything.
        if (shake == null) {
            return;
        }
        shake.stop();
    }

    @JavascriptInterface
    public void vibrate(JSONObject msg) {
        Vibrator vibrator = (Vibrator) AppContext.getContext().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The duration comes from the message, falling back to 200 when the key is absent or not a
        // number.
        vibrator.vibrate(msg.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 200));
    }

    @JavascriptInterface
    public void getCurrentStep(JSONObject msg, CompletionHandler handler) {

        // Each call adds another listener, and every step change is pushed as progress data.
        StepCounterManager.Companion.getInstance().addListener(new StepCounterManager.OnStepChangeListener() {
            @Override
            public void onChangeStepCounter(int currentStep) {
                try {
                    JSONObject obj = new JSONObject();
                    obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), currentStep);
                    handler.setProgressData(obj.toString());
                } catch (JSONException e) {
                }
            }
        });
    }

    @JavascriptInterface
    public void uploadCurrentStep(JSONObject msg, CompletionHandler handler) {
        // Unlike getCurrentStep this calls registerListener, and each step change starts an upload
        // that completes the handler with 1 on success or 0 on a network error.
        StepCounterManager.Companion.getInstance().registerListener(new StepCounterManager.OnStepChangeListener() {
            @Override
            public void onChangeStepCounter(int currentStep) {
                try {
                    StepUploadRequest.getInstance().uploadStep(currentStep,(jsonObject->{
                        try {
                            JSONObject obj = new JSONObject();
                            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
                            handler.complete(obj.toString());
                        } catch (JSONException e) {
                        }
                    }),(volleyError -> {
                        try {
                            JSONObject obj = new JSONObject();
                            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
                            handler.complete(obj.toString());
                        } catch (JSONException e) {
                        }
                    }));
                } catch (Exception e) {
                    // An exception thrown before the request is sent also answers 0, so the page
                    // gets a result either way.
                    try {
                        JSONObject obj = new JSONObject();
                        obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
                        handler.complete(obj.toString());
                    } catch (JSONException ex) {
                    }
                }
            }
        });
    }

    @JavascriptInterface
    public void autoLocate(JSONObject msg,CompletionHandler handler) {
        // Base info defaults to on and detail info to off when the message omits them.
        boolean getBaseInfo = msg.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        boolean getDetailInfo = msg.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        LocationHelper.Companion.getInstance().requestLocation(ActivityUtils.getTopActivity(),getBaseInfo,getDetailInfo,new AddressCallback() {
            @Override
            public void onSuccess(AddressBean addressBean) {
                try {
                    JSONObject obj = new JSONObject();
                    obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
                    // The bean is serialized with fastjson and reparsed into an org.json object,
                    // so it nests as an object rather than as a string.
                    obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}),new JSONObject(JSON.toJSONString(addressBean)));
                    handler.complete(obj.toString());
                } catch (JSONException e) {
                }
            }

            @Override
            public void onError(int code) {
                try {
                    JSONObject obj = new JSONObject();
                    obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
                    // The error code from LocationHelper is passed through next to the 0 status.
                    obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), code);
                    handler.complete(obj.toString());
                } catch (JSONException e) {
                }
            }
        });
    }


    @JavascriptInterface
    public void getLocalStepData(JSONObject msg,CompletionHandler handler) {
        // The step data is returned as fastjson text with no status key, unlike the other replies.
        StepCounterManager.Companion.getInstance().refreshSteps((StepCounterManager.OnStepCountListener) stepCountBean -> handler.complete(JSON.toJSONString(stepCountBean)));
    }

    @Override
    public void onCreate(DWebView webView) {
    }

    @Override
    public void onDestroy(DWebView webView) {

    }
}
