/*
 * Static factory that builds an AdSourcePreloader for a placement id with the default floor price
 * and no tag, ready for chained setters and loadAd.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

public final class AdSourcePreloaderFactory {
    public static AdSourcePreloader create(String placementId){
        long startTime = System.currentTimeMillis();
        AdSourcePreloader adLoader = new AdSourcePreloader(placementId);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1666765913591L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }
}
