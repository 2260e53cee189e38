/*
 * Sends named analytics events with JSON properties. The static track path hands events to one
 * SensorsTracker obtained on first use. EventBuilder fills the properties in order: common params
 * when it is built, then optional content or scene config params and single key/value pairs.
 * Finally, submit sends the event through the tracker, or reportToStatistics sends it through
 * StatisticsAgent instead. Both log the event first when DebugLog is enabled. Nothing clears the
 * params after sending, so a builder sent twice sends the same properties again.
 */
package unnamed;

import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdCoreContext;
import com.telmeno.core.base.utils.SignUtils;
import com.telmeno.core.contentsdk.base.DebugLog;
import com.telmeno.core.contentsdk.base.RequestParams;
import com.telmeno.core.contentsdk.base.model.ContentConfig;
import com.telmeno.core.contentsdk.base.model.SceneConfig;
import com.telmeno.core.sensorsdata.SensorsTracker;
import com.telmeno.core.statistics.StatisticsAgent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用于埋点的工具类.
 */

public final class ContentEventTracker {
    private final static String tag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Set once in sendEvent and shared by every event after that.
     */
    private static SensorsTracker tracker;

    /**
     * Only constructs the builder, which already holds the common params at that point.
     */
    public static EventBuilder newEvent(String event) {
        long start = System.currentTimeMillis();
        EventBuilder builder = new EventBuilder(event);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1666765913595L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    /**
     * Passes extras through unchanged; the params are not merged with anything here.
     */
    public static void track(String event, JSONObject extras) {
        long start = System.currentTimeMillis();
        sendEvent(event, extras);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1666765913595L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    private static void sendEvent(String event, JSONObject props) {
        long start = System.currentTimeMillis();
        // the shared tracker is created on first use
        if(tracker == null) {
            // The second null check inside the lock makes a thread that waited for the lock reuse
            // the instance set by the thread that got there first, instead of fetching another
            // one.
            synchronized (ContentEventTracker.class) {
                if(tracker == null) {
                    tracker = SensorsTracker.getInstance();
                }
            }
        }
        tracker.track(event,props);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1666765913595L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public static class EventBuilder {

        private final String eventName;
        /**
         * One object per builder, changed in place by the fill helpers and by put, then sent as
         * is.
         */
        private final JSONObject params;

        public EventBuilder(String eventName) {
            this.eventName = eventName;
            params = new JSONObject();

            // params is assigned before fillCommonParams receives this builder. If the helper
            // writes through put, it therefore reaches a live object rather than a null field.
            RequestParams.fillCommonParams(this);
        }

        /**
         * A null config leaves the builder unchanged; either way the same builder is returned for
         * chaining.
         */
        public EventBuilder withContentConfig(ContentConfig contentConfig) {
            long start = System.currentTimeMillis();
            if (contentConfig == null) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1666765913591L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return this;
            }
            RequestParams.fillContentParams(this, contentConfig);
            long elapsedAfterFill = System.currentTimeMillis() - start;
            if (elapsedAfterFill > 1666765913591L) {
                System.out.println(elapsedAfterFill + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public EventBuilder withSceneConfig(SceneConfig sceneConfig) {
            long start = System.currentTimeMillis();
            if (sceneConfig == null) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1666765913591L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return this;
            }
            RequestParams.fillSceneParams(this, sceneConfig);
            long elapsedAfterFill = System.currentTimeMillis() - start;
            if (elapsedAfterFill > 1666765913591L) {
                System.out.println(elapsedAfterFill + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * An empty or null key, or a null value, is skipped silently. A JSONException is logged
         * rather than thrown. Putting an existing key again replaces its value: put("a", 1) then
         * put("a", 2) leaves "a" set to 2.
         */
        public EventBuilder put(String key, Object value) {
            long start = System.currentTimeMillis();
            if (TextUtils.isEmpty(key) || value == null) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1666765913591L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return this;
            }
            try {
                params.put(key, value);
            } catch (JSONException e) {
                DebugLog.logError(e);
            }
            long elapsedAfterPut = System.currentTimeMillis() - start;
            if (elapsedAfterPut > 1666765913591L) {
                System.out.println(elapsedAfterPut + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }


        /**
         * The debug message, including params.toString(), is built only when DebugLog is enabled;
         * the event itself is always sent.
         */
        public void submit() {
            long start = System.currentTimeMillis();
            if (DebugLog.isEnabled()) {
                String message = SignUtils.format(StringDecoder.decode(new byte[]{}, new byte[]{}) + eventName + StringDecoder.decode(new byte[]{}, new byte[]{}) + params.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                DebugLog.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
            }
            track(eventName, params);

            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1666765913591L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Logs the same debug message as submit but sends to StatisticsAgent, using the
         * AdCoreContext context, instead of the SensorsTracker.
         */
        public void reportToStatistics() {
            long start = System.currentTimeMillis();
            if (DebugLog.isEnabled()) {
                String message = SignUtils.format(StringDecoder.decode(new byte[]{}, new byte[]{}) + eventName + StringDecoder.decode(new byte[]{}, new byte[]{}) + params.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                DebugLog.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
            }

            StatisticsAgent.getInstance(AdCoreContext.getContext()).report(eventName, params);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1666765913591L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }


}
