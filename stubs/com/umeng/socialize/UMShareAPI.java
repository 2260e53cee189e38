// Stand-in for Umeng share's UMShareAPI (com.umeng.socialize.UMShareAPI): third-party sign-in.
// Nobody can sign in here: every request answers "not signed in" through the listener's error path,
// until a test's own call to setSignedInUser puts a user on a platform; then the user's profile is
// answered, and deleteOauth signs that user out again.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {

    private static final int ACTION_GET_PROFILE = 2;
    private static final int ACTION_DELETE = 1;

    private static final Map<SHARE_MEDIA, Map<String, String>> signedInUsers = new EnumMap<>(SHARE_MEDIA.class);
    private static UMShareAPI instance;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    /** For tests only: signs a user in on a platform with the given profile; null signs the platform out. */
    public static void setSignedInUser(SHARE_MEDIA platform, Map<String, String> profile) {
        synchronized (signedInUsers) {
            if (profile == null) {
                signedInUsers.remove(platform);
            } else {
                signedInUsers.put(platform, new HashMap<>(profile));
            }
        }
    }

    /** Answers the profile of the user signed in on the platform, or "not signed in" through onError. */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        Map<String, String> profile;
        synchronized (signedInUsers) {
            Map<String, String> user = signedInUsers.get(platform);
            profile = user == null ? null : new HashMap<>(user);
        }
        if (profile == null) {
            listener.onError(platform, ACTION_GET_PROFILE, new IllegalStateException("not signed in on " + platform));
        } else {
            listener.onComplete(platform, ACTION_GET_PROFILE, profile);
        }
    }

    /** Signs the platform's user out; with nobody signed in it answers "not signed in" through onError. */
    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        boolean removed;
        synchronized (signedInUsers) {
            removed = signedInUsers.remove(platform) != null;
        }
        if (removed) {
            listener.onComplete(platform, ACTION_DELETE, Collections.<String, String>emptyMap());
        } else {
            listener.onError(platform, ACTION_DELETE, new IllegalStateException("not signed in on " + platform));
        }
    }
}
