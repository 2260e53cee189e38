/*
 * Serializable step state: hour records in sorted sets under Long keys, a total with an end time,
 * and two optional DayRecords.
 */
package com.syvetor.step.step.inner

import com.alibaba.fastjson.annotation.JSONField
import java.util.HashMap
import java.util.concurrent.ConcurrentSkipListSet

class StepData {

    /**
     * Each set treats records of the same day and hour as equal and keeps only one of them.
     */
    @JSONField(name = "stepRecord")
    var stepRecords = HashMap<Long, ConcurrentSkipListSet<HourRecord>>()

    @JSONField(name = "totalStep")
    var totalStep = 0

    @JSONField(name = "moduleToday")
    var moduleToday: DayRecord? = null

    @JSONField(name = "referenceModuleToday")
    var referenceModuleToday: DayRecord? = null

    @JSONField(name = "totalStepEndTime")
    var totalStepEndTime = 0L
}
