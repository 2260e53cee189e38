/*
 * Turns the device's cumulative step-counter sensor into a saved StepSnapshot, stored as JSON in
 * an MMKV store. start restores the saved snapshot and then registers for sensor events. Each
 * event records the latest sensor value and runs updateSteps. updateSteps picks one of three
 * paths: reset the snapshot when the state looks stale, commit a new sample once more than a
 * minute has passed, or schedule itself on the handler to retry when that minute is up. Both reset
 * and commit save the snapshot and notify the listener.
 */
package com.syvetor.step.step.inner

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import com.alibaba.fastjson.JSON
import com.syvetor.basis.utils.AppContext
import com.syvetor.vipgift.StringDecoder
import com.tencent.mmkv.MMKV
import unnamed.DebugLogWriter

class StepSensorCounter : SensorEventListener {
    companion object {
        private var storeId = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        private var stepDataKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    private val updateTask: Runnable by lazy {
        Runnable {
            updateSteps()
        }
    }

    private val handler: Handler by lazy {
        // Bound to the looper of whichever thread first uses the handler inside updateSteps; the
        // `!!` throws if that thread has no looper.
        Handler(Looper.myLooper()!!)
    }

    private val storage: MMKV? by lazy {
        MMKV.mmkvWithID(storeId)
    }

    private val sensorManager: SensorManager by lazy {
        (AppContext.getContext().getSystemService(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) as SensorManager
    }

    private var listener: ((StepSnapshot) -> Unit)? = null
    private var stepData: StepSnapshot? = null
    /**
     * Latest raw cumulative value from TYPE_STEP_COUNTER, which counts steps since the last
     * reboot.
     */
    private var lastSensorValue = 0f
    /**
     * Both flags are one-shot, so each staleness check in updateSteps applies only to the first
     * update of this instance.
     */
    private var firstReading = true
    private var firstTimestamp = true

    fun start(listener: (StepSnapshot) -> Unit) {
        this.listener = listener
        val stepDataStr = storage?.decodeString(stepDataKey, null)
        if (!stepDataStr.isNullOrEmpty()) {
            try {
                // A parse failure is swallowed and leaves stepData null, so updateSteps starts
                // from a fresh StepSnapshot.
                stepData = JSON.parseObject(stepDataStr, StepSnapshot::class.java)
            } catch (e: Exception) {
            }
        }
        // Registration comes after restoring, so the first event already sees the saved state; a
        // rate of 0 is SENSOR_DELAY_FASTEST.
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER), 0)
    }

    override fun onSensorChanged(event: SensorEvent?) {
        if (event?.sensor?.type == Sensor.TYPE_STEP_COUNTER) {
            val stepFloat = event.values[0]
            lastSensorValue = stepFloat
            updateSteps()
        }
    }

    fun getStepData() : StepSnapshot? = stepData

    private fun updateSteps() {
        if (stepData == null) {
            stepData = StepSnapshot()
        }
        stepData?.apply {
            val sensorFirstReading = isFirstReadingBelow(lastSensorValue, stepOffset)
            val sensorFutureReading = isFirstTimeInFuture(elapsedRealtime)
            val timestamp = System.currentTimeMillis()

            // Resets when a restored snapshot no longer fits. For example, a saved stepOffset of
            // 500 with a first reading of 120 after a reboot gives 120 < 500, so the snapshot
            // resets.
            if (sensorFirstReading || sensorFutureReading || timestamp < lastStepToday) {
                stepToday = timestamp
                counterStep = -1f
                lastCounterStep = -1f
                lastStepToday = -1
                stepOffset = -1f
                elapsedRealtime = SystemClock.elapsedRealtime()
                handler.removeCallbacks(updateTask)
                DebugLogWriter.log(toString())
                storage?.encode(stepDataKey, JSON.toJSONString(this))
                listener?.invoke(this)

            } else if (timestamp - stepToday > 1000 * 60 || lastStepToday == -1L) {
                lastStepToday = stepToday
                lastCounterStep = counterStep
                stepToday = timestamp
                // Offset is the growth since the previous sample. For example, counterStep 1000
                // and a new reading of 1040 give stepOffset 40. Right after a reset,
                // lastCounterStep is -1, so the offset is 0.
                stepOffset = if (lastCounterStep == -1f) 0f else lastSensorValue - lastCounterStep
                counterStep = lastSensorValue
                elapsedRealtime = SystemClock.elapsedRealtime()
                DebugLogWriter.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + stepToday + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + lastStepToday)
                handler.removeCallbacks(updateTask)
                DebugLogWriter.log(toString())
                storage?.encode(stepDataKey, JSON.toJSONString(this))
                listener?.invoke(this)
            } else { // timestamp - stepToday <= 1000 * 60 && lastStepToday != -1L
                // 距上次记录不足一分钟：不更新，延迟到满一分钟后再重试
                val repost = 1000 * 60 - (timestamp - stepToday)
                // Example: 20 s since stepToday gives a 40 s delay. The delay can exceed 60 s only
                // when stepToday is ahead of the wall clock, and it is capped at 60 s.
                val time = if (repost > 1000 * 60) 1000 * 60L else repost
                DebugLogWriter.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (time / 1000))
                // Clearing first keeps at most one pending retry.
                handler.removeCallbacks(updateTask)
                handler.postDelayed(updateTask, time)
            }
        }
    }

    /**
     * A reset sets stepOffset to -1, so a non-negative reading is never below it afterwards.
     */
    private fun isFirstReadingBelow(value: Float, offset: Float): Boolean {
        val isFirst = firstReading
        if (isFirst) {
            firstReading = false
            return value < offset
        }
        return false
    }

    private fun isFirstTimeInFuture(elapsedRealtime: Long): Boolean {
        val isFirst = firstTimestamp
        if (isFirst) {
            firstTimestamp = false
            // A saved elapsed-realtime ahead of the current clock means the snapshot predates a
            // reboot.
            return elapsedRealtime > SystemClock.elapsedRealtime()
        }
        return false
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
}
