/*
 * Builds a fixed 24-hour step profile whose hourly totals add up to 9999, spreading each hour's
 * total evenly over its 60 minutes.
 */
package com.syvetor.step.step.inner

import com.alibaba.fastjson.annotation.JSONField
import java.math.BigDecimal

class StepTemplate {

    private fun addHourSteps(hour:Int,steps: Int) {
        val record = HourRecord()
        record.hours = hour
        for (i in 0 until 60) {
            // divide without a scale needs an exact quotient, and each total used here gives one.
            // For example, 333 / 60 = 5.55, which HourRecord.sumSteps adds back to 333.
            record.stepMinute[i] = BigDecimal(steps).divide(BigDecimal(60)).toFloat()
        }
        stepRecords.add(record)
    }

    @JSONField(name = "stepRecord")
    val stepRecords = ArrayList<HourRecord>()

    init {
        addHourSteps(0,6)
        addHourSteps(1,6)
        addHourSteps(2,6)
        addHourSteps(3,66)
        addHourSteps(4,66)
        addHourSteps(5,66)
        addHourSteps(6,333)
        addHourSteps(7,333)
        addHourSteps(8,333)
        addHourSteps(9,333)
        addHourSteps(10,333)
        addHourSteps(11,333)
        addHourSteps(12,1332)
        addHourSteps(13,1332)
        addHourSteps(14,1332)
        addHourSteps(15,666)
        addHourSteps(16,666)
        addHourSteps(17,666)
        addHourSteps(18,333)
        addHourSteps(19,333)
        addHourSteps(20,333)
        addHourSteps(21,264)
        addHourSteps(22,264)
        addHourSteps(23,264)
    }
}
