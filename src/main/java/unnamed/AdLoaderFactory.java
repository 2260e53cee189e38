package unnamed;

import android.content.Context;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

public class AdLoaderFactory {

    public static AdLoader createAdLoader(Context context,
            AdSource adSourceCache,
            PositionConfigBean.PositionConfigItem positionConfigItemCache,
            IAdListener adListener,
            AdWorkerParams adWorkerParams,
            String sdkParseData) {
        final long methodStartTime = System.currentTimeMillis();
        String sourceType = adSourceCache != null ? adSourceCache.getSourceType() : "";
        int adType = positionConfigItemCache != null ? positionConfigItemCache.getAdType() : -1;

        AdLoader worker = null;
        if (sourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            switch (adType) {
                case 1: {
                    worker = new AdType1Loader(context,
                                               adSourceCache, positionConfigItemCache,
                                               adListener,
                                               adWorkerParams, sdkParseData);
                    break;
                }
                case 2: {
                    worker = new AdType2Loader(context,
                                               adSourceCache, positionConfigItemCache,
                                               adListener,
                                               adWorkerParams, sdkParseData);
                    break;
                }
                case 4: {
                    worker = new AdType4Loader(context,
                                               adSourceCache, positionConfigItemCache,
                                               adListener,
                                               adWorkerParams, sdkParseData);
                    break;
                }
                case 5: {
                    worker = new AdType5Loader(context,
                                               adSourceCache, positionConfigItemCache,
                                               adListener,
                                               adWorkerParams, sdkParseData);
                    break;
                }
                case 6: {
                    worker = new AdType6Loader(context,
                                               adSourceCache, positionConfigItemCache,
                                               adListener,
                                               adWorkerParams, sdkParseData);
                    break;
                }
                case 7: {
                    worker = new AdType7Loader(context,
                                               adSourceCache, positionConfigItemCache,
                                               adListener,
                                               adWorkerParams, sdkParseData);
                    break;
                }
                case 8: {
                    worker = new TtDrawFeedAdLoader(context,
                                                    adSourceCache, positionConfigItemCache,
                                                    adListener,
                                                    adWorkerParams, sdkParseData);
                    break;
                }
                case 12: {
                    worker = new AdType12Loader(context,
                                                adSourceCache, positionConfigItemCache,
                                                adListener,
                                                adWorkerParams, sdkParseData);
                    break;
                }
                case 15: {
                    worker = new AdType15Loader(context,
                                                adSourceCache, positionConfigItemCache,
                                                adListener,
                                                adWorkerParams, sdkParseData);
                    break;
                }
                case 16: {
                    worker = new AdType16Loader(context,
                                                adSourceCache, positionConfigItemCache,
                                                adListener,
                                                adWorkerParams, sdkParseData);
                    break;
                }
                case 17: {
                    worker = new AdType17Loader(context,
                                                adSourceCache, positionConfigItemCache,
                                                adListener,
                                                adWorkerParams, sdkParseData);
                    break;
                }
                case 20: {
                    worker = new AdType20Loader(context,
                                                adSourceCache, positionConfigItemCache,
                                                adListener,
                                                adWorkerParams, sdkParseData);
                    break;
                }
                case 21: {
                    worker = new AdType21Loader(context,
                                                adSourceCache, positionConfigItemCache,
                                                adListener,
                                                adWorkerParams, sdkParseData);
                    break;
                }
                case 22: {
                    worker = new AdType22Loader(context,
                                                adSourceCache, positionConfigItemCache,
                                                adListener,
                                                adWorkerParams, sdkParseData);
                    break;
                }
                case 23: {
                    worker = new AdType23Loader(context,
                                                adSourceCache, positionConfigItemCache,
                                                adListener,
                                                adWorkerParams, sdkParseData);
                    break;
                }
                case 25: {
                    worker = new AdType25Loader(context,
                                                adSourceCache, positionConfigItemCache,
                                                adListener,
                                                adWorkerParams, sdkParseData);
                    break;
                }
                case 26: {
                    worker = new AdType26Loader(context,
                                                adSourceCache, positionConfigItemCache,
                                                adListener,
                                                adWorkerParams, sdkParseData);
                    break;
                }
                case 27: {
                    worker = new AdType27Loader(context,
                                                adSourceCache, positionConfigItemCache,
                                                adListener,
                                                adWorkerParams, sdkParseData);
                    break;
                }
            }
        }
        final long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1666765912409L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return worker;
    }
}
