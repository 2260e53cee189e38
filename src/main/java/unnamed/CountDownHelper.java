/*
 * Runs a five-second Android CountDownTimer that hands the remaining milliseconds to a
 * TickConsumer on each tick. The private constructor both creates and starts the timer, so start()
 * is the only way to obtain an instance, and each instance is already counting when returned.
 * cancel() stops further ticks. onFinish only measures its own time, so the consumer is not told
 * when the countdown ends.
 */
package unnamed;

import android.os.CountDownTimer;

import com.syvetor.vipgift.StringDecoder;

import java.util.concurrent.TimeUnit;

public class CountDownHelper {

    /**
     * With a 500 ms interval this gives a tick about every half second. The first tick comes right
     * after start, with remaining values counting down from about 5000.
     */
    private static final long TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(5);

    private CountDownTimer countDownTimer;

    private CountDownHelper(TickConsumer onTick) {
        // CountDownTimer posts through a Handler bound to the creating thread's Looper, so start
        // must be called on a thread that has one, and ticks arrive on that thread.
        countDownTimer = new CountDownTimer(TIMEOUT_MILLIS, 500L) {
            @Override
            public void onTick(long millisUntilFinished) {
                long startTime=System.currentTimeMillis();
                onTick.accept(millisUntilFinished);

                long costTime=System.currentTimeMillis()-startTime;
                if(costTime>1666765912176l){
                    System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFinish() {
                long startTime=System.currentTimeMillis();

                long costTime=System.currentTimeMillis()-startTime;
                if(costTime>1666765912176l){
                    System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        countDownTimer.start();
    }
    public static CountDownHelper start(TickConsumer onTick) {
        long startTime=System.currentTimeMillis();
        CountDownHelper ret=new CountDownHelper(onTick);

        long costTime=System.currentTimeMillis()-startTime;
        if(costTime>1666765912176l){
            System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Stops any pending ticks; calling it after the countdown has finished has no further effect.
     */
    public void cancel() {
        long startTime=System.currentTimeMillis();
        if (countDownTimer == null) {

            long costTime=System.currentTimeMillis()-startTime;
            if(costTime>1666765912176l){
                System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        countDownTimer.cancel();

        long costTime=System.currentTimeMillis()-startTime;
        if(costTime>1666765912176l){
            System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
