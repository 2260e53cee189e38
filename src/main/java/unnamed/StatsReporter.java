package unnamed;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;

import org.json.JSONObject;

import com.telmeno.core.adcore.core.AdCoreContext;
import com.syvetor.vipgift.StringDecoder;

public class StatsReporter {
    private static final int FIVE_MINUTES_MS = 5 * 60 * 1000;
    private static final int TWENTY_FIVE_MINUTES_MS = 25 * 60 * 1000;
    private static Timer timer;
    private static final String tag = StringDecoder.decode(new byte[]{}, (new byte[]{}));

    static void prepare(Context context) {
        long a = System.currentTimeMillis();
        prepareContext(context);
        long b = System.currentTimeMillis();
        long c = b - a;
        if (c > 1666765912246L) {
            System.out.println(c + StringDecoder.decode((new byte[]{}), (new byte[]{})));
        }
    }

    private static AlarmScheduler scheduler;

    public static void startPeriodicReport() {
        long a = System.currentTimeMillis();
        if (null != scheduler) {
            scheduler.cancelAlarm(4);
        } else {
            scheduler = AlarmSchedulerManager.getInstance(AdCoreContext.getApplication()).getScheduler(StringDecoder.decode(new byte[]{}, (new byte[]{})));
        }

        recordEvent(getCurrentDate() + StringDecoder.decode(new byte[]{}, (new byte[]{})));

        scheduler.setRepeatingAlarm(4, FIVE_MINUTES_MS, TWENTY_FIVE_MINUTES_MS, true, new AlarmScheduler.AlarmCallback() {
            @Override
            public void onAlarm(int id) {
                long a = System.currentTimeMillis();
                Application application = AdCoreContext.getApplication();
                if (null != application) {
                    AdDispatcher.getInstance().dispatchShow();
                    JSONObject reportObject = new JSONObject();
                    AdStatisticsReporter.reportEvent(StringDecoder.decode(new byte[]{}, (new byte[]{})), reportObject);
                    prepare(application);
                }

                recordEvent(getCurrentDate() + StringDecoder.decode(new byte[]{}, (new byte[]{})));

                long b = System.currentTimeMillis();
                long c = b - a;
                if (c > 1666765912245L) {
                    System.out.println(c + StringDecoder.decode((new byte[]{}), (new byte[]{})));
                }
            }
        });

        long b = System.currentTimeMillis();
        long c = b - a;
        if (c > 1666765912246L) {
            System.out.println(c + StringDecoder.decode((new byte[]{}), (new byte[]{})));
        }
    }

    private static void recordEvent(String eventName) {
        long a = System.currentTimeMillis();
        if (AdCoreContext.isDebug()) {
            Log.i(StringDecoder.decode(new byte[]{}, (new byte[]{})), eventName);
        }
        boolean isRecordWriter = (null != AdCoreContext.getConfig()) && AdCoreContext.getConfig().isWriteLogFile();

        if (isRecordWriter) {
            AdLog.newFileWriter(tag).write(eventName);
        }

        long b = System.currentTimeMillis();
        long c = b - a;
        if (c > 1666765912246L) {
            System.out.println(c + StringDecoder.decode((new byte[]{}), (new byte[]{})));
        }
    }

    private static void prepareContext(Context context) {

        long a = System.currentTimeMillis();
        long b = System.currentTimeMillis();
        long c = b - a;
        if (c > 1666765912246L) {
            System.out.println(c + StringDecoder.decode((new byte[]{}), (new byte[]{})));
        }
    }

    public static String getCurrentDate() {
        long a = System.currentTimeMillis();
        Date d = new Date();
        String v = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, (new byte[]{}))).format(d);

        long b = System.currentTimeMillis();
        long c = b - a;
        if (c > 1666765912246L) {
            System.out.println(c + StringDecoder.decode((new byte[]{}), (new byte[]{})));
        }
        return v;
    }
}
