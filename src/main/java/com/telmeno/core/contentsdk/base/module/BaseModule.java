/*
 * Holds the state content modules share: the Application and SDK parameters stored by init, and a
 * flag recording whether native initialization succeeded. init has to run before checkInit, since
 * checkInit passes those stored fields to nativeInit. After one success checkInit returns true
 * straight away; after a failure it retries nativeInit on every call. The base nativeInit returns
 * false, so checkInit reports true only when a subclass overrides it.
 */
package com.telmeno.core.contentsdk.base.module;

import android.app.Application;
import android.content.Context;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.contentsdk.base.ContentSdkParams;

public abstract class BaseModule implements ContentModule {
    public Application mApplication;
    public ContentSdkParams mContentParams;
    /**
     * Set only by checkInit from nativeInit's result; a false result leaves it false, so the next
     * checkInit call tries again.
     */
    public boolean mInit;

    public boolean checkInit() {
        long startTime = System.currentTimeMillis();
        if (this.mInit) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1666765913586L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // If init has not run yet, both arguments passed here are still null.
        this.mInit = nativeInit(this.mApplication, this.mContentParams);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765913586L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this.mInit;
    }

    @Override
    public Context getApplicationContent() {
        long startTime = System.currentTimeMillis();
        Application application = this.mApplication;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765913586L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return application;
    }

    @Override
    public void init(
            Application application, ContentSdkParams contentParams) {
        long startTime = System.currentTimeMillis();
        this.mApplication = application;
        this.mContentParams = contentParams;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765913585L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The base version does no work and reports failure; checkInit stores its return value in
     * mInit.
     */
    public boolean nativeInit(
            Application application, ContentSdkParams contentParams) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765913585L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }
}
