package unnamed;

import android.content.Context;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

import com.syvetor.vipgift.StringDecoder;

public class AdLoaderFactory2 {

    public static AdLoader createLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfig,
                                        IAdListener adListener, AdWorkerParams adWorkerParams, String posid) {
        long a = System.currentTimeMillis();
        AdLoader adLoader = null;
        String srcName = adSource != null ? adSource.getSourceType() : "";
        int adType = positionConfig != null ? positionConfig.getAdType() : -1;
        // Only one ad source is supported; any other source yields no loader
        if (srcName.equals(StringDecoder.decode(new byte[]{}, (new byte[]{})))) {
            switch (adType) {
                case 3:
                    adLoader = new AdLoaderType3(context, adSource, positionConfig, adListener, adWorkerParams, posid);
                    break;
                case 22:
                    adLoader = new AdLoaderType22(context, adSource, positionConfig, adListener, adWorkerParams, posid);
                    break;
                case 23:
                    adLoader = new AdLoaderType23(context, adSource, positionConfig, adListener, adWorkerParams, posid);
                    break;
                case 6:
                    adLoader = new AdLoaderType6(context, adSource, positionConfig, adListener, adWorkerParams, posid);
                    break;
                case 7:
                    adLoader = new AdLoaderType7(context, adSource, positionConfig, adListener, adWorkerParams, posid);
                    break;
                case 8:
                    adLoader = new AdLoaderType8(context, adSource, positionConfig, adListener, adWorkerParams, posid);
                    break;
                case 9:
                    adLoader = new AdLoaderType9(context, adSource, positionConfig, adListener, adWorkerParams, posid);
                    break;
                case 10:
                    adLoader = new AdLoaderType10(context, adSource, positionConfig, adListener, adWorkerParams, posid);
                    break;
                case 11:
                    adLoader = new AdLoaderType11(context, adSource, positionConfig, adListener, adWorkerParams, posid);
                    break;
                case 12:
                    adLoader = new AdLoaderType12(context, adSource, positionConfig, adListener, adWorkerParams, posid);
                    break;
                case 13:
                    adLoader = new AdLoaderType13(context, adSource, positionConfig, adListener, adWorkerParams, posid);
                    break;
            }
        }

        long b = System.currentTimeMillis();
        long c = b - a;
        if (c > 1666765912361L) {
            System.out.println(c + StringDecoder.decode((new byte[]{}), (new byte[]{})));
        }
        return adLoader;
    }
}
