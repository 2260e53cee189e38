/*
 * Records wall-clock-independent timestamps from SystemClock.elapsedRealtime() into fields, one
 * mark method per field, and derives durations from them. Stages one to seven each pair a Begin
 * with a Finish mark, and each get…Duration returns finish minus begin clamped at zero. A separate
 * start/end/last trio gives the overall elapsed time, with lastTime standing in when endTime was
 * never marked. Every field starts at 0 and is only overwritten, never reset, so call order
 * decides what each getter sees. savedValue is an independent number that is stored and read back
 * unchanged.
 */
package unnamed;

import android.os.SystemClock;

import com.syvetor.vipgift.StringDecoder;

/**
 * @describe ： 时间追踪器
 */

public class TimingTracker {
    /**
     * Caller-supplied number kept alongside the timings; no duration calculation reads it.
     */
    private long savedValue;
    /**
     * Baseline for getElapsedTime; 0 until markStartTime runs, which makes the elapsed time equal
     * the raw end timestamp.
     */
    private long startTime;
    /**
     * Each Begin/Finish field holds milliseconds since boot. A Finish marked without its Begin
     * leaves Begin at 0, so the stage duration becomes the whole Finish timestamp.
     */
    private long firstBegin;
    private long firstFinish;
    private long secondBegin;
    private long thirdBegin;
    private long thirdFinish;
    private long secondFinish;
    private long unused;
    private long fourthBegin;
    private long fourthFinish;
    private long fifthBegin;
    private long fifthFinish;
    private long sixthBegin;
    private long sixthFinish;
    private long seventhBegin;
    private long seventhFinish;
    /**
     * Preferred end of the overall span; getElapsedTime and getEndTime treat 0 or any value not
     * after startTime as "not marked".
     */
    private long endTime;
    /**
     * Fallback end of the overall span, used only when endTime is absent or not later than
     * startTime.
     */
    private long lastTime;

