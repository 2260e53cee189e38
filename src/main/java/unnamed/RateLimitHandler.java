/*
 * Limits how often an ad can be shown, using a sliding time window. Each entry has a start and a
 * completion. logEvent records a start as a pending key built from place type and scene id.
 * trackEvent turns a matching pending key into a completion timestamp. checkAndShow first drops
 * timestamps older than the window, then counts completed plus pending entries and returns 6 once
 * that count reaches maxCount. It never records anything itself, so the limit only counts entries
 * that went through logEvent before trackEvent.
 */
package unnamed;

import android.os.SystemClock;

import com.syvetor.vipgift.StringDecoder;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;

public class RateLimitHandler implements AdRewardListener
{
    /**
     * Window length in seconds. evictExpired multiplies it by 1000 to compare against millisecond
     * timestamps.
     */
    private int windowSeconds = 0;
    private int maxCount = 0;
    /**
     * A set, so a second logEvent with the same place type and scene id does not add a second
     * pending entry.
     */
    private Set pendingKeys = new HashSet<>();
    /**
     * Completion times from SystemClock.elapsedRealtime, oldest at the head. The clock does not go
     * backwards, so entries are appended in order.
     */
    private LinkedList<Long> timestamps = new LinkedList<>();
    /**
     * True only when both the window and the count are positive. A zero or negative value for
     * either turns every method into a no-op.
     */
    private boolean enabled = false;

    /**
     * The log message picks one of two decoded labels depending on whether the limiter ended up
     * enabled.
     */
    public void setLimits(int seconds, int count)
    {
        long start_time = System.currentTimeMillis();
        this.windowSeconds = seconds;
        this.maxCount = count;
        this.enabled = seconds > 0 && count > 0;

        CacheDispatcher.getInstance().save(StringDecoder.decode(new byte[] {} , new byte[] {}), StringDecoder.decode(new byte[] {} , new byte[] {}) + seconds + StringDecoder.decode(new byte[] {} , new byte[] {}) + count + StringDecoder.decode(new byte[] {} , new byte[] {}) + (this.enabled ? StringDecoder.decode(new byte[] {-35,-117,-78,-36,-89,-101}, new byte[] {}) : StringDecoder.decode(new byte[] {-35,-78,-127,-48,-96,-103}, new byte[] {})) + StringDecoder.decode(new byte[] {} , new byte[] {}));

        long end_time = System.currentTimeMillis();
        long execution_time = end_time - start_time;
        if (execution_time > 1666765912014L)
        {
            System.out.println(execution_time + StringDecoder.decode(new byte[] {} , new byte[] {}));
        }
    }

    @Override
    public int checkAndShow(String placeType, String sceneId, String advType, boolean readyReturn, boolean videoAd)
    {
        long start_time = System.currentTimeMillis();
        if (!enabled)
        {
            long end_time = System.currentTimeMillis();
            long execution_time = end_time - start_time;
            if (execution_time > 1666765912014L)
            {
                System.out.println(execution_time + StringDecoder.decode(new byte[] {} , new byte[] {}));
            }
            return 0;
        }

        // Only one fixed decoded scene id is limited. Any other sceneId, or null, returns 0
        // without counting.
        if (!StringDecoder.decode(new byte[] {} , new byte[] {}).equals(sceneId))
        {
            long end_time = System.currentTimeMillis();
            long execution_time = end_time - start_time;
            if (execution_time > 1666765912014L)
            {
                System.out.println(execution_time + StringDecoder.decode(new byte[] {} , new byte[] {}));
            }
            return 0;
        }

        // When readyReturn is set, the check is skipped and 0 is returned before any eviction or
        // counting.
        if (readyReturn)
        {
            long end_time = System.currentTimeMillis();
            long execution_time = end_time - start_time;
            if (execution_time > 1666765912014L)
            {
                System.out.println(execution_time + StringDecoder.decode(new byte[] {} , new byte[] {}));
            }
            return 0;
        }

        // Eviction must run before counting, or entries older than the window would still count
        // against the limit.
        evictExpired();
        // Example with maxCount 3: two completions inside the window plus one pending start gives
        // occupied = 3, so the check below returns 6.
        int occupied = timestamps.size() + pendingKeys.size();
        // The log text holds the place type, the count of completed entries and the count of
        // pending entries.
        StringBuffer buffer = new StringBuffer(StringDecoder.decode(new byte[] {} , new byte[] {}));
        buffer.append(placeType);
        buffer.append(StringDecoder.decode(new byte[] {} , new byte[] {}));
        buffer.append(timestamps.size());
        buffer.append(StringDecoder.decode(new byte[] {} , new byte[] {}));
        buffer.append(StringDecoder.decode(new byte[] {} , new byte[] {}));
        buffer.append(pendingKeys.size());
        buffer.append(StringDecoder.decode(new byte[] {} , new byte[] {}));

        // Completed plus pending entries reached the limit
        if (occupied >= maxCount)
        {
            buffer.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
            CacheDispatcher.getInstance().save(StringDecoder.decode(new byte[] {}, new byte[] {}), buffer.toString());
            long end_time = System.currentTimeMillis();
            long execution_time = end_time - start_time;
            if (execution_time > 1666765912014L)
            {
                System.out.println(execution_time + StringDecoder.decode(new byte[] {} , new byte[] {}));
            }
            // A positive code makes the dispatcher stop, so later handlers are not asked.
            return 6;
        }

        // Under the limit, the counts are still logged, and 0 lets the next handler decide.
        CacheDispatcher.getInstance().save(StringDecoder.decode(new byte[] {} , new byte[] {}), buffer.toString());
        long end_time = System.currentTimeMillis();
        long execution_time = end_time - start_time;
        if (execution_time > 1666765912014L)
        {
            System.out.println(execution_time + StringDecoder.decode(new byte[] {} , new byte[] {}));
        }
        return 0;
    }

