/*
 * Holds one hour of steps as a minute-to-steps map pre-filled with 0 for minutes 0-59, and orders
 * records by day, then by hour.
 */
package com.syvetor.step.step.inner

import com.alibaba.fastjson.annotation.JSONField
import com.syvetor.basis.utils.TimeUtils
import java.math.BigDecimal
import java.util.HashMap

class HourRecord : Comparable<HourRecord> {

    @JSONField(name = "createTime")
    var createTime = 0L

    @JSONField(name = "hours")
    var hours = 0

    @JSONField(name = "hasFill")
    var hasFill: Boolean = false

    @JSONField(name = "stepMinute")
    val stepMinute = HashMap<Int, Float>()

    init {
        for (i in 0 until 60) {
            stepMinute[i] = 0f
        }
    }

    override operator fun compareTo(other: HourRecord): Int {
        return compareByTimeThenHour(other)
    }

    /**
     * Records on the same day (per TimeUtils.isSameDay) compare by hour, so hour 8 against hour 10
     * gives -1; otherwise the raw createTime values decide.
     */
    fun compareByTimeThenHour(other: HourRecord): Int {
        if (TimeUtils.isSameDay(this.createTime, other.createTime)) {
            if (this.hours == other.hours) {
                return 0
            }
            return if (this.hours > other.hours) {
                1
            } else -1
        }
        return this.createTime.compareTo(other.createTime)
    }

    fun sumSteps(): Int {
        // Floats are added through their decimal text, so values like 5.55 sum exactly. Absent
        // minutes are skipped, and the total is truncated to Int.
        var totalStep = BigDecimal(0)
        for (i in 0 until 60) {
            stepMinute[i]?.let {
                totalStep = totalStep.add(BigDecimal(it.toString()))
            }
        }
        return totalStep.toInt()
    }
}