    /**
     * Plain store with no validation; any long, including negatives, is returned as-is by
     * getSavedValue.
     */
    public void setSavedValue(long savedValue) {
        long currentTimeMillis = System.currentTimeMillis();
        this.savedValue = savedValue;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1666765913220L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Calling this again moves the baseline and silently shortens every later elapsed time.
     */
    public void markStartTime() {
        long currentTimeMillis = System.currentTimeMillis();
        startTime = SystemClock.elapsedRealtime();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1666765913220L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Opens stage one; pair it with markFirstFinish, which must run later for getFirstDuration to
     * be non-zero.
     */
    public void markFirstBegin() {
        long currentTimeMillis = System.currentTimeMillis();
        firstBegin = SystemClock.elapsedRealtime();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1666765913220L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Closes stage one. Marking it again overwrites the earlier value, so the last call wins.
     */
    public void markFirstFinish() {
        long currentTimeMillis = System.currentTimeMillis();
        firstFinish = SystemClock.elapsedRealtime();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1666765913220L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Opens stage two; its finish is declared after stage three's marks, but each stage is
     * computed independently, so interleaving them is harmless.
     */
    public void markSecondBegin() {
        long currentTimeMillis = System.currentTimeMillis();
        secondBegin = SystemClock.elapsedRealtime();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1666765913220L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Opens stage three, matched by markThirdFinish.
     */
    public void markThirdBegin() {
        long currentTimeMillis = System.currentTimeMillis();
        thirdBegin = SystemClock.elapsedRealtime();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1666765913220L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Closes stage three; if it runs before markThirdBegin, the difference is negative and
     * getThirdDuration returns 0.
     */
    public void markThirdFinish() {
        long currentTimeMillis = System.currentTimeMillis();
        thirdFinish = SystemClock.elapsedRealtime();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1666765913220L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Closes stage two.
     */
    public void markSecondFinish() {
        long currentTimeMillis = System.currentTimeMillis();
        secondFinish = SystemClock.elapsedRealtime();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1666765913220L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Opens stage four, matched by markFourthFinish.
     */
    public void markFourthBegin() {
        long currentTimeMillis = System.currentTimeMillis();
        fourthBegin = SystemClock.elapsedRealtime();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1666765913220L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Closes stage four.
     */
    public void markFourthFinish() {
        long currentTimeMillis = System.currentTimeMillis();
        fourthFinish = SystemClock.elapsedRealtime();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1666765913220L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Opens stage five, matched by markFifthFinish.
     */
    public void markFifthBegin() {
        long currentTimeMillis = System.currentTimeMillis();
        fifthBegin = SystemClock.elapsedRealtime();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1666765913220L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Closes stage five.
     */
    public void markFifthFinish() {
        long currentTimeMillis = System.currentTimeMillis();
        fifthFinish = SystemClock.elapsedRealtime();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1666765913220L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Opens stage six, matched by markSixthFinish.
     */
    public void markSixthBegin() {
        long currentTimeMillis = System.currentTimeMillis();
        sixthBegin = SystemClock.elapsedRealtime();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1666765913220L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Closes stage six.
     */
    public void markSixthFinish() {
        long currentTimeMillis = System.currentTimeMillis();
        sixthFinish = SystemClock.elapsedRealtime();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1666765913220L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Opens stage seven, matched by markSeventhFinish.
     */
    public void markSeventhBegin() {
        long currentTimeMillis = System.currentTimeMillis();
        seventhBegin = SystemClock.elapsedRealtime();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1666765913220L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Closes stage seven.
     */
    public void markSeventhFinish() {
        long currentTimeMillis = System.currentTimeMillis();
        seventhFinish = SystemClock.elapsedRealtime();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1666765913220L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Preferred end mark for the overall span read by getElapsedTime and getEndTime.
     */
    public void markEndTime() {
        long currentTimeMillis = System.currentTimeMillis();
        endTime = SystemClock.elapsedRealtime();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1666765913220L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Secondary end mark; it matters only while endTime is 0 or not after startTime.
     */
    public void markLastTime() {
        long currentTimeMillis = System.currentTimeMillis();
        lastTime = SystemClock.elapsedRealtime();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1666765913220L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Clamps at zero, so an unfinished stage reads 0 rather than negative. Example: begin 1000 and
     * finish 1250 give 250; begin 1000 with finish still 0 gives -1000, which becomes 0.
     */
    public long getFirstDuration() {
        long currentTimeMillis = System.currentTimeMillis();
        long max = Math.max(0, firstFinish - firstBegin);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1666765913220L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return max;
    }

    /**
     * Same clamp for stage two; with neither mark set, 0 - 0 gives 0.
     */
    public long getSecondDuration() {
        long currentTimeMillis = System.currentTimeMillis();
        long max = Math.max(0, secondFinish - secondBegin);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1666765913220L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return max;
    }

    /**
     * Same clamp for stage three.
     */
    public long getThirdDuration() {
        long currentTimeMillis = System.currentTimeMillis();
        long max = Math.max(0, thirdFinish - thirdBegin);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1666765913220L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return max;
    }

    /**
     * Same clamp for stage four.
     */
    public long getFourthDuration() {
        long currentTimeMillis = System.currentTimeMillis();
        long max = Math.max(0, fourthFinish - fourthBegin);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1666765913220L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return max;
    }

    /**
     * Same clamp for stage five.
     */
    public long getFifthDuration() {
        long currentTimeMillis = System.currentTimeMillis();
        long max = Math.max(0, fifthFinish - fifthBegin);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1666765913220L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return max;
    }

    /**
     * Same clamp for stage six.
     */
    public long getSixthDuration() {
        long currentTimeMillis = System.currentTimeMillis();
        long max = Math.max(0, sixthFinish - sixthBegin);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1666765913220L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return max;
    }

    /**
     * Same clamp for stage seven.
     */
    public long getSeventhDuration() {
        long currentTimeMillis = System.currentTimeMillis();
        long max = Math.max(0, seventhFinish - seventhBegin);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1666765913220L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return max;
    }

    /**
     * Takes endTime − startTime, or lastTime − startTime when the first is not positive, and never
     * returns a negative value.
     */
    public long getElapsedTime() {
        long currentTimeMillis = System.currentTimeMillis();
        long tempEnd = endTime - startTime;
        // Catches an unmarked endTime: with start 5000, end 0 and last 7000, the first difference
        // is -5000, so the fallback gives 2000.
        if (tempEnd <= 0) {
            tempEnd = lastTime - startTime;
        }
        // Clamps the fallback too: with lastTime also 0, 0 − 5000 = -5000 becomes 0.
        long max = Math.max(0, tempEnd);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1666765913220L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return max;
    }

    /**
     * Raw baseline timestamp, 0 if markStartTime never ran.
     */
    public long getStartTime() {
        long currentTimeMillis = System.currentTimeMillis();
        long get = startTime;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1666765913220L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return get;
    }

    /**
     * Unlike getElapsedTime, this falls back only when endTime is exactly 0, not when it precedes
     * startTime.
     */
    public long getEndTime() {
        long currentTimeMillis = System.currentTimeMillis();
        if (endTime != 0) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1666765913220L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return endTime;
        } else {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1666765913220L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return lastTime;
        }
    }

    /**
     * Returns whatever setSavedValue last stored, or 0 if it was never called.
     */
    public long getSavedValue() {
        long currentTimeMillis = System.currentTimeMillis();
        long get = savedValue;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1666765913220L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return get;
    }


}
