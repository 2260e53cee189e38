/*
 * Models a day of steps as 24 HourRecords, one per hour, each with 60 per-minute values that the
 * init block zeroes. The methods use the list index as the hour and read indices 0-23, so if
 * stepRecords is replaced with a list of fewer entries, they throw IndexOutOfBoundsException.
 */
package com.syvetor.step.step.inner

import com.alibaba.fastjson.annotation.JSONField
import com.syvetor.basis.utils.date.DateStyle
import com.syvetor.basis.utils.date.DateUtils
import com.syvetor.vipgift.StringDecoder
import org.json.JSONObject
import java.math.BigDecimal
import java.util.Date

class DayRecord {

    @JSONField(name = "createTime")
    var createTime = 0L

    @JSONField(name = "lastUpdateTime")
    var lastUpdateTime = 0L

    @JSONField(name = "stepRecord")
    var stepRecords = ArrayList<HourRecord>()

    fun toJsonString(): String {
        val record = JSONObject()
        // Keys come from StringDecoder.decode. The values are the day total, createTime as a
        // YYYY_MM_DD date, and an object mapping "0" to "23" to each hour's total.
        record.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), sumSteps())
        record.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), DateUtils.formatDate(Date(createTime), DateStyle.YYYY_MM_DD))
        record.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), JSONObject().apply {
            for (i in 0 until 24) put(i.toString(), stepRecords[i].sumSteps())
        })
        return record.toString()
    }


    fun sumSteps(): Int {
        var steps = 0
        for (i in 0..23) {
            steps += stepRecords[i].sumSteps()
        }
        return steps
    }

    fun sumStepsUntilNow(): Int {
        var totalStep = BigDecimal(0)
        val now = Date(System.currentTimeMillis())
        val hours = DateUtils.hourOfDay(now)
        val min = DateUtils.minuteOfHour(now)
        if (hours >= 0) {
            for (i in 0..hours) {
                val record = stepRecords[i]
                // Past hours count all 60 minutes, and the current hour counts only the minutes
                // before now: at 09:15 that is hours 0-8 whole plus minutes 0-14 of hour 9.
                val max = if (i < hours) 60 else min
                for (j in 0 until max) {
                    record.stepMinute[j]?.let {
                        totalStep = totalStep.add(BigDecimal(it.toString()))
                    }
                }
            }
        }
        return totalStep.toInt()
    }


    init {
        for (h in 0..23) {
            val record = HourRecord()
            record.hours = h
            for (m in 0..59) {
                record.stepMinute[m] = 0f
            }
            stepRecords.add(record)
        }
    }
}
