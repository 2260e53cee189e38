/*
 * Runs a one-shot gift check. When eligible, it waits for a numeric value, requests a result for
 * it from the component provider, uploads that result encrypted, and reports the outcome. onValue
 * may come before or after start. An earlier value is stored in pendingValue; if start finds no
 * value yet, it sets waitingForValue and arms a five-second timer that gives up through onTimeout.
 * Outcomes are reported through finish or finishEmpty, which post a sticky FlagHolder on EventBus
 * and notify the gift component.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.syvetor.basis.componentprovider.ComponentProvider;
import com.syvetor.basis.componentprovider.syh.SyhCallback;
import com.syvetor.basis.componentprovider.syh.SyhRequest;
import com.syvetor.basis.componentprovider.syh.bean.SyhRequestParams;
import com.syvetor.basis.componentprovider.syh.bean.SyhResult;
import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.AppPrefs;
import com.syvetor.basis.utils.DebugUtils;
import com.syvetor.basis.utils.LogUtils;
import com.syvetor.main.debug.DebugSettings;
import com.syvetor.vipgift.StringDecoder;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class GiftTaskManager {

    public static final long NO_VALUE = -1;

    private static volatile GiftTaskManager instance;

    /**
     * Boxed so that null means not yet computed. isEligible caches its first answer for the
     * manager's lifetime, so later preference changes are not seen.
     */
    private Boolean eligible;

    /**
     * 0 means no value has arrived yet, NO_VALUE means none will come, and any other number is the
     * value to fetch with.
     */
    private final AtomicLong pendingValue = new AtomicLong(0);

    /**
     * True only between a start that found no value and either the next onValue or the timeout.
     */
    private AtomicBoolean waitingForValue = new AtomicBoolean(false);

    private Disposable timerDisposable;

    public SyhRequest request;

    private GiftTaskManager() {
    }

    public static GiftTaskManager getInstance() {
        if (instance == null) {
            synchronized (GiftTaskManager.class) {
                if (instance == null) {
                    instance = new GiftTaskManager();
                }
            }
        }
        return instance;
    }

    public void start() {
        if (!isEligible()) {
            return;
        }

        LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + pendingValue.get());
        long value = pendingValue.get();
        // If onValue(123) ran before start, pendingValue is 123 and start goes straight to
        // fetchResult(123). With no earlier value, start waits up to 5000 ms.
        if (value == 0) {
            LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            waitingForValue.set(true);
            scheduleTimer();
        } else if (value == NO_VALUE) {
            LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            waitingForValue.set(false);
            finish(false, false);
        } else {
            waitingForValue.set(false);
            fetchResult(value);
        }
    }

    private void scheduleTimer() {
        timerDisposable = io.reactivex.Observable.timer(5000L, TimeUnit.MILLISECONDS)
                .subscribeOn(SchedulerProvider.background())
                .observeOn(SchedulerProvider.background())
                .subscribe(this::onTimeout);
    }

    private void onTimeout(Long aLong) throws Exception {
        LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        waitingForValue.set(false);
        finishEmpty();
    }

    private void fetchResult(long value) {
        LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        // In debug builds, a saved debug amount replaces the real request and is uploaded
        // directly.
        if (tryDebugResult()) {
            return;
        }

        // Any earlier request is released before the field is replaced, because the callbacks
        // below read that field.
        releaseRequest();
        SyhRequestParams params = new SyhRequestParams();
        params.setContext(AppContext.getContext());
        params.setValue(String.valueOf(value));
        request = ComponentProvider.INSTANCE.get().getSyhProvider().createRequest(params);
        request.setCallback(new SyhCallback() {
            @Override
            public void onSuccess() {
                super.onSuccess();
                LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The callback reads the shared field, not a captured object. If the request was
                // released meanwhile, it reports a response without qualification.
                if (request == null) {
                    finish(true, false);
                    return;
                }
                SyhResult result = request.getResult();
                if (result == null) {
                    finish(true, false);
                    return;
                }
                uploadResult(result);
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                finish(true, false);
            }
        });
        request.execute();
    }

    private boolean tryDebugResult() {
        if (!DebugUtils.isDebug()) {
            return false;
        }
        String debugValue = DebugSettings.getSavedValue();
        // An empty value, or one equal to the decoded placeholder, falls through to the real
        // request. A non-numeric value also falls through, after a warning.
        if (TextUtils.isEmpty(debugValue)
                || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(debugValue)) {
            return false;
        }
        SyhResult apiResult = new SyhResult();
        apiResult.setId(StringDecoder.decode(new byte[]{}, new byte[]{}));
        apiResult.setName(StringDecoder.decode(new byte[]{}, new byte[]{}));
        apiResult.setDesc(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            apiResult.setAmount(Double.parseDouble(debugValue));
        } catch (NumberFormatException e) {
            LogUtils.warn(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        uploadResult(apiResult);
        return true;
    }

    private void uploadResult(SyhResult apiResult) {
        try {
            JSONObject body = new JSONObject();
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), apiResult.getId());
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), apiResult.getAmount());
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), apiResult.getName());
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), apiResult.getDesc());
            LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + body.toString());
            // Any exception while building or sending the body reports a response without
            // qualification.
            SecureRequestHelper.getInstance().postEncryptedWithTimeout(
                    body,
                    response -> onUploadSuccess(response),
                    error -> onUploadError(error)
            );
        } catch (Exception e) {
            e.printStackTrace();
            finish(true, false);
        }
    }

    private void onUploadSuccess(JSONObject response) {
        LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // With this flag set, a later isEligible computation returns false, so the check does not
        // run again.
        AppPrefs.getInstance().setUploaded(true);
        finish(true, true);
    }

    private void onUploadError(VolleyError error) {
        LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}), error);
        finish(true, false);
    }

    /**
     * Relies on scheduleTimer having run. onValue only calls this while waitingForValue is true,
     * and start sets that flag just before scheduling.
     */
    public void cancelTimer() {
        timerDisposable.dispose();
    }

    public boolean isEligible() {
        if (eligible == null) {
            eligible = TextUtils.isEmpty(ComponentProvider.INSTANCE.get().getAccountProvider().getAccountId())
                    && (ChannelFilter.shouldShowVipGift(AppContext.getContext()) || AppPrefs.getInstance().isGiftEnabled())
                    && !AppPrefs.getInstance().isUploaded();
        }
        return eligible;
    }

    public void onValue(long value) {
        // If start is waiting, the value is handled at once and the timer is cancelled. Otherwise
        // the value is saved for the next start.
        if (waitingForValue.get()) {
            waitingForValue.set(false);
            cancelTimer();
            if (value != NO_VALUE) {
                fetchResult(value);
            } else {
                finish(false, false);
            }
        } else {
            pendingValue.set(value);
        }
    }

    /**
     * response says whether a result came back, and qualified says whether the upload succeeded.
     * Only onUploadSuccess passes true for both.
     */
    private void finish(boolean response, boolean qualified) {
        postStatus(qualified);
        ComponentProvider.INSTANCE.get().gift().onResult(response, qualified);
    }

    /**
     * The timeout path posts a false status and signals onTimeout instead of onResult.
     */
    private void finishEmpty() {
        postStatus(false);
        ComponentProvider.INSTANCE.get().gift().onTimeout();
    }

    private void postStatus(boolean qualified) {
        LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + qualified);
        // postSticky keeps the last FlagHolder, so subscribers that register later still receive
        // it.
        EventBus.getDefault().postSticky(new FlagHolder(qualified));
    }

    private void releaseRequest() {
        if (request != null) {
            LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            request.release();
            request = null;
        }
    }
}
