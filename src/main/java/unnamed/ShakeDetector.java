/*
 * Detects phone shakes from accelerometer readings and calls a listener on the main thread. start
 * clears any earlier registration before registering for sensor events, and stop unregisters and
 * drops the listener. An event arriving at least 100 ms after the last accepted one is compared
 * with the previous reading. A scaled rate of change of 2000 or more posts a notification.
 */
package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Looper;

import com.syvetor.basis.utils.AppContext;
import com.syvetor.vipgift.StringDecoder;

public class ShakeDetector implements SensorEventListener {

    /**
     * Compared against the scaled speed computed in onSensorChanged, not against a value in
     * physical units.
     */
    private static final int SHAKE_THRESHOLD = 2000;
    /**
     * In milliseconds. Events closer than this to the previous accepted one are dropped, which
     * also keeps the divisor above zero.
     */
    private static final int MIN_INTERVAL = 100;

    private ShakeListener listener;
    private Handler handler;
    private SensorManager sensorManager;

    private long lastTimestamp;
    private float lastX, lastY, lastZ;

    public ShakeDetector() {
        this.handler = new Handler(Looper.getMainLooper());
        this.sensorManager = (SensorManager)
                AppContext.getContext().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void start(ShakeListener listener) {
        // Unregisters first, so calling start twice does not leave two registrations.
        stop();
        this.listener = listener;
        sensorManager.registerListener(this,
                sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_NORMAL);
    }

    public void stop() {
        this.listener = null;
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        long current = System.currentTimeMillis();
        // lastTimestamp and the last readings start at 0, so the first event always passes and its
        // change is measured from zero.
        long duration = current - lastTimestamp;
        if (duration < MIN_INTERVAL) {
            return;
        }
        lastTimestamp = current;

        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];

        float dx = x - lastX;
        float dy = y - lastY;
        float dz = z - lastZ;

        lastX = x;
        lastY = y;
        lastZ = z;

        //速度
        double speed = Math.sqrt(dx * dx + dy * dy + dz * dz) / duration * 10000;
        if (speed >= SHAKE_THRESHOLD) {
            // Posted to the main looper so the listener runs on the main thread. notifyShake
            // checks the listener again because stop may run before the post executes.
            handler.post(() -> {
                notifyShake();
            });
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    private void notifyShake() {
        if (listener != null) {
            listener.onShakeChanged();
        }
    }

    public interface ShakeListener {
        void onShakeChanged();
    }

}
