/*
 * Registers the base content library as a module. codeName returns a fixed name built with
 * StringDecoder, and getCode reports the library version code, which BuildConfig sets to 220.
 */
package com.telmeno.core.contentsdk.base;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.contentsdk.base.module.BaseModule;
import com.telmeno.core.contentsdk.base.module.ContextModule;

public final class ContentBaseModule extends BaseModule implements ContextModule {

    @Override
    public String codeName() {
        long timeStamp = System.currentTimeMillis();
        // The name is built again on each call rather than cached.
        String codeName = StringDecoder.decode(new byte[]{}, new byte[]{});
        long timeCost = System.currentTimeMillis() - timeStamp;
        if (timeCost > 1666765913585L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return codeName;
    }

    @Override
    public int getCode() {
        long timeStamp = System.currentTimeMillis();
        long timeCost = System.currentTimeMillis() - timeStamp;
        if (timeCost > 1666765913585L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Reads the code from BuildConfig, so it follows the library build and is not kept here.
        return BuildConfig.VERSION_CODE;
    }
}
