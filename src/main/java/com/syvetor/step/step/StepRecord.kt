/*
 * Holds the step data that StepCounterManager saves as JSON. The JSONField names fix the keys, and
 * times are in milliseconds.
 */
package com.syvetor.step.step

import com.alibaba.fastjson.annotation.JSONField

class StepRecord {
    //今日步数
    @JSONField(name = "todayStep")
    var todayStep: Long = 0

    //总步数
    @JSONField(name = "totalStep")
    var totalStep: Long = 0

    @JSONField(name = "userStartTime")
    var userStartTime: Long = 0

    @JSONField(name = "userEndTime")
    var userEndTime: Long = 0

    @JSONField(name = "userIntervalDay")
    var userIntervalDay: Long = 0
}
