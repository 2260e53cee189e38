/*
 * Wraps one AdLoaderConfig that is fixed at construction and says whether it is usable.
 * isConfigValid reads the config through getConfig and needs a non-null config with a non-null
 * detail whose status is 1.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.loader.config.AdLoaderConfig;

public class ConfigHolder {
    private final AdLoaderConfig config;

    public ConfigHolder(AdLoaderConfig config) {
        this.config = config;
    }

    public AdLoaderConfig getConfig() {
        long _startTime=System.currentTimeMillis();
        AdLoaderConfig _retValue = config;
        long _costTime= System.currentTimeMillis()-_startTime;
                if(_costTime>1666765912154l){
        System.out.println(_costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return _retValue;
    }



    public boolean isConfigValid() {
        long _startTime=System.currentTimeMillis();
// A missing config counts as invalid instead of throwing.
if (getConfig() == null) {
            long _costTime= System.currentTimeMillis()-_startTime;
            if(_costTime>1666765912154l){
        System.out.println(_costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return false;
        }
        final boolean _retValue;
        // Both parts must hold, so a detail with status 0 or 2 gives false. The && short-circuit
        // keeps status from being read on a null detail.
        _retValue=getConfig().detail != null && getConfig().detail.status == 1;
        long _costTime= System.currentTimeMillis()-_startTime;
                if(_costTime>1666765912154l){
        System.out.println(_costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return _retValue;
    }
}
