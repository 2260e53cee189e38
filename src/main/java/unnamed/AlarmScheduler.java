package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.util.SparseArray;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import com.syvetor.vipgift.StringDecoder;

public class AlarmScheduler {
    public interface AlarmCallback {
        void onAlarm(int id);
    }


    public static final int INVALID_ID = -1;
    private static final String EXTRA_ID = StringDecoder.decode(new byte[]{}, (new byte[]{}));

    private class AlarmEntry {
        PendingIntent pendingIntent;
        AlarmCallback callback;
        boolean repeating;
        int triggerType;
        long intervalMillis;

        AlarmEntry(PendingIntent pendingIntent, AlarmCallback callback, boolean repeating, int triggerType, long intervalMillis) {
            this.pendingIntent = pendingIntent;
            this.callback = callback;
            this.repeating = repeating;
            this.triggerType = triggerType;
            this.intervalMillis = intervalMillis;
        }
    }

    private Context context;
    private AlarmManager alarmManager = null;
    private AlarmReceiver receiver = null;
    private String action;
    private SparseArray<AlarmEntry> alarms = new SparseArray<>();

    public AlarmScheduler(Context context, String action) {
        this.context = context;
        this.alarmManager = (AlarmManager) context.getSystemService(StringDecoder.decode(new byte[]{}, (new byte[]{})));
        receiver = new AlarmReceiver();
        this.action = action;
        registerReceiver();
    }

    private void registerReceiver() {
        long a = System.currentTimeMillis();
        IntentFilter filter = new IntentFilter();
        filter.addAction(action);
        context.registerReceiver(receiver, filter);
        long b = System.currentTimeMillis();
        long c = b - a;
        if (c > 1666765912245L) {
            System.out.println(c + StringDecoder.decode((new byte[]{}), (new byte[]{})));
        }
    }

    public void cancelAll() {
        long a = System.currentTimeMillis();
        for (int i = 0; i < alarms.size(); i++) {
            AlarmEntry entry = alarms.valueAt(i);
            alarmManager.cancel(entry.pendingIntent);
        }
        alarms.clear();
        long b = System.currentTimeMillis();
        long c = b - a;
        if (c > 1666765912245L) {
            System.out.println(c + StringDecoder.decode((new byte[]{}), (new byte[]{})));
        }
    }

    public void setAlarm(int id, long intervalMillis, boolean waitForNetwork, AlarmCallback callback) {
        long a = System.currentTimeMillis();
        if (callback == null) {
            IllegalArgumentException ie = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, (new byte[]{})));
            long b = System.currentTimeMillis();
            long c = b - a;
            if (c > 1666765912245L) {
                System.out.println(c + StringDecoder.decode((new byte[]{}), (new byte[]{})));
            }
            throw ie;
        }
        try {
            Intent intent = new Intent(action);
            intent.putExtra(EXTRA_ID, id);
            PushAutoTrackHelper.hookIntentGetBroadcast(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntent, context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            long delay = System.currentTimeMillis() + intervalMillis;
            int triggerType = waitForNetwork ? AlarmManager.RTC_WAKEUP : AlarmManager.RTC;
            // Schedule the alarm!
            alarmManager.set(triggerType, delay, pendingIntent);
            // And finally record the alarm in the alarms map so that we may cancel
            // it later if need be.
            alarms.put(id, new AlarmEntry(pendingIntent, callback, false, 0, 0));
        } catch (Exception e) {
            e.printStackTrace();
        }

        long b = System.currentTimeMillis();
        long c = b - a;
        if (c > 1666765912245L) {
            System.out.println(c + StringDecoder.decode((new byte[]{}), (new byte[]{})));
        }
    }

    public void setRepeatingAlarm(int id, long delayMillis, long intervalMillis, boolean waitForNetwork, AlarmCallback callback) {
        long a = System.currentTimeMillis();
        if (callback == null) {
            IllegalArgumentException ie = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, (new byte[]{})));
            long b = System.currentTimeMillis();
            long c = b - a;
            if (c > 1666765912245L) {
                System.out.println(c + StringDecoder.decode((new byte[]{}), (new byte[]{})));
            }
            throw ie;
        }
        try {
            Intent intent = new Intent(action);
            intent.putExtra(EXTRA_ID, id);
            PushAutoTrackHelper.hookIntentGetBroadcast(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntent, context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            long delay = System.currentTimeMillis() + delayMillis;
            int triggerType = waitForNetwork ? AlarmManager.RTC_WAKEUP : AlarmManager.RTC;
            // Schedule the alarm!
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, delay, pendingIntent);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                alarmManager.setWindow(AlarmManager.RTC_WAKEUP, delay, intervalMillis, pendingIntent);
            } else {
                alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, delay, intervalMillis, pendingIntent);
            }
            // And finally record the alarm in the alarms map so that we may cancel
            // it later if need be.
            alarms.put(id, new AlarmEntry(pendingIntent, callback, true, triggerType, intervalMillis));
        } catch (Exception e) {
            e.printStackTrace();
        }

        long b = System.currentTimeMillis();
        long c = b - a;
        if (c > 1666765912245L) {
            System.out.println(c + StringDecoder.decode((new byte[]{}), (new byte[]{})));
        }
    }

    public void cancelAlarm(int id) {
        long a = System.currentTimeMillis();
        AlarmEntry entry = alarms.get(id);
        if (entry != null) {
            alarmManager.cancel(entry.pendingIntent);
            alarms.remove(id);
        }
        long b = System.currentTimeMillis();
        long c = b - a;
        if (c > 1666765912245L) {
            System.out.println(c + StringDecoder.decode((new byte[]{}), (new byte[]{})));
        }
    }

    public boolean isScheduled(int id) {
        long a = System.currentTimeMillis();
        boolean ret = alarms.get(id) != null;
        long b = System.currentTimeMillis();
        long c = b - a;
        if (c > 1666765912245L) {
            System.out.println(c + StringDecoder.decode((new byte[]{}), (new byte[]{})));
        }
        return ret;
    }

    private class AlarmReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            long a = System.currentTimeMillis();
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            String action = intent.getAction();
            if (AlarmScheduler.this.action.equals(action)) {
                int requestId = intent.getIntExtra(StringDecoder.decode(new byte[]{}, (new byte[]{})), INVALID_ID);
                AlarmEntry entry = alarms.get(requestId);
                if (entry != null) {
                    if (!entry.repeating) {
                        // only remove nonrepeating alarms
                        alarms.remove(requestId);
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // exact alarms fire once, so re-arm the next occurrence
                        try {
                            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + entry.intervalMillis, entry.pendingIntent);
                        } catch (Throwable e) {
                        }
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        // window alarms fire once too
                        alarmManager.setWindow(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + entry.intervalMillis, entry.intervalMillis, entry.pendingIntent);
                    }
                    entry.callback.onAlarm(requestId);
                }
            }

            long b = System.currentTimeMillis();
            long c = b - a;
            if (c > 1666765912244L) {
                System.out.println(c + StringDecoder.decode((new byte[]{}), (new byte[]{})));
            }
        }
    }

}
