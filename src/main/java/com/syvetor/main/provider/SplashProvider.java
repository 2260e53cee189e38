package com.syvetor.main.provider;

import com.syvetor.basis.componentprovider.splash.ISplashProvider;
import com.syvetor.main.LaunchActivity;

/**
 * The splash provider: the app's splash is shown by {@link LaunchActivity}.
 */
public class SplashProvider implements ISplashProvider {

    @Override
    public String getSplashActivityName() {
        return LaunchActivity.class.getName();
    }
}