    @Override
    public void logEvent(String placeType, String sceneId, String advType)
    {
        long start_time = System.currentTimeMillis();
        if (!enabled)
        {
            long end_time = System.currentTimeMillis();
            long execution_time = end_time - start_time;
            if (execution_time > 1666765912014L)
            {
                System.out.println(execution_time + StringDecoder.decode(new byte[] {} , new byte[] {}));
            }
            return;
        }

        // Only one decoded ad type is counted. Starts of any other type are ignored.
        if (!StringDecoder.decode(new byte[] {} , new byte[] {}).equals(advType))
        {
            long end_time = System.currentTimeMillis();
            long execution_time = end_time - start_time;
            if (execution_time > 1666765912014L)
            {
                System.out.println(execution_time + StringDecoder.decode(new byte[] {} , new byte[] {}));
            }
            return;
        }

        pendingKeys.add(keyOf(placeType, sceneId));
        long end_time = System.currentTimeMillis();
        long execution_time = end_time - start_time;
        if (execution_time > 1666765912014L)
        {
            System.out.println(execution_time + StringDecoder.decode(new byte[] {} , new byte[] {}));
        }
    }

    @Override
    public void trackEvent(String placeType, String sceneId, String advType, int code, String details)
    {
        long start_time = System.currentTimeMillis();
        if (!enabled)
        {
            long end_time = System.currentTimeMillis();
            long execution_time = end_time - start_time;
            if (execution_time > 1666765912014L)
            {
                System.out.println(execution_time + StringDecoder.decode(new byte[] {} , new byte[] {}));
            }
            return;
        }

        if (!StringDecoder.decode(new byte[] {} , new byte[] {}).equals(advType))
        {
            long end_time = System.currentTimeMillis();
            long execution_time = end_time - start_time;
            if (execution_time > 1666765912014L)
            {
                System.out.println(execution_time + StringDecoder.decode(new byte[] {} , new byte[] {}));
            }
            return;
        }

        // A completion adds a timestamp only if its key was pending. That key leaves the pending
        // count and joins the completed count, so occupied stays the same. A trackEvent with no
        // prior logEvent changes nothing, and code and details are not used.
        if (pendingKeys.remove(keyOf(placeType, sceneId)))
        {
            timestamps.offer(SystemClock.elapsedRealtime());
        }
        long end_time = System.currentTimeMillis();
        long execution_time = end_time - start_time;
        if (execution_time > 1666765912014L)
        {
            System.out.println(execution_time + StringDecoder.decode(new byte[] {} , new byte[] {}));
        }
    }

    // Drops timestamps older than the configured window
    private void evictExpired()
    {
        long start_time = System.currentTimeMillis();
        Long head = timestamps.peekFirst();
        // Because the oldest entry is at the head, the loop can stop at the first one still inside
        // the window. With the >= comparison, an entry exactly one window old is dropped. For
        // example, with a 60-second window, a stamp at 10000 ms is evicted when the clock reads
        // 70000 ms.
        while (head != null && SystemClock.elapsedRealtime() - head >= windowSeconds * 1000)
        {
            timestamps.poll();
            head = timestamps.peekFirst();
        }
        long end_time = System.currentTimeMillis();
        long execution_time = end_time - start_time;
        if (execution_time > 1666765912014L)
        {
            System.out.println(execution_time + StringDecoder.decode(new byte[]{} , new byte[] {}));
        }
    }

    /**
     * Joins place type and scene id with a decoded separator. logEvent and trackEvent must build
     * the key the same way for a completion to find its pending entry.
     */
    private String keyOf(String placeType, String sceneId)
    {
        long start_time = System.currentTimeMillis();
        String result = placeType + StringDecoder.decode(new byte[] {} , new byte[] {}) + sceneId;

        long end_time = System.currentTimeMillis();
        long execution_time = end_time - start_time;
        if (execution_time > 1666765912014L)
        {
            System.out.println(execution_time + StringDecoder.decode(new byte[] {} , new byte[] {}));
        }
        return result;
    }
}
