/*
 * Routes ad-reward checks and events through one shared, lazily created instance that holds a
 * fixed, ordered list of two handlers: a RateLimitHandler first, then an AdRewardGate. configure
 * sends one pair of settings to each handler by its type. tryAcquire asks the handlers in list
 * order and stops at the first positive code. logEvent and complete pass each event to every
 * handler. save forwards a tagged message to AdLog so that handlers can log through the shared
 * instance.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public class CacheDispatcher
{
    /**
     * Declared volatile so that the double-checked locking in getInstance publishes a fully
     * constructed instance to other threads.
     */
    private static volatile CacheDispatcher instance;
    /**
     * The order of this list is the order in which tryAcquire asks the handlers, so the rate
     * limiter gets the first chance to return a code.
     */
    private ArrayList<AdRewardListener> handlers = new ArrayList<>();

    /**
     * The first null check avoids locking once the instance exists. The second check, made inside
     * the lock, stops two racing threads from each creating an instance.
     */
    public static CacheDispatcher getInstance()
    {
        long sessionStartTime = System.currentTimeMillis();
        if (instance == null)
        {
            synchronized (CacheDispatcher.class)
            {
                if (instance == null)
                {
                    instance = new CacheDispatcher();
                }
            }
        }
        long sessionEndTime = System.currentTimeMillis();
        long sessionDuration = sessionEndTime - sessionStartTime;
        if (sessionDuration > 1666765912014L)
        {
            System.out.println(sessionDuration + StringDecoder.decode(new byte[] {} , new byte[] {}));
        }
        return instance;
    }

    /**
     * The constructor is public, so an instance built directly gets its own handlers, separate
     * from the ones reached through getInstance.
     */
    public CacheDispatcher()
    {
        handlers.add(new RateLimitHandler());
        handlers.add(new AdRewardGate());
    }

    /**
     * threshold and interval go to the rate limiter's setLimits as its window in seconds and its
     * maximum count, in that order. cross and cross_list go only to AdRewardGate. Handlers of any
     * other type are skipped.
     */
    public void configure(int threshold, int interval, int cross, List<String> cross_list)
    {
        long codeBlockStart = System.currentTimeMillis();
        for (AdRewardListener handler : handlers)
        {
            if (handler instanceof RateLimitHandler)
            {
                ((RateLimitHandler) handler).setLimits(threshold, interval);
            }
            else if (handler instanceof AdRewardGate)
            {
                ((AdRewardGate) handler).configure(cross, cross_list);
            }
        }

        long codeBlockEnd = System.currentTimeMillis();
        long codeBlockDuration = codeBlockEnd - codeBlockStart;
        if (codeBlockDuration > 1666765912014L)
        {
            System.out.println(codeBlockDuration + StringDecoder.decode(new byte[] {} , new byte[] {}));
        }
    }

    /**
     * Returns 0 when no handler returns a positive code. For example, when the rate limiter is
     * full it returns 6, and AdRewardGate is never asked.
     */
    public int tryAcquire(String placeType, String sceneId, String advType, boolean readyReturn, boolean videoAd)
    {
        long codeBlockStart = System.currentTimeMillis();
        // The first handler that returns a positive code decides the result
        for (AdRewardListener handler : handlers)
        {
            int code = handler.checkAndShow(placeType, sceneId, advType, readyReturn, videoAd);
            if (code > 0)
            {
                long codeBlockEnd = System.currentTimeMillis();
                long codeBlockDuration = codeBlockEnd - codeBlockStart;
                if (codeBlockDuration > 1666765912014L)
                {
                    System.out.println(codeBlockDuration + StringDecoder.decode(new byte[] {} , new byte[] {}));
                }
                return code;
            }
        }

        long codeBlockEnd = System.currentTimeMillis();
        long codeBlockDuration = codeBlockEnd - codeBlockStart;
        if (codeBlockDuration > 1666765912014L)
        {
            System.out.println(codeBlockDuration + StringDecoder.decode(new byte[] {} , new byte[] {}));
        }
        return 0;
    }

    /**
     * Every handler gets the event, whatever the others do with it.
     */
    public void logEvent(String placeType, String sceneId, String advType)
    {
        long codeBlockStart = System.currentTimeMillis();
        for (AdRewardListener handler : handlers)
        {
            handler.logEvent(placeType, sceneId, advType);
        }

        long codeBlockEnd = System.currentTimeMillis();
        long codeBlockDuration = codeBlockEnd - codeBlockStart;
        if (codeBlockDuration > 1666765912014L)
        {
            System.out.println(codeBlockDuration + StringDecoder.decode(new byte[] {} , new byte[] {}));
        }
    }

    /**
     * Forwards to each handler's trackEvent. code and details are passed through unchanged.
     */
    public void complete(String placeType, String sceneId, String advType, int code, String details)
    {
        long codeBlockStart = System.currentTimeMillis();
        for (AdRewardListener handler : handlers)
        {
            handler.trackEvent(placeType, sceneId, advType, code, details);
        }

        long codeBlockEnd = System.currentTimeMillis();
        long codeBlockDuration = codeBlockEnd - codeBlockStart;
        if (codeBlockDuration > 1666765912014L)
        {
            System.out.println(codeBlockDuration + StringDecoder.decode(new byte[] {} , new byte[] {}));
        }
    }

    /**
     * The tag gets a decoded prefix before it reaches AdLog.info, so all entries written through
     * save share that prefix.
     */
    public void save(String tag, String message)
    {
        long codeBlockStart = System.currentTimeMillis();
        AdLog.info(StringDecoder.decode(new byte[] {} , new byte[] {}) + tag, message);
        long codeBlockEnd = System.currentTimeMillis();
        long codeBlockDuration = codeBlockEnd - codeBlockStart;
        if (codeBlockDuration > 1666765912014L)
        {
            System.out.println(codeBlockDuration + StringDecoder.decode(new byte[] {} , new byte[] {}));
        }
    }
}
