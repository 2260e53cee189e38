/*
 * Obtains an ad code for the device, sets it on the ad core, stores it in shared preferences and
 * reports the first fetch result to the analytics tracker once. init chooses one of four paths:
 * apply a cached code at once and refresh it in the background; refresh in the background when the
 * retry flag is stored; leave alone a first fetch already under way; or start a first fetch whose
 * result is applied and reported. fetchAndApply chooses between the OpenId loader and
 * ConfigFetcher based on manufacturer, privacy state and config. State shared across calls
 * includes the cached code, the persisted reported and retry flags, the per-instance requested
 * flag and the static requestStartTime.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdConfig;
import com.telmeno.core.adcore.core.AdCoreContext;
import com.telmeno.core.base.utils.ConfigFetcher;
import com.telmeno.core.deviceActivate.DeviceActivator;
import com.telmeno.core.privacyAgreement.state.PrivacyChecker;
import com.telmeno.core.sensorsdata.SensorsTracker;

import org.json.JSONException;
import org.json.JSONObject;

public class AdCodeLoader {
    /**
     * Volatile so that the double-checked locking in getInstance hands other threads a fully built
     * instance.
     */
    private static volatile AdCodeLoader instance = null;
    /**
     * Preferences holding the cached code, the reported flag and the retry flag across launches.
     * The file name and every key come from StringDecoder.decode at each use.
     */
    private SharedPrefsHelper prefStore;
    /**
     * Loaded in the constructor and updated only by a refresh result. applyAdCode stores a code to
     * preferences but does not set this field.
     */
    private String cachedAdCode;
    /**
     * Per-instance guard so that requestOnce starts at most one background refresh.
     */
    private boolean requested = false;
    /**
     * Persisted. Once true, reportResult still logs but sends no further tracker event and writes
     * no flags, on this launch or later ones.
     */
    private boolean reported;
    /**
     * Persisted. Set when a reported first fetch ends with code 500 while the network is
     * connected, and it sends a later init with no cached code down the retry path.
     */
    private boolean needsRetry;
    /**
     * -1 means no first fetch is in progress. init sets it to elapsedRealtime when it starts one,
     * and reportResult resets it. Because it is static, all instances share it.
     */
    static long requestStartTime = -1;

    /**
     * Reads the persisted state. reported and needsRetry default to false when their keys are
     * absent, and cachedAdCode is whatever getString returns for its key.
     */
    public AdCodeLoader(Context context) {
        prefStore = new SharedPrefsHelper(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        cachedAdCode = prefStore.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        reported = prefStore.getBooleanOrDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        needsRetry = prefStore.getBooleanOrDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }
    /**
     * Only the context passed to the first call builds the instance; contexts passed later are
     * ignored.
     */
    public static AdCodeLoader getInstance(Context context) {
        long millis = System.currentTimeMillis();
        if (instance == null) {
            synchronized (AdCodeLoader.class) {
                if (instance == null) {
                    instance = new AdCodeLoader(context);
                }
            }
        }
        // Measures this call's own duration and prints it only above the fixed threshold. Each
        // method repeats this pattern, and it has no effect on results.
        long currentTimeMillis = System.currentTimeMillis() - millis;
        if (currentTimeMillis > 1666765912171L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    public void init(final Context context, final Runnable runnable) {
        long millis = System.currentTimeMillis();
        // Cached path: the code is applied and runnable runs synchronously before any network
        // call. Then one background refresh updates the cache for later use, without running
        // runnable again.
        if (!TextUtils.isEmpty(cachedAdCode)) {
            AdLog.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedAdCode);
            applyAdCode(cachedAdCode, runnable);
            requestOnce(context);
        } else if (needsRetry) {
            AdLog.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            DeviceActivator.getInstance().updateState(4);
            requestOnce(context);
        } else if (requestStartTime != -1) {
            long currentTimeMillis = System.currentTimeMillis() - millis;
            if (currentTimeMillis > 1666765912171L) {
                System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        } else {
            // Marks a first fetch as in progress and records its start, which reportResult uses to
            // work out the duration.
            requestStartTime = SystemClock.elapsedRealtime();
            fetchAndApply(context, false, runnable);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - millis;
        if (currentTimeMillis2 > 1666765912171L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * A second call finds requested true and does nothing. The refresh passes no runnable, and
     * refreshOnly suppresses both reporting and the activation-state change.
     */
    private void requestOnce(Context context) {
        long millis = System.currentTimeMillis();
        if (!requested) {
            requested = true;
            fetchAndApply(context, true, null);
        }
        long currentTimeMillis = System.currentTimeMillis() - millis;
        if (currentTimeMillis > 1666765912171L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * With refreshOnly true, a success only updates AdCoreContext, cachedAdCode and the stored
     * code, and a failure is ignored. With it false, the result is reported, and then the code is
     * applied (running runnable) or activation state is set to 4.
     */
    private void fetchAndApply(final Context context, final boolean refreshOnly, final Runnable runnable) {
        long millis = System.currentTimeMillis();
        final AdConfig config = AdCoreContext.getConfig();
        // The ConfigFetcher branch runs when isNetworkAllowed returns true, or when there is no
        // config or its OpenId config string is empty. The OpenId loader is started with that
        // string, so it is used only when the string is present.
        if (isNetworkAllowed() || config == null || TextUtils.isEmpty(config.getOpenIdConfig())) {
            String manufacturer = Build.MANUFACTURER;
            // A null manufacturer is replaced by a decoded default; otherwise the value is
            // trimmed. The comparisons ignore case.
            String brand = manufacturer == null ? StringDecoder.decode(new byte[]{}, new byte[]{}) : manufacturer.trim();
            // For the two manufacturer names matched here, no fetch is made. A first fetch reports
            // code 1008611 and sets state 4 without running runnable, and a refresh does nothing.
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(brand) || StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(brand)) {
                if (!refreshOnly) {
                    reportResult(context, 1008611, "");
                    DeviceActivator.getInstance().updateState(4);
                }
            } else {
                new ConfigFetcher(new ConfigFetcher.Callback() {
                    @Override
                    public void onSuccess(String adCode) {
                        long currentTimeMillis = System.currentTimeMillis();
                        // The refresh result goes straight into AdCoreContext, the field and
                        // preferences, with no report and no activation-state change.
                        if (refreshOnly) {
                            AdCoreContext.setAdCode(adCode);
                            cachedAdCode = adCode;
                            prefStore.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), adCode);
                        } else {
                            // Reporting first resets requestStartTime. Then the code is applied
                            // and runnable runs.
                            reportResult(context, 200, adCode);
                            applyAdCode(adCode, runnable);
                        }
                        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                        if (currentTimeMillis2 > 1666765912170L) {
                            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onFailure(int code) {
                        long currentTimeMillis = System.currentTimeMillis();
                        // A failed refresh is dropped, and any cached code stays in use.
                        if (!refreshOnly) {
                            reportResult(context, code, "");
                            DeviceActivator.getInstance().updateState(4);
                        }
                        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                        if (currentTimeMillis2 > 1666765912170L) {
                            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }).fetch(context);
            }
        } else {
            // Reached only with a non-null config whose OpenId config string is non-empty. The
            // success and failure handling match the ConfigFetcher callbacks.
            new OpenIdLoader(new OpenIdLoader.OpenIdCallback() {
                @Override
                public void onSuccess(String adCode) {
                    long currentTimeMillis = System.currentTimeMillis();
                    if (refreshOnly) {
                        AdCoreContext.setAdCode(adCode);
                        cachedAdCode = adCode;
                        prefStore.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), adCode);
                    } else {
                        reportResult(context, 200, adCode);
                        applyAdCode(adCode, runnable);
                    }
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis2 > 1666765912170L) {
                        System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onFailure(final int code) {
                    long currentTimeMillis = System.currentTimeMillis();
                    if (!refreshOnly) {
                        reportResult(context, code, "");
                        DeviceActivator.getInstance().updateState(4);
                    }
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis2 > 1666765912170L) {
                        System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }).start(context, config.getOpenIdConfig());
        }
        long currentTimeMillis2 = System.currentTimeMillis() - millis;
        if (currentTimeMillis2 > 1666765912171L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // true means the fallback fetcher is used instead of the OpenId loader
    private boolean isNetworkAllowed() {
        // Checks in order. Three manufacturer names give true. A fourth gives false only when
        // config is non-null and has OpenId enabled, and true otherwise, including when config is
        // null. For any other manufacturer the result is true when PrivacyChecker reports a
        // restriction, and false otherwise.
        String brand;
        long millis = System.currentTimeMillis();
        String manufacturer = Build.MANUFACTURER;
        if (manufacturer == null) {
            brand = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            brand = manufacturer.trim();
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(brand) || StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(brand) || StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(brand)) {
            long currentTimeMillis = System.currentTimeMillis() - millis;
            if (currentTimeMillis > 1666765912171L) {
                System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        AdConfig config = AdCoreContext.getConfig();
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(brand)) {
            if (config != null && config.isOpenIdEnabled()) {
                long currentTimeMillis2 = System.currentTimeMillis() - millis;
                if (currentTimeMillis2 > 1666765912171L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            long currentTimeMillis3 = System.currentTimeMillis() - millis;
            if (currentTimeMillis3 > 1666765912171L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        } else if (PrivacyChecker.isPrivacyRestricted()) {
            long currentTimeMillis4 = System.currentTimeMillis() - millis;
            if (currentTimeMillis4 > 1666765912171L) {
                System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        } else {
            long currentTimeMillis5 = System.currentTimeMillis() - millis;
            if (currentTimeMillis5 > 1666765912171L) {
                System.out.println(currentTimeMillis5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }

    /**
     * The code is set on AdCoreContext before runnable runs, so the runnable can read it. If
     * runnable throws, the code is not stored and activation state 3 is not set.
     */
    private void applyAdCode(String adCode, Runnable runnable) {
        long millis = System.currentTimeMillis();
        AdCoreContext.setAdCode(adCode);
        if (runnable != null) {
            runnable.run();
        }
        prefStore.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), adCode);
        DeviceActivator.getInstance().updateState(3);
        long currentTimeMillis = System.currentTimeMillis() - millis;
        if (currentTimeMillis > 1666765912171L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void reportResult(Context context, int code, String adCode) {
        long millis = System.currentTimeMillis();
        // Elapsed milliseconds since init marked the first fetch. For example, a start at 10000
        // and a report at 12500 gives 2500.
        long duration = SystemClock.elapsedRealtime() - requestStartTime;
        AdLog.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + duration + StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + adCode);
        // Reset before the reported check. A later init with no cached code and no retry flag can
        // therefore start another first fetch even when no event is sent.
        requestStartTime = -1;
        // When the result was already reported, only the log line above runs. The retry flag is
        // not set even for code 500.
        if (reported) {
            long currentTimeMillis = System.currentTimeMillis() - millis;
            if (currentTimeMillis > 1666765912171L) {
                System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), duration);
            // success is true only for code 200. With 200 the ad code is added; otherwise a reason
            // string chosen by code is added.
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), code == 200);
            if (code == 200) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adCode);
            } else {
                // Codes 500, 1008615, 1008611, 1008612 and 1008613 each get their own reason text.
                // Any other code keeps the default text assigned first.
                String reason = StringDecoder.decode(new byte[]{}, new byte[]{});
                if (code == 500) {
                    reason = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (code != 1008615) {
                    switch (code) {
                        case 1008611:
                            reason = StringDecoder.decode(new byte[]{}, new byte[]{});
                            break;
                        case 1008612:
                            reason = StringDecoder.decode(new byte[]{}, new byte[]{});
                            break;
                        case 1008613:
                            reason = StringDecoder.decode(new byte[]{}, new byte[]{});
                            break;
                    }
                } else {
                    reason = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), reason);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The event is sent even when a JSONException left json only partly filled.
        SensorsTracker.getInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        // Persisted so that later launches skip the event.
        prefStore.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        reported = true;
        // Only a 500 while the device is connected sets the retry flag. It is persisted, so the
        // next launch's init takes the retry path unless a cached code exists, since that path is
        // checked first.
        if (code == 500 && DeviceInfo2.isNetworkConnected(context)) {
            needsRetry = true;
            prefStore.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - millis;
        if (currentTimeMillis2 > 1666765912171L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
