/*
 * Builds today's per-minute step record and stores it in one JSON blob in MMKV, along with about a
 * week of past days. Minutes are filled either by copying values from a reference day or by
 * spreading a step delta over minutes in proportion to that reference. After fetchRemoteConfig
 * takes today's total from a decrypted remote payload when one is usable, initialize restores or
 * rebuilds currentStats (today) and historyStats (the reference). It then registers a counter
 * callback whose updates run one at a time on a private handler thread. Each update fills the gap
 * since lastUpdateTime, catches up skipped whole days and spreads the new delta across today or
 * into the next day. Read methods sum currentStats, and getStepsSince adds a cached running total
 * of stored past days.
 */
package com.syvetor.step.step.inner

import android.os.Handler
import android.os.HandlerThread
import android.util.Base64
import com.alibaba.fastjson.JSON
import com.android.volley.VolleyError
import com.syvetor.basis.componentprovider.ComponentProvider
import com.syvetor.basis.utils.ByteCodec
import com.syvetor.basis.utils.CipherUtils
import com.syvetor.basis.utils.DebugUtils
import com.syvetor.basis.utils.LogUtils
import com.syvetor.basis.utils.TimeUtils
import com.syvetor.basis.utils.date.DateStyle
import com.syvetor.basis.utils.date.DateUtils
import com.syvetor.vipgift.StringDecoder
import com.tencent.mmkv.MMKV
import org.json.JSONObject
import unnamed.DayBoundaries
import unnamed.DebugLogWriter
import unnamed.JsonReporter
import unnamed.RangeUtils
import unnamed.StepData as RemoteStepData
import unnamed.StepUploadRequest
import java.nio.charset.StandardCharsets
import java.util.Date
import java.util.concurrent.ConcurrentSkipListSet

/**
 * Only one instance exists, reached through getInstance, because the constructor is private.
 */
class StepRecorder private constructor() {
    companion object {
        /**
         * Both values are decoded once when the companion is initialised, and every blob read and
         * write in this class uses this one dataKey.
         */
        private var mmkvId = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        private var dataKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls to getInstance share
         * one instance.
         */
        private val holder by lazy { StepRecorder() }

        fun getInstance() = holder
    }

    /**
     * The order matters: loadStats must set currentStats and historyStats before updates arrive,
     * because the callback ignores any update while currentStats is null.
     */
    private fun initialize() {
        loadStats()
        registerUpdateListener()
    }

