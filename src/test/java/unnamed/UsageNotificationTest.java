package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;

import com.syvetor.basis.net.download.update.UpdateNotificationChannel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start's notification channel and a periodic alarm both stop at hidden service names.
 * (Usage timing through ForegroundMonitor is ForegroundMonitorTest's.)
 */
@RunWith(RobolectricTestRunner.class)
public class UsageNotificationTest {
    @Test
    public void startChannelAndPeriodicAlarmStopAtHiddenServiceNames() {
        Application app = RuntimeEnvironment.getApplication();

        // NotificationHelper asks for the notification service under a hidden name (""), gets null,
        // so the download channel the start ensures is never made
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNull(notifications.getNotificationChannel(UpdateNotificationChannel.ID));

        // AlarmScheduler asks for the alarm service under a hidden name, so setting the alarm fails
        // (caught inside) and none is scheduled
        AlarmSchedulerManager.getInstance(app).getScheduler("stats").setRepeatingAlarm(4, 1000, 2000, true, id -> { });
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        assertEquals(0, shadowOf(alarms).getScheduledAlarms().size());
    }
}
