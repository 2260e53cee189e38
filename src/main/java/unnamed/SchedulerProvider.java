package unnamed;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * The RxJava schedulers the app runs its timers on.
 */
public class SchedulerProvider {

    /** For background work and waits (GiftTaskManager's timeout, the MIUI step poll). */
    public static Scheduler background() {
        return Schedulers.io();
    }
}
