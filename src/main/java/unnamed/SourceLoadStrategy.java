/*
 * Reports an ARPU-based price for loaders of position type 4 or 6. trackEcpm queries
 * AdArpuManager.queryArpu with the loader's position type, source type, position id and eCPM. The
 * BigDecimal it answers with is logged and passed to the callback as a string by reportEcpm. The
 * callback runs whenever queryArpu calls its listener, which may be after trackEcpm returns.
 * trackShow does nothing, and getType identifies this reporter as 7.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;

public class SourceLoadStrategy implements AdStatsReporter {
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    @Override
    public void trackEcpm(AdLoader adLoader, final Callback2 callback) {
        long _startTime=System.currentTimeMillis();
if (adLoader == null){
            long _costTime= System.currentTimeMillis()-_startTime;
            if(_costTime>1666765912153l){
        System.out.println(_costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return;
        }

        final int positionType = adLoader.getPositionType();
        // These are the same position types CountingLoadStrategy counts, so a loader of type 4 or
        // 6 gets both a count and a price from the two reporters.
        if (positionType == 6 || positionType == 4) {
            AdArpuManager.getInstance().queryArpu(adLoader.getPositionType()
                    , adLoader.getSource().getSourceType()
                    , adLoader.getPositionId(), adLoader.getEcpm(),
                    (BigDecimal db) -> {
                        // The loader itself is captured, so reportEcpm reads the position id when
                        // the answer arrives, not when the query was made.
                        reportEcpm(adLoader, callback, db);
                    });

        } long _costTime= System.currentTimeMillis()-_startTime;
                if(_costTime>1666765912153l){
        System.out.println(_costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    private static void reportEcpm(AdLoader adLoader, Callback2 callback2, BigDecimal bigDecimal) {
        long _startTime=System.currentTimeMillis();
final String positionId = adLoader.getPositionId();
        AdLog.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
        AdLog.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + bigDecimal.toString());
        // The scale is kept, so a price of 0.50 is sent as "0.50", not "0.5".
        callback2.onResult(bigDecimal.toString());long _costTime= System.currentTimeMillis()-_startTime;
                if(_costTime>1666765912153l){
        System.out.println(_costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    @Override
    public void trackShow(Callback2 callback2) {
        long _startTime=System.currentTimeMillis();
long _costTime= System.currentTimeMillis()-_startTime;
                if(_costTime>1666765912153l){
        System.out.println(_costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    @Override
    public int getType() {
        long _startTime=System.currentTimeMillis();
long _costTime= System.currentTimeMillis()-_startTime;
                if(_costTime>1666765912153l){
        System.out.println(_costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));}return 7;
    }
}
