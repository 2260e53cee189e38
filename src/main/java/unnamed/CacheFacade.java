/*
 * Gives static entry points that each forward to the shared CacheDispatcher instance from
 * getInstance, so callers need no reference to it. The first call creates that instance and its
 * handlers.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

import java.util.List;

public class CacheFacade
{
    /**
     * configure should come before the checks. Until setLimits gets a positive window and a
     * positive count, the rate limiter answers 0 to everything.
     */
    public static void configure(int threshold, int interval, int cross, List<String> cross_list)
    {
        long start_time = System.currentTimeMillis();
        CacheDispatcher.getInstance().configure(threshold, interval, cross, cross_list);
        long end_time = System.currentTimeMillis();
        long execution_time = end_time - start_time;
        if (execution_time > 1666765912014L)
        {
            System.out.println(execution_time + StringDecoder.decode(new byte[] {} , new byte[] {}));
        }
    }

    /**
     * The name differs from the dispatcher method it calls: this forwards to tryAcquire and
     * returns its code unchanged, with 0 meaning that no handler objected.
     */
    public static int checkAndShow(String placeType, String sceneId, String advType, boolean readyReturn, boolean videoAd)
    {
        long start_time = System.currentTimeMillis();

        int result = CacheDispatcher.getInstance().tryAcquire(placeType, sceneId, advType, readyReturn, videoAd);

        long end_time = System.currentTimeMillis();
        long execution_time = end_time - start_time;
        if (execution_time > 1666765912014L)
        {
            System.out.println(execution_time + StringDecoder.decode(new byte[] {} , new byte[] {}));
        }
        return result;
    }

    /**
     * Goes with trackEvent. For the rate limiter, an event logged here is held as pending until a
     * matching trackEvent arrives.
     */
    public static void logEvent(String placeType, String sceneId, String advType)
    {
        long start_time = System.currentTimeMillis();
        CacheDispatcher.getInstance().logEvent(placeType, sceneId, advType);
        long end_time = System.currentTimeMillis();
        long execution_time = end_time - start_time;
        if (execution_time > 1666765912014L)
        {
            System.out.println(execution_time + StringDecoder.decode(new byte[] {} , new byte[] {}));
        }
    }

    /**
     * Forwards to the dispatcher's complete, which calls trackEvent on every handler.
     */
    public static void trackEvent(String placeType, String sceneId, String advType, int code, String details)
    {
        long start_time = System.currentTimeMillis();
        CacheDispatcher.getInstance().complete(placeType, sceneId, advType, code, details);
        long end_time = System.currentTimeMillis();
        long execution_time = end_time - start_time;
        if (execution_time > 1666765912014L)
        {
            System.out.println(execution_time + StringDecoder.decode(new byte[] {} , new byte[] {}));
        }
    }
}
