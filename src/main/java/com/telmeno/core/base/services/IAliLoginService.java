/*
 * Declares a login-authorization service as an application delegate, with a fallback
 * implementation that performs no authorization.
 */
package com.telmeno.core.base.services;

import android.app.Activity;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.base.beans.ali.IAliCallback;

import unnamed.AdLog;
import unnamed.ApplicationDelegate;
import unnamed.BaseApplicationDelegate;

public interface IAliLoginService extends ApplicationDelegate {
    void callAliLoginAuthorize(Activity activity, IAliCallback callback);

    public final static class EmptyService  extends BaseApplicationDelegate implements IAliLoginService {
        public static final String ERROR_MSG = StringDecoder.decode(new byte[]{

        }, new byte[]{

        });

        @Override
        public void callAliLoginAuthorize(Activity activity, IAliCallback callback) {
            // The callback is never invoked; this only logs ERROR_MSG as a warning.
            AdLog.warn(null, ERROR_MSG);
        }

    }

}
