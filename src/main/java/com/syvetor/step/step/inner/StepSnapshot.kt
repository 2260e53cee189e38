/*
 * Holds one serializable snapshot of step-sensor readings and derived counts. Fields start at -1,
 * which isComplete treats as unset.
 */
package com.syvetor.step.step.inner

import com.alibaba.fastjson.annotation.JSONField
import com.syvetor.basis.utils.date.DateStyle
import com.syvetor.basis.utils.date.DateUtils
import com.syvetor.vipgift.StringDecoder
import java.util.Date

/**
 * 快照步数
 *
 */
class StepSnapshot {
    // 手机启动 ms
    @JSONField(name = "elapsedRealtime")
    var elapsedRealtime: Long = 0

    // 传感器计步步数
    @JSONField(name = "counterStep")
    var counterStep = -1f

    // 当前偏移的步数
    @JSONField(name = "stepOffset")
    var stepOffset = -1f

    // 上次传感器计步步数
    @JSONField(name = "lastCounterStep")
    var lastCounterStep = -1f

    // 当前时间的步数
    @JSONField(name = "stepToday")
    var stepToday = -1L

    // 上次的步数
    @JSONField(name = "lastStepToday")
    var lastStepToday = -1L

    fun isComplete(): Boolean {
        // counterStep and elapsedRealtime are not checked, and a zero value fails just as the -1
        // defaults do.
        return stepOffset > 0 && lastCounterStep > 0 && stepToday > 0 && lastStepToday > 0
    }

    override fun toString(): String {
        // Labels come from StringDecoder.decode. stepToday and lastStepToday appear both raw and
        // as YYYY_MM_DD_HH_MM dates built from them as epoch milliseconds, and the text closes
        // with ")".
        return StringDecoder.decode(byteArrayOf(), byteArrayOf()) + counterStep +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + stepOffset +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + lastCounterStep +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + stepToday +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                DateUtils.formatDate(Date(stepToday), DateStyle.YYYY_MM_DD_HH_MM) +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + lastStepToday +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                DateUtils.formatDate(Date(lastStepToday), DateStyle.YYYY_MM_DD_HH_MM) +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + elapsedRealtime + ")"
    }
}
