package unnamed;

import com.syvetor.vipgift.StringDecoder;

public final class AdLoaderFactory6 {
    public static AdLoader2 create(String placementId){
        long startTime = System.currentTimeMillis();
        AdLoader2 adLoader = new AdLoader2(placementId);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1666765913591L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }
}
