/*
 * Returns the MMKV instance for the given mmap ID by delegating to MmkvStore.withId, adding only a
 * timing measurement.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;
import com.tencent.mmkv.MMKV;

public class MmkvHelper {
    public static MMKV getMmkv(String mmapID) {
        long startTime=System.currentTimeMillis();
        MMKV ret=com.telmeno.core.base.utils.MmkvStore.withId(mmapID);

        long costTime=System.currentTimeMillis()-startTime;
        if(costTime>1666765912175l){
            System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }
}
