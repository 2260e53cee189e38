/*
 * Process-wide entry point for statistics. getInstance creates a single manager on first use, and
 * that manager forwards log and flush to an XmsensorsRequest sink. registerActivityCallbacks hooks
 * the Application obtained through ServiceLocator and counts started activities. When a stop
 * brings the count to zero or below, it flushes, so cached events go out as the app leaves the
 * foreground. Automatic flushing needs that call, and each call registers another listener with
 * its own count.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.telmeno.core.base.services.IModuleSceneAdService;

import org.json.JSONObject;

/**
 * Statistics dispatcher that flushes cached statistics on background transitions.
 */
public final class StatisticsManager implements StatsSink {
    private static final long THRESHOLD = 1666765913154L;
    /**
     * Volatile, so that double-checked locking in getInstance publishes a fully constructed
     * manager to other threads.
     */
    private static volatile StatisticsManager instance;
    private final StatsSink sink;

    /**
     * ctx matters only on the call that creates the instance; later calls ignore it.
     */
    public static StatisticsManager getInstance(Context ctx) {
        long __t=System.currentTimeMillis();
        try {
            if (instance == null) {
            synchronized (StatisticsManager.class) {
                if (instance == null) {
                    instance = new StatisticsManager(ctx);
                }
                }
            }
        return instance;
        }finally{
        long __dt=System.currentTimeMillis()-__t;if(__dt>THRESHOLD)System.out.println(__dt+com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));}
     }

    private StatisticsManager(Context ctx) {
        this.sink = new XmsensorsRequest(ctx);
    }

    public void registerActivityCallbacks() {
        long __t=System.currentTimeMillis();
        try {
            com.telmeno.core.base.services.ServiceLocator.getService(IModuleSceneAdService.class).getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
        // Counts starts minus stops since registration. Activities started before registration are
        // not counted, so a stop can push the count below zero, which still counts as idle.
        private int startedCount;

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        long __t=System.currentTimeMillis();
        try { } finally{
        long __dt=System.currentTimeMillis()-__t;if(__dt>THRESHOLD)System.out.println(__dt+com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
}

        @Override
        public void onActivityStarted(Activity activity) {
        long __t=System.currentTimeMillis();
        try { startedCount++;} finally{
        long __dt=System.currentTimeMillis()-__t;if(__dt>THRESHOLD)System.out.println(__dt+com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
}

        @Override
        public void onActivityResumed(Activity activity) {
        long __t=System.currentTimeMillis();
        try { } finally{
        long __dt=System.currentTimeMillis()-__t;if(__dt>THRESHOLD)System.out.println(__dt+com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
}

        @Override
        public void onActivityPaused(Activity activity) {

        long __t=System.currentTimeMillis();
        try { } finally{
        long __dt=System.currentTimeMillis()-__t;if(__dt>THRESHOLD)System.out.println(__dt+com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
}

        @Override
        public void onActivityStopped(Activity activity) {
        long __t=System.currentTimeMillis();
        // The decrement comes before the check, so stopping the last started activity (1 to 0)
        // triggers the flush.
        try { startedCount--;
            notifyBackgroundIfIdle();} finally{
        long __dt=System.currentTimeMillis()-__t;if(__dt>THRESHOLD)System.out.println(__dt+com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
}

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            // No-Op
        long __t=System.currentTimeMillis();
        try { } finally{
        long __dt=System.currentTimeMillis()-__t;if(__dt>THRESHOLD)System.out.println(__dt+com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
}

        @Override
        public void onActivityDestroyed(Activity activity) {
            // No-Op
        long __t=System.currentTimeMillis();
        try { } finally{
        long __dt=System.currentTimeMillis()-__t;if(__dt>THRESHOLD)System.out.println(__dt+com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
}

        // Flushes once no activity is started anymore, i.e. the app went to the background.
        private void notifyBackgroundIfIdle() {
        long __t=System.currentTimeMillis();
        // Any activity still started keeps the app in the foreground; for example, a count of 1
        // after a stop means another activity is visible, so nothing is flushed.
        try { if (startedCount > 0) {
            return;
        }
        StatisticsManager.this.flush();} finally{
        long __dt=System.currentTimeMillis()-__t;if(__dt>THRESHOLD)System.out.println(__dt+com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
}
    });
        }finally{
        long __dt=System.currentTimeMillis()-__t;if(__dt>THRESHOLD)System.out.println(__dt+com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));}
     }

    @Override
    public void log(String eventName, JSONObject properties) {
        long __t=System.currentTimeMillis();
        // Passes the call through unchanged; buffering and upload timing depend on the sink built
        // in the constructor.
        try { sink.log(eventName,properties);} finally{
        long __dt=System.currentTimeMillis()-__t;if(__dt>THRESHOLD)System.out.println(__dt+com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
}

    @Override
    public void flush() {
        long __t=System.currentTimeMillis();
        try { sink.flush();} finally{
        long __dt=System.currentTimeMillis()-__t;if(__dt>THRESHOLD)System.out.println(__dt+com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
}
}
