/*
 * Defines the contract every registered module shares: a name, an int code, the application
 * context, and an init step that receives the Application and SDK parameters. DefaultContentModule
 * supplies the name and code on top of BaseModule's state. Each default nested class shown in
 * these modules extends it.
 */
package com.telmeno.core.contentsdk.base.module;

import android.app.Application;
import android.content.Context;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.contentsdk.base.ContentSdkParams;

public interface ContentModule {
    String codeName();

    /**
     * Get int code.
     *
     * @return the int code
     */
    int getCode();

    Context getApplicationContent();

    void init(Application application, ContentSdkParams contentParams);

    class DefaultContentModule extends BaseModule {

        @Override
        public String codeName() {
            long startTime = System.currentTimeMillis();
            // The name is decoded again on every call rather than kept in a field.
            String name = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1666765913590L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return name;
        }

        @Override public int getCode() {
            long startTime = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1666765913590L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Integer.MAX_VALUE is returned by every default module, so all defaults share one
            // code value and it cannot tell them apart.
            return Integer.MAX_VALUE;
        }
    }
}
