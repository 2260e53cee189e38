/*
 * Decides whether a daily gift may be claimed by reading a cached schedule and per-day counters,
 * choosing the schedule entry that matches the device id, and testing the stored day number and
 * claim count against that entry's rule. tryClaimDailyGift reads its state through CacheCleaner,
 * optionally records the current call as a claim, then hands the decision to isClaimAllowed. A
 * missing cache value, a null schedule, an empty device id, no matching entry, a day difference of
 * -1 or a thrown exception all yield false. The cached date, schedule and counters must already be
 * stored, or every call returns false.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.syvetor.basis.net.RequestUtils;
import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.CacheCleaner;
import com.syvetor.basis.utils.LogUtils;
import com.syvetor.basis.utils.date.DateUtils;
import com.syvetor.vipgift.StringDecoder;

import java.util.Date;
import java.util.List;

public class GiftChecker
{
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * With save true, this call is counted before the check, so the count judged includes this
     * claim; with save false, the stored counters are judged as they are and nothing is written.
     */
    public static boolean tryClaimDailyGift(boolean save)
    {
        CacheCleaner cacheCleaner = CacheCleaner.getInstance(AppContext.getContext());
        // The defaults of -1 and the empty string mark a value as absent, which the check below
        // relies on.
        int cacheDay = cacheCleaner.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
        int cacheDayTimes = cacheCleaner.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
        String cacheDate = cacheCleaner.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        String scheduleStr = cacheCleaner.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");

        LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheDay + StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheDayTimes + StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheDate);
        LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + scheduleStr);

        // Without all four cached values there is no baseline to count from, so the method returns
        // false before touching the cache.
        if(TextUtils.isEmpty(cacheDate) || cacheDay == -1 || cacheDayTimes == -1 || TextUtils.isEmpty(scheduleStr))
        {
            LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }

        try
        {
            // A null result is treated like a missing schedule; malformed JSON that throws ends in
            // the catch below instead.
            List<ScheduleInfo> infoList = JSON.parseArray(scheduleStr, ScheduleInfo.class);
            if(infoList == null)
            {
                LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }

            String deviceId = RequestUtils.getDeviceId(AppContext.getContext());
            if(TextUtils.isEmpty(deviceId))
            {
                LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }

            // The schedule entry is picked by the last character of the device id
            deviceId = deviceId.substring(deviceId.length() - 1);
            // Boxed values stay null until an entry matches, which keeps "no match" apart from a
            // real rule code of 0.
            Integer rewardDays = null;
            Integer rewardTimes = null;
            // The break keeps only the first matching entry, so later duplicates for the same
            // character are ignored.
            for(ScheduleInfo info : infoList)
            {
                if(deviceId.equals(info.lastLetter))
                {
                    rewardDays = info.firstDay;
                    rewardTimes = info.firstTime;

                    LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + info.lastLetter + StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardDays + StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardTimes);
                    break;
                }
            }

            if(rewardDays == null || rewardTimes == null)
            {
                return false;

            }

            String todayDate = DateUtils.formatDate(new Date());
            // The difference counts days from the cached date, so that date is day 1: a difference
            // of 0 gives day 1, and 2 gives day 3.
            int diffDays = DateUtils.daysBetween(todayDate, cacheDate);
            LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + todayDate + StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheDate + StringDecoder.decode(new byte[]{}, new byte[]{}) + diffDays);

            // A difference of -1 is treated as a failed comparison and refuses the claim.
            if(diffDays == -1)
            {
                LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }

            if(save)
            {
                // Same day as the stored one: count another time, else start a new day
                if(cacheDay == diffDays + 1)
                {
                    // The stored day equals today's day number, so this is another claim on the
                    // same day.
                    cacheDayTimes++;
                } else
                {
                    // On a new day the count restarts at 1 for this claim. For example, stored day
                    // 2 with diffDays 2 becomes day 3 with times 1.
                    cacheDay = diffDays + 1;
                    cacheDayTimes = 1;
                    // The day key is rewritten only when the day changes, while the count is
                    // written on every saving call.
                    cacheCleaner.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), cacheDay);
                }

                cacheCleaner.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), cacheDayTimes);
                // Both puts are committed together by this single apply.
                cacheCleaner.apply();

                LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheDayTimes + StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheDay);
            }

            // When save is false, cacheDay can still hold an earlier day number, because it is not
            // recomputed from diffDays here.
            boolean b = isClaimAllowed(rewardDays, rewardTimes, cacheDay, cacheDayTimes);
            LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + b);

            return b;
        } catch(Exception e)
        {
            // Any exception, including one from parsing or the date helpers, falls through to the
            // false return below.
            e.printStackTrace();
        }

        return false;
    }

    // rewardDays / rewardTimes: 0 = after the first, 1 = only the first, 2 = any
    public static boolean isClaimAllowed(int rewardDays, int rewardTimes, int day, int times)
    {
        // Each branch combines a day condition with a times condition. For example, codes 0 and 1
        // with day 3 and times 1 give true, while times 2 gives false.
        if(rewardDays == 0 && rewardTimes == 0)
        {
            LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            return day > 1 && times > 1;
        }

        if(rewardDays == 0 && rewardTimes == 1)
        {
            LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            return day > 1 && times == 1;
        }

        if(rewardDays == 0 && rewardTimes == 2)
        {
            LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            return day > 1;
        }

        if(rewardDays == 1 && rewardTimes == 0)
        {
            LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            return day == 1 && times > 1;
        }

        if(rewardDays == 1 && rewardTimes == 1)
        {
            LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            return day == 1 && times == 1;
        }

        if(rewardDays == 1 && rewardTimes == 2)
        {
            LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            return day == 1;
        }

        if(rewardDays == 2 && rewardTimes == 0)
        {
            LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            return times > 1;
        }

        if(rewardDays == 2 && rewardTimes == 1)
        {
            LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            return times == 1;
        }

        if(rewardDays == 2 && rewardTimes == 2)
        {
            LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            return true;
        }

        // Any code outside 0 to 2 matches no branch and refuses the claim.
        return false;
    }
}
