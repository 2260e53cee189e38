/*
 * Adapts StepRecorder to StepSensor. setListener and registerDelayed call the listener once, right
 * away. register repeats that read on a timer, and callbacks keeps each timer's Disposable per
 * listener so that unregister can stop it.
 */
package com.syvetor.step.step.inner

import com.syvetor.basis.utils.LogUtils
import com.syvetor.step.step.StepSensor
import com.syvetor.vipgift.StringDecoder
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import unnamed.SchedulerProvider
import java.util.HashMap
import java.util.concurrent.TimeUnit

class StepCounter : StepSensor {
    private val callbacks: MutableMap<((Int) -> Unit), Disposable> = HashMap()

    override fun start() {

        StepRecorder.getInstance().fetchRemoteConfig()
    }

    override fun setListener(listener: (Int) -> Unit) {
        listener.invoke(StepRecorder.getInstance().getCurrentSteps())
    }

    override fun registerDelayed(delay: Long, listener: (Int) -> Unit) {
        // The listener runs immediately; delay is only passed on to getStepsSince.
        listener.invoke(StepRecorder.getInstance().getStepsSince(delay))
    }

    override fun register(listener: (Int) -> Unit): Boolean {
        val interval = 10

        // 每隔 interval 秒读取一次当前步数并回调
        Observable.interval(0,
                interval.toLong(), TimeUnit.SECONDS,
                SchedulerProvider.background())
                .subscribe(object : Observer<Long> {
                    override fun onSubscribe(d: Disposable) {
                        // put returns any Disposable from an earlier registration of the same
                        // listener. Disposing it means re-registering replaces the timer rather
                        // than adding a second one.
                        callbacks.put(listener, d)?.dispose()
                    }

                    override fun onNext(aLong: Long) {
                        onTick(aLong)
                    }

                    override fun onError(e: Throwable) {}
                    override fun onComplete() {}
                    fun onTick(time: Long) {
                        LogUtils.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        // Ticks start at once and recur every 10 seconds on the background
                        // scheduler, and the listener is called there.
                        setListener { steps: Int ->
                            LogUtils.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()) + steps)
                            listener.invoke(steps)
                        }
                    }
                })
        return true
    }

    override fun unregister(listener: (Int) -> Unit) {
        // Lookup goes by the listener's equality, so the same function instance given to register
        // must be passed again.
        callbacks.remove(listener)?.dispose()
    }
}
