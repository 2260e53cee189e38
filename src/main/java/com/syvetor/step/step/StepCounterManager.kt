/*
 * Picks one step source when the manager is built and hands its raw counts to callers. The init
 * block tries sources in a fixed order: the debug counter (debug build with the switch on), then
 * MIUI, then the three vendor sources, and StepCounter if none is supported. addListener and
 * removeListener keep a map from each caller listener to the wrapper lambda that is actually
 * registered with the source. refreshSteps runs updateSteps on a background executor. On each step
 * change, updateSteps loads the saved StepRecord from MMKV, updates it, writes it back and
 * delivers it on the main thread. Callers get the manager through the lazy singleton in
 * getInstance.
 */
package com.syvetor.step.step

import android.hardware.SensorManager
import com.alibaba.fastjson.JSON
import com.syvetor.basis.utils.AppContext
import com.syvetor.basis.utils.DebugUtils
import com.syvetor.basis.utils.LogUtils
import com.syvetor.basis.utils.date.DateUtils
import com.syvetor.step.consts.debug.StepDebugModelFactory
import com.syvetor.step.step.inner.StepCounter
import com.syvetor.step.step.miui.MiuiStepSource
import com.syvetor.vipgift.StringDecoder
import com.tencent.mmkv.MMKV
import unnamed.BackgroundExecutor
import unnamed.ThreadDispatcher
import unnamed.PrimaryVendorStepSource
import unnamed.SecondaryVendorStepSource
import unnamed.TertiaryVendorStepSource
import java.util.Date

class StepCounterManager {

    private val sensorManager: SensorManager
    private val stepSensor: StepSensor
    /**
     * Maps each OnStepChangeListener to the wrapper passed to stepSensor.register, because
     * unregister needs that same lambda instance.
     */
    private val listeners = HashMap<OnStepChangeListener, (Int) -> Unit>()

    init {
        // A missing system service makes construction fail with NullPointerException instead of
        // leaving the field unset.
        val manager = AppContext.getContext().getSystemService(StringDecoder.decode(
          byteArrayOf(),
          byteArrayOf()
        )) as SensorManager?
            ?: throw NullPointerException(StringDecoder.decode(
              byteArrayOf(),
              byteArrayOf()
            ))
        sensorManager = manager

        // The first branch whose check passes wins, so a device that supports several sources
        // always gets the earliest one listed.
        stepSensor = when {
            DebugUtils.isDebug() && StepDebugModelFactory.isDebugSwitchOn() -> {
                //调试试模式只有在debug包才有效
                StepCounter()
            }
            MiuiStepSource.isSupported() -> {
                LogUtils.log(StringDecoder.decode(
                  byteArrayOf(),
                  byteArrayOf()
                ), StringDecoder.decode(
                  byteArrayOf(),
                  byteArrayOf()
                ))
                MiuiStepSource()
            }
            PrimaryVendorStepSource.isSupported() -> {
                LogUtils.log(StringDecoder.decode(
                  byteArrayOf(),
                  byteArrayOf()
                ), StringDecoder.decode(
                  byteArrayOf(),
                  byteArrayOf()
                ))
                PrimaryVendorStepSource()
            }
            SecondaryVendorStepSource.isSupported() -> {
                LogUtils.log(StringDecoder.decode(
                  byteArrayOf(),
                  byteArrayOf()
                ), StringDecoder.decode(
                  byteArrayOf(),
                  byteArrayOf()
                ))
                SecondaryVendorStepSource()
            }
            TertiaryVendorStepSource.isSupported() -> {
                LogUtils.log(StringDecoder.decode(
                  byteArrayOf(),
                  byteArrayOf()
                ), StringDecoder.decode(
                  byteArrayOf(),
                  byteArrayOf()
                ))
                TertiaryVendorStepSource()
            }
            else -> {
                LogUtils.log(StringDecoder.decode(
                  byteArrayOf(),
                  byteArrayOf()
                ), StringDecoder.decode(
                  byteArrayOf(),
                  byteArrayOf()
                ))
                StepCounter()
            }
        }
    }

    fun start() {
        stepSensor.start()
    }

