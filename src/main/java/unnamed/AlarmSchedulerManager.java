package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;

import com.syvetor.vipgift.StringDecoder;

public class AlarmSchedulerManager {
    private static AlarmSchedulerManager instance;
    private static final String KEY_SUFFIX = StringDecoder.decode(new byte[]{}, (new byte[]{}));
    private Context context;
    private HashMap<String, AlarmScheduler> schedulers = new HashMap<>();

    private AlarmSchedulerManager(Context context) {
        Context appContext = context.getApplicationContext();
        this.context = (null != appContext) ? appContext : context;
    }

    public static AlarmSchedulerManager getInstance(Context context) {
        long a = System.currentTimeMillis();
        if (null == instance) {
            instance = new AlarmSchedulerManager(context);
        }

        AlarmSchedulerManager b = instance;
        long c = System.currentTimeMillis();
        long d = c - a;
        if (d > 1666765912245L) {
            System.out.println(d + StringDecoder.decode((new byte[]{}), (new byte[]{})));
        }
        return b;
    }

    public AlarmScheduler getScheduler(String name) {
        long a = System.currentTimeMillis();
        if (TextUtils.isEmpty(name)) {
            long b = System.currentTimeMillis();
            long c = b - a;
            if (c > 1666765912245L) {
                System.out.println(c + StringDecoder.decode((new byte[]{}), (new byte[]{})));
            }
            return null;
        }
        synchronized (this.schedulers) {
            AlarmScheduler ret = this.schedulers.get(name);
            if (null == ret) {
                ret = new AlarmScheduler(this.context, this.context.getPackageName() + KEY_SUFFIX + name);
                this.schedulers.put(name, ret);
            }

            long b = System.currentTimeMillis();
            long c = b - a;
            if (c > 1666765912245L) {
                System.out.println(c + StringDecoder.decode((new byte[]{}), (new byte[]{})));
            }

            return ret;
        }
    }

}
