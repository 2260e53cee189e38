/*
 * Reads step records from a MIUI content provider at MiuiKeys.keyUri and reports the day's total
 * through callbacks. isSupported reports whether MiuiPropertyChecker finds the property enabled.
 * queryTodaySteps queries from the start of startTime's day to the start of tomorrow, sums the
 * steps of modes 1 to 3 and passes the total on. When the query returns null, it hands the
 * callback to a StepCounter instead. registerDelayed runs that query on a background executor.
 * register repeats it every five minutes through an RxJava interval and keeps each subscription's
 * Disposable, keyed by callback, for unregister.
 */
package com.syvetor.step.step.miui

import com.syvetor.basis.utils.AppContext
import com.syvetor.basis.utils.LogUtils
import com.syvetor.step.step.StepSensor
import com.syvetor.step.step.inner.StepCounter
import com.syvetor.vipgift.StringDecoder
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.util.Date
import java.util.LinkedList
import java.util.concurrent.TimeUnit
import unnamed.BackgroundExecutor
import unnamed.DayBoundaries
import unnamed.SchedulerProvider

class MiuiStepSource : StepSensor {

    /**
     * Fields follow cursor columns 0 to 4 in the order queryStepRecords reads them.
     */
    class StepRecord(var id: Int = 0,
                     val beginTime: Long = 0L,
                     val endTime: Long = 0L,
                     val mode: Int = 0,
                     val steps: Int = 0)



    companion object {
        private val emptyArgs = emptyArray<String>()

        fun isSupported(): Boolean {
            return MiuiPropertyChecker.isMiuiPropertyEnabled()
        }

        private fun queryTodaySteps(source: MiuiStepSource, startTime: Long, currentStepCallBack: (Int) -> Unit) {
            val records = source.queryStepRecords(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    arrayOf(
                            DayBoundaries.dayStart(Date(startTime)).toString(),
                            DayBoundaries.nextDayStart(Date(System.currentTimeMillis())).toString()
                    )
            )
            if (records != null) {
                var total = 0L
                for (record in records) {
                    when (record.mode) {
                        // Other modes are skipped. For example, (mode 2, 300), (mode 0, 50) and
                        // (mode 3, 200) total 500. The sum is built as a Long and narrowed to Int.
                        1, 2, 3 -> total += record.steps
                    }
                }
                currentStepCallBack.invoke(total.toInt())
            } else {
                // Null means there was no resolver or no cursor; an empty result still reports 0
                // above.
                LogUtils.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                val courier = StepCounter()
                courier.setListener {
                    currentStepCallBack.invoke(it)
                }
            }
        }
    }

    override fun start() {
    }

    override fun setListener(callback: (Int) -> Unit) {
        // Starts the query window at the beginning of the current day, so the callback gets
        // today's total.
        registerDelayed(System.currentTimeMillis(), callback)
    }

    /**
     * Keys are the lambdas themselves; registering the same lambda again overwrites its stored
     * Disposable.
     */
    private val callbackDisposables = HashMap<(Int) -> Unit, Disposable>()

    override fun registerDelayed(startTime: Long, currentStepCallBack: (Int) -> Unit) {
        BackgroundExecutor.getInstance().execute {
            queryTodaySteps(this, startTime, currentStepCallBack)
        }
    }

    override fun register(currentStepCallBack: (Int) -> Unit): Boolean {
        // The return value reflects only the support check; polling starts either way.
        val result = isSupported()
        // Zero initial delay runs the first query immediately.
        Observable.interval(0L, 5L, 
    TimeUnit.MINUTES, SchedulerProvider.background())
                .subscribe(object : Observer<Long> {
                    override fun onError(e: Throwable) {
                    }

                    override fun onNext(value: Long) {
                        tick(value)
                    }

                    override fun onComplete() {
                    }

                    override fun onSubscribe(d: Disposable) {
                        callbackDisposables.put(currentStepCallBack, d)
                    }

                    fun tick(tick: Long) {
                        LogUtils.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        // Each tick goes through setListener and registerDelayed, so the query
                        // itself runs on BackgroundExecutor.
                        setListener { steps ->
                            LogUtils.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()) + steps)
                            currentStepCallBack.invoke(steps)
                        }
                    }
                })
        return result
    }

    override fun unregister(callback: (Int) -> Unit) {
        // Does nothing for an unknown callback; the map entry is kept after disposal.
        callbackDisposables.get(callback)?.dispose()
    }

    private fun queryStepRecords(selection: String?, selectionArgs: Array<String>?): LinkedList<StepRecord>? {
        val cr = AppContext.getContext().contentResolver
        if (cr != null) {
            // Passes an empty projection; rows are then read by column index.
            val cursor = cr.query(MiuiKeys.keyUri, emptyArgs, selection, selectionArgs, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            if (cursor != null) {
                val result = LinkedList<StepRecord>()
                if (cursor.moveToFirst()) {
                    do {
                        val record = StepRecord(cursor.getInt(0), cursor.getLong(1), cursor.getLong(2), cursor.getInt(3), cursor.getInt(4))
                        result.add(record)
                    } while (cursor.moveToNext())
                }
                // Closed only after every row has been copied, so the returned list does not
                // depend on the cursor.
                cursor.close()
                return result
            }
        }
        return null
    }
}
