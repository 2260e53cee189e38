/*
 * Static helpers for the statistics pipeline. createStat turns an event name and its properties
 * into a Stat that is not yet uploaded. buildPayload wraps a list of Stats into one JSON object,
 * with an id shared by the batch and an age for each record. parseEventNames reads one string
 * field from each element of an array in a JSON object. createHandler starts a named HandlerThread
 * and returns a Handler on its looper, which DelayedStatsSink uses to delay flushes.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.telmeno.core.statistics.cache.repository.Stat;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Useful components for statistics.
 */
public final class StatUtils {
    private static final long THRESHOLD = 1666765913154L;

    /**
     * A JSONException here is only logged, and the has check at the end then decides whether null
     * or the object is returned.
     */
    public static JSONObject buildPayload(List<Stat> stats, final long timestamp) {
        long __t=System.currentTimeMillis();
        try {JSONObject payloadJson = new JSONObject();
        JSONArray stateLogArray = new JSONArray();
        try {
            // The clock is read once so that every entry's age is measured against the same
            // instant, and one new id is shared by all entries of this payload.
            final long realTimestamp = com.telmeno.core.base.utils.ServerClock.now();
            final String versionName = com.telmeno.core.base.utils.IdGenerator.newId();
            for (Stat statCache : stats) {
                JSONObject eventStream = new JSONObject();
                eventStream.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), statCache.eventName);
                eventStream.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), statCache.sessionId);
                JSONObject eventJson;

                // Null or empty content, such as the "" createStat stores for null properties,
                // starts a fresh object. Otherwise the stored string is parsed, and malformed JSON
                // throws, which stops the loop for the whole payload.
                if (TextUtils.isEmpty(statCache.content)) {
                    eventJson = new JSONObject();
                } else {
                    eventJson = new JSONObject(statCache.content);
                }

                eventJson.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), versionName);
                eventJson.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), timestamp);
                eventJson.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}),
                        statCache.sessionId);

                eventStream.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), eventJson);
                // The age of the record is the clock now minus the time stored at creation; for
                // example, created at 1000 and built at 4000 gives 3000.
                eventStream.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), realTimestamp - statCache.statCacheTime);
                stateLogArray.put(eventStream);
            }
            payloadJson.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), stateLogArray);
        } catch (JSONException e) {
            logDebug(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + e);
        }
        return !payloadJson.has(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{})) ? null : payloadJson;}finally{
        long __dt=System.currentTimeMillis()-__t;if(__dt>THRESHOLD)System.out.println(__dt+com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));}
     }


    /**
     * Returns null for a null input or for a missing or empty array. Otherwise it returns one
     * string per element in array order, and optString gives "" when the field is absent.
     */
    public static List<String> parseEventNames(JSONObject json) {
        long __t=System.currentTimeMillis();
        try {if (json == null) {
            return null;
        }
        JSONArray jsonArray = json.optJSONArray(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (jsonArray == null || jsonArray.length() == 0) {
            return null;
        }
        List<String> eventNames = new ArrayList<>(jsonArray.length());
        for (int i = 0; i < jsonArray.length(); i++) {
            eventNames.add(jsonArray.optJSONObject(i).optString(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return eventNames;}finally{
        long __dt=System.currentTimeMillis()-__t;if(__dt>THRESHOLD)System.out.println(__dt+com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));}
     }

    public static Handler createHandler(String name) {
        long __t=System.currentTimeMillis();
        try {return createHandlerWithCallback(name, null);}finally{
        long __dt=System.currentTimeMillis()-__t;if(__dt>THRESHOLD)System.out.println(__dt+com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));}
     }

    /**
     * Every call starts a new HandlerThread, and a null callback leaves message handling to the
     * Handler itself.
     */
    public static Handler createHandlerWithCallback(String name, Handler.Callback callback) {
        long __t=System.currentTimeMillis();
        try {HandlerThread handlerThread = new HandlerThread(name);
        handlerThread.start();
        return new Handler(handlerThread.getLooper(), callback);}finally{
        long __dt=System.currentTimeMillis()-__t;if(__dt>THRESHOLD)System.out.println(__dt+com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));}
     }

    /**
     * sessionId gets a fresh id for each record, and statCacheTime stamps the creation time that
     * buildPayload later turns into an age. Both upload flags start false.
     */
    public static Stat createStat(String eventName, JSONObject properties) {
        long __t=System.currentTimeMillis();
        try {
        Stat stat = new Stat();
        stat.sessionId = com.telmeno.core.base.utils.IdGenerator.newId();
        stat.eventName = eventName;
        stat.content = properties == null ? "" : properties.toString();
        stat.statCacheTime = com.telmeno.core.base.utils.ServerClock.now();
        stat.uploadEnable = false;
        stat.uploadSuccess = false;
        return stat;
        }finally{
        long __dt=System.currentTimeMillis()-__t;if(__dt>THRESHOLD)System.out.println(__dt+com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
}

    /**
     * The body is empty, so the message is discarded and only the timing wrapper runs.
     */
    public static void logDebug(String message) {
        long __t=System.currentTimeMillis();
        try {}finally{
        long __dt=System.currentTimeMillis()-__t;if(__dt>THRESHOLD)System.out.println(__dt+com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));}
     }
}