    /**
     * Every outcome ends in initialize: a usable payload, a missing data object, an unparsable
     * payload, a Volley error or an exception thrown while sending. Setup therefore goes ahead
     * even when the server gives nothing.
     */
    fun fetchRemoteConfig() {
        try {
            StepUploadRequest.getInstance().request({ res: JSONObject ->
                val data = res.optJSONObject(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )

                if (data != null) {
                    val address = data.optString(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                    val content = data.optString(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                    // userId is null when getAccountInfo returns null, and it is passed to decrypt
                    // as it stands.
                    val userId = ComponentProvider.INSTANCE.get().getAccountProvider().getAccountInfo()?.userId
                    val decodeStepData = CipherUtils.decrypt(address, userId, content)

                    LogUtils.log(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + decodeStepData
                    )
                    // The remote value is kept only when it is above zero and was uploaded on
                    // today's date. A stale or zero value leaves fetchedRate unchanged, so
                    // loadStats copies reference minutes instead of spreading a total.
                    JSON.parseObject(decodeStepData, RemoteStepData::class.java)?.let { stepData ->
                        if (TimeUtils.isSameDay(
                                System.currentTimeMillis(), stepData.uploadStepTime
                            ) && stepData.currentStep > 0.0f
                        ) {
                            fetchedRate = stepData.currentStep
                        }

                        initialize()
                        return@request
                    }
                }

                initialize()
            }, { _: VolleyError ->
                initialize()
            })
        } catch (e: Exception) {
            initialize()
        }
    }

    /**
     * Returns null when any hour of the stored day lacks hasFill, so only fully filled days are
     * used as a reference or summed as complete. An empty set passes the check and yields a record
     * with no hours.
     */
    private fun buildStats(records: ConcurrentSkipListSet<HourRecord>): DayRecord? {
        if (records.any { !it.hasFill }) return null

        val stats = DayRecord()
        // Clearing removes whatever hours a fresh DayRecord starts with, so the result holds
        // exactly the stored hours.
        stats.stepRecords.clear()
        records.forEach { stats.stepRecords.add(it) }
        return stats
    }

    /**
     * Picks a complete stored day to use as reference: the same weekday of last week first,
     * then yesterday, otherwise the built-in template.
     */
    private fun loadOrCreateStats(): DayRecord {
        // A missing or empty blob goes straight to the template fallback below.
        val currentTimeMillis = System.currentTimeMillis()
        val content = mmkv?.decodeString(dataKey, null)
        if (!content.isNullOrEmpty()) {
            try {
                val allStepRecords = JSON.parseObject(
                    content, StepData::class.java
                ).stepRecords

                // This is the key for the same weekday last week. 1000*60*60*24*7 = 604,800,000 ms
                // still fits in Int, and startOfDay makes the key match the day-start keys that
                // saveStats writes.
                var stepsTimeKey = DateUtils.startOfDay(currentTimeMillis)
                stepsTimeKey =
                    DateUtils.startOfDay(stepsTimeKey - (1000 * 60 * 60 * 24 * 7))
                // The lookup uses the exact day-start key. The day is used only if buildStats
                // finds all of its hours filled; otherwise the search moves on to yesterday.
                allStepRecords[stepsTimeKey]?.let { hours ->
                    buildStats(hours)?.let { stats ->
                        stats.createTime = stepsTimeKey

                        DebugLogWriter.log(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        )

                        if (DebugUtils.isDebug()) {
                            DebugLogWriter.log(stats.toJsonString())
                        }
                        // Each chosen reference, whether stored or from the template, is also
                        // passed to JsonReporter as JSON.
                        JsonReporter.report(stats.toJsonString())
                        return stats
                    }
                }

                stepsTimeKey =
                    DateUtils.startOfDay(DateUtils.startOfDay(currentTimeMillis) - (1000 * 60 * 60 * 24))
                allStepRecords[stepsTimeKey]?.let { hours ->
                    buildStats(hours)?.let { stats ->
                        stats.createTime = stepsTimeKey

                        DebugLogWriter.log(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        )

                        if (DebugUtils.isDebug()) {
                            DebugLogWriter.log(stats.toJsonString())
                        }
                        JsonReporter.report(stats.toJsonString())
                        return stats
                    }
                }
            } catch (e: Exception) {
            }
        }

        // This fallback is a fresh record holding StepTemplate's hours. It is also reached when
        // the blob fails to parse, since that catch is empty.
        val stats = DayRecord()
        stats.stepRecords = StepTemplate().stepRecords

        DebugLogWriter.log(
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        if (DebugUtils.isDebug()) {
            DebugLogWriter.log(stats.toJsonString())
        }

        JsonReporter.report(stats.toJsonString())
        return stats
    }

    /**
     * Restores today's pair of records from the blob when it can; otherwise it starts today over
     * from a newly chosen reference.
     */
    private fun loadStats() {
        val content = mmkv?.decodeString(dataKey, null)
        val currentTimeMillis = System.currentTimeMillis()

        if (!content.isNullOrEmpty()) {
            try {
                val stepData = JSON.parseObject(
                    content, StepData::class.java
                )

                // Restores only when both records were saved and moduleToday was created on
                // today's date. A record left from an earlier day forces a rebuild.
                if (stepData.moduleToday != null && stepData.referenceModuleToday != null && TimeUtils.isSameDay(
                        stepData.moduleToday!!.createTime, currentTimeMillis)
                ) {
                    historyStats = stepData.referenceModuleToday
                    currentStats = stepData.moduleToday

                    currentStats?.let {
                        // Fills the minutes missed while the code was not running, from the last
                        // update up to now, with the reference day's values.
                        copyStatsRange(it.lastUpdateTime, System.currentTimeMillis())
                    }
                    return
                }
            } catch (e: Exception) {
            }
        }

        DebugLogWriter.log(
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        // The reference must be chosen first. Both copyStatsRange and distributeValue do nothing
        // unless currentStats and historyStats are non-null.
        historyStats = loadOrCreateStats()

        val today = System.currentTimeMillis()
        val stats = DayRecord()
        stats.createTime = today
        currentStats = stats

        // With a remote total, that total is spread from midnight to now, weighted by the
        // reference's minutes. For example, fetchedRate 1000 with reference minutes summing 4000
        // over that span gives each minute a quarter of its reference value. Without a remote
        // total, reference minutes are copied one to one.
        fetchedRate?.let {
            distributeValue(
                DayBoundaries.dayStart(Date(today)), today, it
            )
        } ?: run {
            copyStatsRange(
                DayBoundaries.dayStart(Date(today)), today
            )
        }

        // Saved right away, so a restart on the same day takes the restore path above.
        saveCurrent()
    }

    /**
     * Copies reference minute values into currentStats for minutes in [startMs, endMs), addressed
     * by clock hour and minute, and sets hasFill on each hour it writes. Minutes whose reference
     * value is null are left as they are. If the end hour is earlier than the start hour, as when
     * the range crosses midnight, no minute is copied, but lastUpdateTime still moves to now.
     */
    private fun copyStatsRange(startMs: Long, endMs: Long) {
        if (currentStats != null && historyStats != null) {
            val startDateTime = Date(startMs)
            val endDateTime = Date(endMs)

            val startHour = DateUtils.hourOfDay(startDateTime)
            val startMinute = DateUtils.minuteOfHour(startDateTime)
            val endHour = DateUtils.hourOfDay(endDateTime)
            val endMinute = DateUtils.minuteOfHour(endDateTime)

            // Within one hour, 9:10 to 9:15 copies minutes 10 to 14; the end minute itself is
            // excluded.
            if (startHour == endHour) {
                for (minute in startMinute until endMinute) {
                    historyStats!!.stepRecords[startHour].stepMinute[minute]?.let { value ->
                        val currentHourRecord = currentStats!!.stepRecords[startHour]
                        currentHourRecord.hasFill = true
                        currentHourRecord.stepMinute[minute] = value
                    }
                }
            } else if (startHour <= endHour) {
                // Across hours, 9:50 to 11:05 copies 9:50–9:59, all of hour 10, and 11:00–11:04.
                var hour = startHour
                do {
                    var minute = 0
                    var maxMinute = 60

                    if (hour == startHour) {
                        minute = startMinute
                    } else if (hour == endHour) {
                        maxMinute = endMinute
                    }

                    while (minute < maxMinute) {
                        historyStats!!.stepRecords[hour].stepMinute[minute]?.let { value ->
                            val currentHourRecord = currentStats!!.stepRecords[hour]
                            currentHourRecord.hasFill = true
                            currentHourRecord.stepMinute[minute] = value
                        }
                        ++minute
                    }

                    // The end hour is handled last, and breaking here stops the loop from running
                    // past it.
                    if (hour == endHour) {
                        break
                    }
                    ++hour
                } while (true)
            }

            // This is set even when nothing was copied. The update listener compares later counter
            // timestamps against it.
            currentStats!!.lastUpdateTime = System.currentTimeMillis()
        }
    }

    /**
     * Spreads a value into today's record, using the current reference as the weights.
     */
    private fun distributeValue(startMs: Long, endMs: Long, value: Float) {
        distributeValueBetween(startMs, endMs, value, currentStats, historyStats)
    }

    /**
     * Spreads [value] over the minutes of the range, weighted by the per-minute share
     * that [source] holds in the same range.
     */
    private fun distributeValueBetween(
        startMs: Long, endMs: Long, value: Float, target: DayRecord?, source: DayRecord?
    ) {
        // Both records must exist. If either is null, nothing is written and lastUpdateTime is
        // left as it was.
        if (target != null && source != null) {
            val startDate = Date(startMs)
            val endDate = Date(endMs)

            val startHour = DateUtils.hourOfDay(startDate)
            val startMinute = DateUtils.minuteOfHour(startDate)
            // A range ending exactly at the next midnight would read as hour 0, so the end hour
            // becomes 24. Its end minute is then 0, so the hour-24 pass reads no minute and hour
            // 24 is never indexed.
            val endHour = if (endMs == DayBoundaries.nextDayStart(startDate)) 24 else DateUtils.hourOfDay(endDate)
            val endMinute = DateUtils.minuteOfHour(endDate)

            // The first pass sums the reference over the range, and the second writes each
            // minute's share. For example, reference minutes 10, 30 and 60 with value 50 become 5,
            // 15 and 30.
            var totalSourceValue = 0.0f
            if (startHour == endHour) {
                for (minute in startMinute until endMinute) {
                    val sourceValue = source.stepRecords[startHour].stepMinute[minute]
                    if (sourceValue != null) {
                        totalSourceValue += sourceValue
                    }
                }

                for (minute in startMinute until endMinute) {
                    val sourceValue = source.stepRecords[startHour].stepMinute[minute]
                    // When the total is zero or a reference minute is null, the target minute
                    // keeps its old value. A reference with no steps in the range therefore places
                    // none of the value.
                    if (sourceValue != null && totalSourceValue > 0) {
                        val targetHourRecord = target.stepRecords[startHour]
                        targetHourRecord.hasFill = true
                        targetHourRecord.stepMinute[minute] = (sourceValue / totalSourceValue) * value
                    }
                }
            } else {
                // Multi-hour ranges use the same per-hour bounds in both passes, so the weights
                // and the writes cover the same minutes.
                var hour2 = startHour
                while (hour2 <= endHour) {
                    val minStart: Int
                    val maxEnd: Int
                    if (hour2 == startHour) {
                        minStart = startMinute
                        maxEnd = 60
                    } else if (hour2 == endHour) {
                        minStart = 0
                        maxEnd = endMinute
                    } else {
                        minStart = 0
                        maxEnd = 60
                    }

                    for (minute in minStart until maxEnd) {
                        val sourceValue = source.stepRecords[hour2].stepMinute[minute]
                        if (sourceValue != null) {
                            totalSourceValue += sourceValue
                        }
                    }
                    ++hour2
                }

                var hour = startHour
                while (hour <= endHour) {
                    val minStart: Int
                    val maxEnd: Int
                    if (hour == startHour) {
                        minStart = startMinute
                        maxEnd = 60
                    } else if (hour == endHour) {
                        minStart = 0
                        maxEnd = endMinute
                    } else {
                        minStart = 0
                        maxEnd = 60
                    }

                    for (minute in minStart until maxEnd) {
                        val sourceValue = source.stepRecords[hour].stepMinute[minute]
                        if (sourceValue != null && totalSourceValue > 0) {
                            val targetHourRecord = target.stepRecords[hour]
                            targetHourRecord.hasFill = true
                            targetHourRecord.stepMinute[minute] = (sourceValue / totalSourceValue) * value
                        }
                    }
                    ++hour
                }
            }

            target.lastUpdateTime = System.currentTimeMillis()
        }
    }

    /**
     * Each counter callback is re-posted to the handler thread, so updates are handled one at a
     * time and in order. The code below treats stepOffset as the steps counted between
     * lastStepToday and stepToday, and splits it by time.
     */
    private fun registerUpdateListener() {
        cache.start { cacheData ->
            handler.post {
                // Incomplete data is ignored, and so is any update that arrives while currentStats
                // is null.
                if (cacheData.isComplete()) {
                    val module = currentStats
                    if (module != null) {
                        val currentTimeMillis = System.currentTimeMillis()
                        // A lastUpdateTime later than now means the clock moved back. The stored
                        // current record is dropped and today is rebuilt.
                        if (module.lastUpdateTime > currentTimeMillis) {
                            DebugLogWriter.log(
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            )

                            clearStoredCurrent()
                            loadStats()
                            return@post
                        }

                        // The new span began before the last update, so part of it overlaps time
                        // that is already filled.
                        if (cacheData.lastStepToday < module.lastUpdateTime) {
                            DebugLogWriter.log(
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            )

                            // If the span also ended before the last update, there is nothing new
                            // to add.
                            if (cacheData.stepToday < module.lastUpdateTime) {
                                DebugLogWriter.log(
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                )
                                return@post
                            }

                            // Skipped whole days are filled first. updateToday then spreads only
                            // the share after lastUpdateTime, because endMs is lastUpdateTime, so
                            // minutes already filled are not counted twice.
                            catchUpDays(
                                cacheData.stepOffset,
                                cacheData.stepToday,
                                cacheData.lastStepToday,
                                module.lastUpdateTime
                            )
                            updateToday(
                                cacheData.stepOffset,
                                cacheData.stepToday,
                                cacheData.lastStepToday,
                                module.lastUpdateTime,
                                module.lastUpdateTime
                            )
                            return@post
                        }

                        DebugLogWriter.log(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        )

                        // When daysBetween puts the span start more than zero days from the last
                        // update's day, today is rebuilt instead of filled across days.
                        if (DateUtils.daysBetween(
                                                DateUtils.startOfDay(cacheData.lastStepToday),
                                                DateUtils.startOfDay(module.lastUpdateTime)
                                        ) > 0
                        ) {
                            DebugLogWriter.log(
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            )

                            clearStoredCurrent()
                            loadStats()
                            return@post
                        }

                        DebugLogWriter.log(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        )

                        // The two times are compared formatted to the minute. If the span starts
                        // in the same minute as the last update, there is no gap; otherwise the
                        // gap is copied from the reference.
                        if (DateUtils.formatDate(
                                Date(cacheData.lastStepToday), DateStyle.YYYY_MM_DD_HH_MM
                            ) == DateUtils.formatDate(
                                Date(module.lastUpdateTime), DateStyle.YYYY_MM_DD_HH_MM
                            )
                        ) {
                            DebugLogWriter.log(
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            )
                        } else {
                            DebugLogWriter.log(
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            )
                            copyStatsRange(module.lastUpdateTime, cacheData.lastStepToday)
                        }

                        // Here endMs equals the span start, so the whole stepOffset is spread from
                        // lastStepToday to stepToday.
                        updateToday(
                            cacheData.stepOffset,
                            cacheData.stepToday,
                            cacheData.lastStepToday,
                            module.lastUpdateTime,
                            cacheData.lastStepToday
                        )
                    }
                }
            }
        }
    }

    /**
     * Turns stepRate into steps per millisecond over the span. Only when daysBetween counts more
     * than zero days between the last update's day and the span start's day does it hand off to
     * catchUpPreviousDay; otherwise nothing happens.
     */
    private fun catchUpDays(
        stepRate: Float, stepEndMs: Long, stepStartMs: Long, lastUpdateMs: Long
    ) {
        DateUtils.daysBetween(
            DateUtils.startOfDay(lastUpdateMs), DateUtils.startOfDay(stepStartMs)
        ).let { diff ->
            if (diff > 0) {
                DebugLogWriter.log(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                catchUpPreviousDay(
                    stepRate / (stepEndMs - stepStartMs), stepStartMs, lastUpdateMs
                )
                return
            }
        }
    }

    /**
     * Fills and stores every whole day before the day of [endMs] that still lies after
     * [startMs], walking backwards one day per call.
     */
    private fun catchUpPreviousDay(
        rate: Float, startMs: Long, endMs: Long
    ) {
        // For example, with startMs Mon 15:00 and endMs Thu 10:00, this call fills Wed and the
        // next call fills Tue. The third call stops, because Mon 00:00 is not after Mon 15:00.
        val todayStart = DayBoundaries.dayStart(Date(endMs))
        val previousDay = DateUtils.addDays(Date(todayStart), -1)
        val previousDayStart = previousDay.time

        if (previousDayStart > startMs) {
            val todayRecord = DayBoundaries.nextDayStart(previousDay)

            // The reference is chosen relative to the current time, not to the day being filled.
            val previousDayRecord = loadOrCreateStats()
            val previousDayStats = DayRecord()
            previousDayStats.createTime = previousDayStart
            val prevDayEnd = DayBoundaries.nextDayStart(previousDay)
            if (DebugUtils.isDebug()) {
                LogUtils.log(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + DateUtils.formatDate(
                        Date(previousDayStart), DateStyle.YYYY_MM_DD_HH_MM
                    ) + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + DateUtils.formatDate(
                        Date(prevDayEnd), DateStyle.YYYY_MM_DD_HH_MM
                    )
                )
            }
            // The day's steps are the rate times the day's length in ms. For example, 0.001
            // steps/ms over 86,400,000 ms gives 86,400 steps, spread using the reference minutes
            // as weights.
            distributeValueBetween(
                previousDayStart, prevDayEnd, rate * (todayRecord - previousDayStart), previousDayStats, previousDayRecord
            )
            // saveStats stores the day under its own start and also writes it as moduleToday. The
            // saveCurrent that follows in updateToday replaces that with today's record.
            saveStats(previousDayStats)
            // Each call moves one day back, so the recursion depth equals the number of days
            // filled plus one.
            catchUpPreviousDay(rate, startMs, previousDayStart)
        }
    }

    /**
     * rate / (stepEndMs - stepStartMs) is steps per millisecond over the span, so each part gets
     * steps in proportion to its length.
     */
    private fun updateToday(
        rate: Float, stepEndMs: Long, stepStartMs: Long, startMs: Long, endMs: Long
    ) {
        DebugLogWriter.log(
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        val today = System.currentTimeMillis()
        DateUtils.daysBetween(
            DateUtils.startOfDay(stepEndMs), DateUtils.startOfDay(startMs)
        ).let { diff ->
            if (diff == 0) {
                DebugLogWriter.log(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                DebugLogWriter.log(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                // When the span ends on the last update's day: 600 steps from 10:00 to 10:10 with
                // endMs 10:05 gives 600 / 600,000 ms * 300,000 ms = 300 steps, spread over
                // 10:05–10:10.
                distributeValue(endMs, stepEndMs, rate / (stepEndMs - stepStartMs) * (stepEndMs - endMs))
                saveCurrent()
            } else {
                DebugLogWriter.log(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                // When the span crosses midnight, the part up to the next midnight after startMs
                // closes the old day. saveCurrent stores that day under its own day key.
                val tomorrowStart = DayBoundaries.nextDayStart(Date(startMs))
                distributeValue(endMs, tomorrowStart, rate / (stepEndMs - stepStartMs) * (tomorrowStart - endMs))
                saveCurrent()

                // When the span ends exactly one day later, a new reference and a fresh record for
                // today receive the part from today's midnight to stepEndMs.
                if (diff == 1) {
                    DebugLogWriter.log(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                    historyStats = loadOrCreateStats()
                    val record = DayRecord()
                    record.createTime = today
                    currentStats = record
                    val todayStart = DayBoundaries.dayStart(Date(today))
                    distributeValue(todayStart, stepEndMs, rate / (stepEndMs - stepStartMs) * (stepEndMs - todayStart))
                    saveCurrent()
                } else {
                    DebugLogWriter.log(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                    // A larger gap drops the stored current record and rebuilds today through
                    // loadStats.
                    clearStoredCurrent()
                    loadStats()
                }
            }
        }
    }

    /**
     * Removes only moduleToday from the blob and keeps the stored days and referenceModuleToday,
     * so the next loadStats fails its restore check and rebuilds. fetchedRate is cleared first, so
     * that rebuild copies reference minutes instead of reusing the remote total.
     */
    private fun clearStoredCurrent() {
        fetchedRate = null
        DebugLogWriter.log(
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )

        val content = mmkv?.decodeString(dataKey, null)
        if (!content.isNullOrEmpty()) {
            try {
                val stepData = JSON.parseObject(
                    content, StepData::class.java
                )
                stepData.moduleToday = null
                mmkv?.encode(dataKey, JSON.toJSONString(stepData))
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Applies ByteCodec with arguments 9 and true, then Base64 with NO_WRAP so the result has no
     * line breaks. decodeText undoes these steps in reverse order, using the same arguments.
     */
    fun encodeText(value: String): String {
        return String(Base64.encode(ByteCodec.encode(value, 9, true),
                Base64.NO_WRAP
            ), StandardCharsets.UTF_8
        )
    }

    fun decodeText(value: String): String {
        return ByteCodec.decode(Base64.decode(value, Base64.NO_WRAP), 9, true)
    }

    /**
     * Sums today's record up to now through sumStepsUntilNow, and returns 0 until loadStats has
     * created a record.
     */
    @Synchronized
    fun getCurrentSteps(): Int {
        if (currentStats != null) {
            val total = currentStats!!.sumStepsUntilNow()
            DebugLogWriter.log(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + total
            )
            return total
        }

        DebugLogWriter.log(
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        return 0
    }

    /**
     * Returns the steps from the day of sinceMs to now. That is today's live count plus a running
     * total of whole past days, cached in the blob as totalStep and totalStepEndTime.
     */
    @Synchronized
    fun getStepsSince(sinceMs: Long): Int {
        val startOfDay = DayBoundaries.dayStart(Date(sinceMs))
        val endOfDay = DayBoundaries.dayStart(Date(System.currentTimeMillis()))

        // When sinceMs falls on today, only the live count is returned.
        if (startOfDay == endOfDay) {
            return getCurrentSteps()
        }

        // A sinceMs on a later day than today returns 0, and so does a missing blob.
        if (endOfDay > startOfDay) {
            val content = mmkv?.decodeString(dataKey, null)
            if (!content.isNullOrEmpty()) {
                try {
                    val stepData = JSON.parseObject(content, StepData::class.java)
                    // Once totalStepEndTime is set, counting resumes the day after it, so sinceMs
                    // then only decides the same-day shortcut. 1000*60*60*24 = 86,400,000 fits in
                    // Int.
                    val fallbackTime = if (stepData.totalStepEndTime > 0) {
                        stepData.totalStepEndTime + 1000 * 60 * 60 * 24
                    } else {
                        startOfDay
                    }

                    var dailyRange = RangeUtils.withStep(
                        RangeUtils.range(fallbackTime, endOfDay), 1000L * 60 * 60 * 24
                    )

                    val recordList = stepData.stepRecords
                    var rangeStart = dailyRange.start()
                    var rangeEnd = dailyRange.end()
                    var step = dailyRange.step()

                    var lastUpdated = 0L
                    var result = stepData.totalStep

                    // An empty range, such as when the day after totalStepEndTime is later than
                    // today, writes the cached total back unchanged and returns it with the live
                    // count.
                    when ((step > 0 && rangeStart <= rangeEnd) || (step < 0 && rangeEnd <= rangeStart)) {
                        false -> {
                            stepData.totalStep = result
                            mmkv?.encode(dataKey, JSON.toJSONString(stepData))
                            return result + getCurrentSteps()
                        }

                        else -> {
                            while (true) {
                                // Today is never summed here, because getCurrentSteps adds it.
                                // rangeStart falls back to the last day counted, or 0 if none was,
                                // so the cache ends on that day.
                                if (rangeStart == endOfDay) {
                                    if (DebugUtils.isDebug()) {
                                        DebugLogWriter.log(
                                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                            + DateUtils.formatDate(
                                                Date(rangeStart), DateStyle.YYYY_MM_DD
                                            ) + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                        )
                                    }
                                    rangeStart = lastUpdated
                                    break
                                }

                                if (DebugUtils.isDebug()) {
                                    DebugLogWriter.log(
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                        + DateUtils.formatDate(
                                            Date(rangeStart), DateStyle.YYYY_MM_DD
                                        ) + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                    )
                                }
                                // Each past day adds its stored sum when it is complete. Otherwise
                                // it adds the template's sum, whether the day is stored but
                                // incomplete or missing altogether.
                                val hourRecords = recordList[rangeStart]
                                result = when {
                                    hourRecords != null -> {
                                        if (DebugUtils.isDebug()) {
                                            DebugLogWriter.log(
                                                DateUtils.formatDate(
                                                    Date(rangeStart), DateStyle.YYYY_MM_DD
                                                ) + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                            )
                                        }
                                        val todayStepsRecord = buildStats(hourRecords)
                                        when {
                                            todayStepsRecord != null -> {
                                                if (DebugUtils.isDebug()) {
                                                    DebugLogWriter.log(
                                                        DateUtils.formatDate(
                                                            Date(rangeStart), DateStyle.YYYY_MM_DD
                                                        ) + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                                    )
                                                }
                                                result + todayStepsRecord.sumSteps()
                                            }

                                            else -> {
                                                val today = DayRecord()
                                                today.stepRecords = StepTemplate().stepRecords
                                                if (DebugUtils.isDebug()) {
                                                    DebugLogWriter.log(
                                                        DateUtils.formatDate(
                                                            Date(rangeStart), DateStyle.YYYY_MM_DD
                                                        ) + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                                    )
                                                }
                                                result + today.sumSteps()
                                            }
                                        }
                                    }
                                    else -> {
                                        if (DebugUtils.isDebug()) {
                                            DebugLogWriter.log(
                                                DateUtils.formatDate(
                                                    Date(rangeStart), DateStyle.YYYY_MM_DD
                                                ) + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                            )
                                            DebugLogWriter.log(
                                                DateUtils.formatDate(
                                                    Date(rangeStart), DateStyle.YYYY_MM_DD
                                                ) + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                            )
                                        }
                                        val stats = DayRecord()
                                        stats.stepRecords = StepTemplate().stepRecords
                                        result + stats.sumSteps()
                                    }
                                }

                                // Stops at the range end; otherwise it remembers this day and
                                // moves one day forward.
                                if (rangeStart == rangeEnd) {
                                    break
                                }
                                lastUpdated = rangeStart
                                rangeStart += step
                            }

                            // For example, with totalStepEndTime on Mon and today Thu, Tue and Wed
                            // are added, the walk stops at Thu, and Wed becomes the new
                            // totalStepEndTime. A second call that day starts at Thu, adds
                            // nothing, and leaves totalStepEndTime on Wed.
                            stepData.totalStep = result
                            if (rangeStart > 0) {
                                stepData.totalStepEndTime = rangeStart
                            }
                            mmkv?.encode(dataKey, JSON.toJSONString(stepData))
                            return result + getCurrentSteps()
                        }
                    }
                } catch (e: Exception) {
                    // Any parse or other failure returns 0 instead of a partial count.
                    return 0
                }
            }
        }

        return 0
    }

    private fun saveCurrent() {
        saveStats(currentStats)
    }

    /**
     * Writes stats into the blob under the start of its createTime's day, replacing any earlier
     * copy of that day. It then prunes old days and stores stats as moduleToday, with the current
     * historyStats as referenceModuleToday. A null record writes nothing, and an unreadable blob
     * is replaced by a new StepData without its stored days.
     */
    private fun saveStats(stats: DayRecord?) {
        DebugLogWriter.log(
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )

        if (stats != null) {
            val content = mmkv?.decodeString(dataKey, null)
            var stepData: StepData? = null

            if (!content.isNullOrEmpty()) {
                try {
                    stepData = JSON.parseObject(
                        content, StepData::class.java
                    )
                } catch (e: Exception) {
                }
            }

            if (stepData == null) {
                stepData = StepData()
            }

            val truncatedStatsRecords =
                stepData.stepRecords
            val truncatedStatsRecordsList =
                ConcurrentSkipListSet<HourRecord>()

            // Hours without a createTime take the day's, which changes the records inside stats
            // itself. The skip-list set orders them by HourRecord's own comparison and keeps one
            // record from any group that compares equal.
            stats.stepRecords.forEach { record ->
                if (record.createTime == 0L) {
                    record.createTime = stats.createTime
                }
                truncatedStatsRecordsList.add(record)
            }

            val pruneLimitTime = DateUtils.startOfDay(stats.createTime)
            truncatedStatsRecords[pruneLimitTime] = truncatedStatsRecordsList

            // Drop stored days older than a week
            val recordIterator = truncatedStatsRecords.keys.iterator()
            // Keys more than 7 days away by daysBetween are collected during the walk and removed
            // afterwards, so the map is not changed while its key iterator is in use.
            val keysToRemove = ArrayList<Long>()
            while (recordIterator.hasNext()) {
                val createTime = recordIterator.next()
                val daysDifference = DateUtils.daysBetween(
                    DateUtils.startOfDay(System.currentTimeMillis()),
                        DateUtils.startOfDay(createTime)
                )
                if (daysDifference > 7) {
                    keysToRemove.add(createTime)
                }
            }
            keysToRemove.forEach { key ->
                truncatedStatsRecords.remove(key)
            }

            stepData.stepRecords = truncatedStatsRecords
            stepData.moduleToday = stats
            stepData.referenceModuleToday = historyStats
            val tData = JSON.toJSONString(stepData)

            DebugUtils.isDebug()

            mmkv?.encode(dataKey, tData)
        }
    }

    /**
     * Created on first access, which is the first posted update. Its single thread then runs every
     * update in turn.
     */
    private val handler: Handler by lazy {
        val thread = HandlerThread(
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        thread.start()
        val looper = thread.getLooper()
        Handler(looper)
    }

    /**
     * The source of the update callbacks; registerUpdateListener starts it with a callback each
     * time initialize runs.
     */
    private var cache = StepSensorCounter()

    /**
     * Today's record being built. It is null until loadStats runs, and getCurrentSteps reads it.
     */
    private var currentStats: DayRecord? = null
    /**
     * The reference day whose minute values are copied or used as weights. It is stored as
     * referenceModuleToday.
     */
    private var historyStats: DayRecord? = null
    /**
     * Today's remote total from fetchRemoteConfig. Only loadStats uses it, when rebuilding, and
     * clearStoredCurrent resets it to null.
     */
    private var fetchedRate: Float? = null

    /**
     * Declared nullable: if mmkvWithID returns null, every read sees no blob and every write is
     * skipped.
     */
    private val mmkv: MMKV? by lazy { MMKV.mmkvWithID(mmkvId) }
}
