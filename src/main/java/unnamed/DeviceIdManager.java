/*
 * Supplies a device identifier from the SmAntiFraud SDK and keeps it in an MMKV store, so a
 * previously stored value can be returned at once. The constructor loads the stored id. init
 * configures and creates the SDK and registers a server callback that updates and stores the id.
 * After init, getDeviceId can start a background fetch on CachedExecutor once 2 seconds have
 * passed since init. The fetching and deviceIdFound flags stop repeated fetches. Callers use
 * getInstance, then init, then getDeviceId.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;
import com.ishumei.smantifraud.SmAntiFraud;

import java.util.HashSet;
import java.util.Set;

public class DeviceIdManager {

    /**
     * Created lazily by getInstance; volatile so a thread that skips the lock still sees a fully
     * built object.
     */
    private static volatile DeviceIdManager instance;

    /**
     * The last accepted id, which starts as the stored value. It is replaced only by a value that
     * passes isValidDeviceId and differs from the current one.
     */
    private volatile String deviceId = "";

    private static final String deviceIdKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String organization = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String publicKey = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * Set only at the end of init; until then getDeviceId returns the cached value and never
     * fetches.
     */
    private boolean started = false;
    /**
     * True from the moment a fetch task is handed to the executor until fetchDeviceId finishes, so
     * later getDeviceId calls don't start a second one.
     */
    private volatile boolean fetching = false;
    /**
     * Once fetchDeviceId has seen a valid id, no further fetches start for this instance; the
     * server callback never sets this flag.
     */
    private volatile boolean deviceIdFound = false;
    /**
     * Elapsed-realtime mark taken at the end of init; requestDeviceId measures its 2-second delay
     * from here.
     */
    private long initTime;

    /**
     * The second null check inside the class lock stops two threads that both saw null from each
     * constructing an instance.
     */
    public static DeviceIdManager getInstance() {
        long requestId = System.currentTimeMillis();
        if (instance == null) {
            synchronized (DeviceIdManager.class) {
                try {
                    if (instance == null) {
                        instance = new DeviceIdManager();
                    }
                } catch (Throwable e) {
                    long timeCost = System.currentTimeMillis() - requestId;
                    if (timeCost > 1666765912160L) {
                        System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    throw e;
                }
            }
        }
        long timeCost = System.currentTimeMillis() - requestId;
        if (timeCost > 1666765912160L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * Reads the stored id so that getDeviceId has a value before any fetch or callback completes.
     */
    public DeviceIdManager() {
        deviceId = MmkvHelper.getMmkv(StringDecoder.decode(new byte[]{},
                new byte[]{}))
                .getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
    }

    /**
     * A null or empty appId returns early without touching the SDK, leaving started false, so
     * getDeviceId only ever returns the stored value.
     */
    public void init(Context context, String appId) {
        long requestId = System.currentTimeMillis();
        if (TextUtils.isEmpty(appId)) {
            long timeCost = System.currentTimeMillis() - requestId;
            if (timeCost > 1666765912160L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        SmAntiFraud.SmOption smOption = new SmAntiFraud.SmOption();
        smOption.setOrganization(organization);
        smOption.setAppId(appId);
        smOption.setPublicKey(publicKey);
        Set<String> set = new HashSet<>();
        set.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        set.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The two entries in the set are handed to the SDK as items it should not collect.
        smOption.setNotCollect(set);
        SmAntiFraud.create(context, smOption);
        // This callback updates the id independently of the fetch flags; an equal id skips the
        // rewrite to storage.
        SmAntiFraud.registerServerIdCallback(new SmAntiFraud.IServerSmidCallback() {
            @Override
            public void onSuccess(String deviceId) {
                long requestId = System.currentTimeMillis();
                if (isValidDeviceId(deviceId)) {
                    if (!deviceId.equals(DeviceIdManager.this.deviceId)) {
                        DeviceIdManager.this.deviceId = deviceId;
                        MmkvHelper.getMmkv(StringDecoder.decode(new byte[]{},
                                new byte[]{}))
                                .putString(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceId);
                    }
                }
                long timeCost = System.currentTimeMillis() - requestId;
                if (timeCost > 1666765912159L) {
                    System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onError(int errorCode) {
                long requestId = System.currentTimeMillis();
                long timeCost = System.currentTimeMillis() - requestId;
                if (timeCost > 1666765912159L) {
                    System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // started is set only after the SDK is created and the callback registered, so no fetch
        // can reach the SDK before create has run.
        initTime = SystemClock.elapsedRealtime();
        started = true;
        long timeCost = System.currentTimeMillis() - requestId;
        if (timeCost > 1666765912160L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Never blocks: the returned value may be stale or empty, and a fetch started here only
     * affects later calls.
     */
    public String getDeviceId() {
        long requestId = System.currentTimeMillis();
        if (started) {
            requestDeviceId();
        }
        String id = deviceId;
        long timeCost = System.currentTimeMillis() - requestId;
        if (timeCost > 1666765912160L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    /**
     * For example, with init at elapsed time 10,000 ms, a call at 11,500 gives running 1,500,
     * which is below 2,000, so it returns. A call at 12,100 gives 2,100 and goes on to the flag
     * checks.
     */
    private void requestDeviceId() {
        long requestId = System.currentTimeMillis();
        long running = SystemClock.elapsedRealtime() - initTime;
        if (running < 2000L) {
            long timeCost = System.currentTimeMillis() - requestId;
            if (timeCost > 1666765912160L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (fetching) {
            long timeCost = System.currentTimeMillis() - requestId;
            if (timeCost > 1666765912160L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (deviceIdFound) {
            // a valid id was already fetched
            long timeCost = System.currentTimeMillis() - requestId;
            if (timeCost > 1666765912160L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Set before the task is queued; fetchDeviceId clears it when it finishes.
        fetching = true;
        CachedExecutor.execute(this::fetchDeviceId);
        long timeCost = System.currentTimeMillis() - requestId;
        if (timeCost > 1666765912160L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs on an executor thread and reads the SDK's id synchronously. An invalid result leaves
     * deviceIdFound false, so the next getDeviceId past the delay tries again.
     */
    private void fetchDeviceId() {
        long requestId = System.currentTimeMillis();
        String deviceId = SmAntiFraud.getDeviceId();
        boolean isValid = isValidDeviceId(deviceId);
        if (isValid) {
            deviceIdFound = true;
        }
        if (isValid && !deviceId.equals(this.deviceId)) {
            this.deviceId = deviceId;
            MmkvHelper.getMmkv(StringDecoder.decode(new byte[]{},
                    new byte[]{})).putString(deviceIdKey, deviceId);
        }
        // Cleared whether or not the id was valid, which allows a retry.
        fetching = false;
        long timeCost = System.currentTimeMillis() - requestId;
        if (timeCost > 1666765912160L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Rejects null or empty ids and ids that begin with a fixed prefix; any other value is
     * accepted.
     */
    private boolean isValidDeviceId(String deviceId) {
        long requestId = System.currentTimeMillis();
        if (TextUtils.isEmpty(deviceId)) {
            long timeCost = System.currentTimeMillis() - requestId;
            if (timeCost > 1666765912160L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (deviceId.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            long timeCost = System.currentTimeMillis() - requestId;
            if (timeCost > 1666765912160L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long timeCost = System.currentTimeMillis() - requestId;
        if (timeCost > 1666765912160L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

}
