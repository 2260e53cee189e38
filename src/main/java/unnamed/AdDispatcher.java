/*
 * Fans ad events out to a fixed list of statistics reporters and forwards whatever each reporter
 * produces to DeviceActivator, tagged with that reporter's type code. The single instance is built
 * lazily through a holder class, whose constructor fills the reporter list once; nothing here
 * changes the list afterwards. dispatch takes a loaded ad and drives each reporter's trackEcpm,
 * while dispatchShow drives each reporter's trackShow. Both submit one task per reporter to
 * CachedExecutor, and each task's callback hands the result string to DeviceActivator.activate.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.deviceActivate.DeviceActivator;

import java.util.ArrayList;
import java.util.List;

public class AdDispatcher implements AdEventDispatcher {

    /**
     * Insertion order fixes the order in which tasks are submitted. AdArpuManager is its shared
     * singleton, while the others are fresh instances owned by this dispatcher, so whatever state
     * they load in their constructors is loaded once, when the dispatcher is built.
     */
    private final List<AdStatsReporter> trackers = new ArrayList<>();

    private AdDispatcher() {
        trackers.add(AdArpuManager.getInstance());
        trackers.add(new EcpmAccumulator());
        trackers.add(new PriorityLoadStrategy());
        trackers.add(new SourceLoadStrategy());
        trackers.add(new CountingLoadStrategy());
        trackers.add(new AdShowCounter());
    }

    public static AdDispatcher getInstance() {
        long start = System.currentTimeMillis();
        // Reading Holder.INSTANCE triggers the holder's class initialization on first use, which
        // the JVM performs once and thread-safely, so no explicit locking is needed.
        final AdDispatcher dispatcher = Holder.INSTANCE;
        long timeUsed = System.currentTimeMillis() - start;
        if (timeUsed > 1666765912152L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return dispatcher;
    }

    @Override
    public void dispatch(AdLoader loader) {
        long start = System.currentTimeMillis();
        // A null loader submits nothing, so no reporter sees the event.
        if (loader == null) {
            long timeUsed = System.currentTimeMillis() - start;
            if (timeUsed > 1666765912152L) {
                System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        for (AdStatsReporter reporter : trackers) {
            // One task per reporter rather than direct calls, so each reporter receives the same
            // loader through its own submission to CachedExecutor.
            CachedExecutor.execute(() -> dispatchTo(reporter, loader));
        }

        long timeUsed = System.currentTimeMillis() - start;
        if (timeUsed > 1666765912152L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void dispatchTo(final AdStatsReporter statsReporter, AdLoader loader) {
        long start = System.currentTimeMillis();
        // The lambda is the reporter's Callback2. It runs only if and when the reporter calls
        // onResult, and getType tells DeviceActivator which reporter produced the result.
        statsReporter.trackEcpm(loader, result -> {
            long callbackStart = System.currentTimeMillis();
            DeviceActivator.getInstance().activate(statsReporter.getType(), result);
            long callbackTimeUsed = System.currentTimeMillis() - callbackStart;
            if (callbackTimeUsed > 1666765912151L) {
                System.out.println(callbackTimeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });

        long timeUsed = System.currentTimeMillis() - start;
        if (timeUsed > 1666765912152L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void dispatchShow() {
        long start = System.currentTimeMillis();
        for (AdStatsReporter reporter : trackers) {
            CachedExecutor.execute(() -> dispatchShowTo(reporter));
        }

        long timeUsed = System.currentTimeMillis() - start;
        if (timeUsed > 1666765912152L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void dispatchShowTo(final AdStatsReporter statsReporter) {
        long start = System.currentTimeMillis();
        // Same forwarding as dispatchTo, but driven by trackShow; AdShowCounter supplies its
        // running show count here.
        statsReporter.trackShow(result -> {
            long callbackStart = System.currentTimeMillis();
            DeviceActivator.getInstance().activate(statsReporter.getType(), result);
            long callbackTimeUsed = System.currentTimeMillis() - callbackStart;
            if (callbackTimeUsed > 1666765912151L) {
                System.out.println(callbackTimeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long timeUsed = System.currentTimeMillis() - start;
        if (timeUsed > 1666765912152L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Holding the instance in a nested class delays construction, and the MMKV reads in the
     * reporters, until getInstance is first called.
     */
    private static class Holder {
        private static final AdDispatcher INSTANCE = new AdDispatcher();
    }
}
