/*
 * Declares an application delegate service with an ad-source factory and a launch method, plus a
 * fallback whose methods do no real work.
 */
package com.telmeno.core.base.services;

import android.content.Context;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.base.common.ad.SceneAdPath;

import unnamed.ApplicationDelegate;
import unnamed.BaseApplicationDelegate;

public interface ITuiaAdService extends ApplicationDelegate {
    Object generateTuiaFoxAdSource();
    void launchTuia(Context context, String sourceId, int style, SceneAdPath paths);

    public final static class EmptyService  extends BaseApplicationDelegate implements ITuiaAdService {
        public static final String ERROR_MSG = StringDecoder.decode(new byte[]{

        }, new byte[]{

        });

        @Override
        public Object generateTuiaFoxAdSource() {
            // Returns a new plain Object on each call rather than null, so callers always get a
            // non-null value.
            return new Object();
        }

        @Override
        public void launchTuia(Context context, String sourceId, int style, SceneAdPath paths) {

        }
    }

}
