/*
 * Adapts a `StepCounter` to the `StepSensor` interface by forwarding each call to one counter
 * instance owned by this object. `isSupported` lets callers choose this source only when
 * `RomUtils` reports the EMUI ROM type.
 */
package unnamed;

import com.syvetor.basis.utils.RomUtils;
import com.syvetor.step.step.StepSensor;
import com.syvetor.step.step.inner.StepCounter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Step source chosen on Huawei (EMUI) phones; it counts with the phone's step counter sensor
 * through the app's per-minute step record.
 */
public class PrimaryVendorStepSource implements StepSensor {

    /**
     * One counter per instance; every listener method below acts on this same counter.
     */
    private final StepCounter counter = new StepCounter();

    /**
     * Static, so the choice can be made before an instance is created.
     */
    public static boolean isSupported() {
        return RomUtils.getRomType() == RomUtils.ROM_EMUI;
    }

    @Override
    public void start() {
        counter.start();
    }

    @Override
    public void registerDelayed(long delayMillis, Function1<? super Integer, Unit> listener) {
        counter.registerDelayed(delayMillis, listener);
    }

    @Override
    public void setListener(Function1<? super Integer, Unit> listener) {
        counter.setListener(listener);
    }

    @Override
    public boolean register(Function1<? super Integer, Unit> listener) {
        // Returns the counter's own result unchanged.
        return counter.register(listener);
    }

    @Override
    public void unregister(Function1<? super Integer, Unit> listener) {
        counter.unregister(listener);
    }
}