    fun addListener(listener: OnStepChangeListener): Boolean {
        // The wrapper calls the listener on the main thread. In debug builds it adds the stored
        // debug number, so a raw value of 100 with a stored 50 arrives as 150.
        val sensorListener = { step: Int ->
            ThreadDispatcher.postToMain(Runnable {
                if (DebugUtils.isDebug()) {
                    listener.onChangeStepCounter(step + StepDebugModelFactory.getStoredNumber())
                } else {
                    listener.onChangeStepCounter(step)
                }
            })
        }
        // The wrapper is put in the map even when register returns false, so removeListener can
        // still find it.
        val result = stepSensor.register(sensorListener)
        listeners[listener] = sensorListener
        return result
    }

    fun removeListener(listener: OnStepChangeListener) {
        // Only listeners added through addListener are unregistered; any other listener is
        // ignored.
        listeners.remove(listener)?.let { sensorListener ->
            stepSensor.unregister(sensorListener)
        }
    }

    fun registerListener(listener: OnStepChangeListener) {
        // This uses setListener rather than register, so the listener never enters the map and
        // removeListener cannot detach it.
        stepSensor.setListener { step ->
            ThreadDispatcher.postToMain(Runnable {
                if (DebugUtils.isDebug()) {
                    listener.onChangeStepCounter(step + StepDebugModelFactory.getStoredNumber())
                } else {
                    listener.onChangeStepCounter(step)
                }
            })
        }
    }

    /**
     * The store is opened on first use, with the id from the companion object.
     */
    private val mmkv by lazy { MMKV.mmkvWithID(mmkvId) }
    fun refreshSteps(listener: OnStepCountListener) {
        // updateSteps reads and writes MMKV, so it starts off the main thread; results come back
        // through postToMain.
        BackgroundExecutor.getInstance().execute(Runnable {
            updateSteps(this, listener)
        })
    }

    interface OnStepChangeListener {
        fun onChangeStepCounter(currentStep: Int)
    }

    interface OnStepCountListener {
        fun onStepCounter(stepRecord: StepRecord)
    }

    companion object {
        private val mmkvId = StringDecoder.decode(
          byteArrayOf(),
          byteArrayOf()
        )
        private val stepDataKey = StringDecoder.decode(
          byteArrayOf(),
          byteArrayOf()
        )
        private fun updateSteps(
          manager: StepCounterManager,
          listener: OnStepCountListener
        ) {
            manager.registerListener(object : OnStepChangeListener {
                override fun onChangeStepCounter(currentStep: Int) {
                    val mmkv = manager.mmkv
                    // With no store available, the caller still gets a callback, carrying an empty
                    // StepRecord.
                    if (mmkv == null) {
                        ThreadDispatcher.postToMain(Runnable {
                            listener.onStepCounter(StepRecord())
                        })
                    } else {
                        // A missing key, or JSON that parses to null, both fall back to a fresh
                        // StepRecord.
                        var stepRecord = mmkv.decodeString(stepDataKey, null)?.run {
                            JSON.parseObject(this, StepRecord::class.java) ?: StepRecord()
                        } ?: StepRecord()

                        //更新当前步数
                        stepRecord.todayStep = currentStep.toLong()

                        // userStartTime is set only on the first update of a fresh record and is
                        // then kept across saves.
                        if (stepRecord.userStartTime <= 0) {
                            stepRecord.userStartTime = System.currentTimeMillis()
                        }

                        stepRecord.userEndTime = System.currentTimeMillis()
                        // The source receives userStartTime as its delayMillis argument. totalStep
                        // is assigned only when the source calls back.
                        manager.stepSensor.registerDelayed(stepRecord.userStartTime) {
                            stepRecord.totalStep = it.toLong()
                        }

                        // Both times are cut to the start of their day, so the day count ignores
                        // the time of day.
                        var endDay = Date(DateUtils.startOfDay(stepRecord.userEndTime))
                        var startDay = Date(DateUtils.startOfDay(stepRecord.userStartTime))
                        // The +1 counts both end days. For example, if daysBetween gives 2 for the
                        // two midnights, the interval is 3 days.
                        stepRecord.userIntervalDay = DateUtils.daysBetween(endDay, startDay) + 1

                        manager.mmkv?.let {
                            it.encode(stepDataKey, JSON.toJSONString(stepRecord))
                        }

                        // The record is saved before the listener receives it.
                        ThreadDispatcher.postToMain(Runnable {
                            listener.onStepCounter(stepRecord)
                        })
                    }
                }
            })
        }

        /**
         * The manager is created on the first getInstance call; every later call returns that same
         * manager.
         */
        private val instanceLazy by lazy { StepCounterManager() }

        fun getInstance(): StepCounterManager {
            return instanceLazy
        }
    }
}
