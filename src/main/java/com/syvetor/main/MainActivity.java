/*
 * Sets up the main screen in stages. onCreate registers with the default EventBus, creates a
 * StepMainBusinessService, initializes it with this activity and asks it to check permissions.
 * Only when that check reports onClose does the activity call f() and load the main page fragment
 * into main_container; onRetry finishes the activity instead. The business service field is shared
 * by onCreate, the permission listener and showMainPage. onDestroy unregisters only if
 * registration succeeded. Both sticky subscribers remove the event they receive.
 */
package com.syvetor.main;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.step.antstep.R;
import com.syvetor.basis.componentprovider.main.IMainBusinessService;
import com.syvetor.step.router.StepMainBusinessService;
import com.syvetor.vipgift.AppConstants;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AdLog;
import unnamed.FlagHolder;
import unnamed.GamePageConfig;
import unnamed.GiftEventHandler;
import unnamed.LoginEventHandler;
import unnamed.MainActivityEvent;
import unnamed.MainStickyEvent;
import unnamed.PermissionCheckListener;

/**
 * The main activity: hosts the main business service's page once its permission gate lets it
 * through. Its creation makes {@link unnamed.ForegroundMonitor} run
 * {@code AppInitializer.onPrivacyAgreed}. It hears the events {@link unnamed.EventSubscriberIndex}
 * names for it.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Set in onCreate before checkPermission runs, so the listener callbacks and showMainPage can
     * rely on it being present.
     */
    private IMainBusinessService mainBusinessService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        try {
            EventBus.getDefault().register(this);
        } catch (EventBusException e) {
            // the subscriber index names the methods with hidden strings ("" at run time),
            // so EventBus cannot find them: the events do not reach this activity
            AdLog.warn(MainActivity.class.getSimpleName(), String.valueOf(e.getMessage()));
        }

        mainBusinessService = new StepMainBusinessService();
        // init is given this activity and runs before checkPermission, in that order.
        mainBusinessService.init(this);
        mainBusinessService.checkPermission(new PermissionCheckListener() {
            @Override
            public void onShow() {
            }

            @Override
            public void onHide() {
            }

            @Override
            public void onClose() {
                // f() runs before the page is loaded. Because showMainPage is called only from
                // here, no fragment is attached until the permission gate reports onClose.
                mainBusinessService.f();
                showMainPage();
            }

            @Override
            public void onRetry() {
                // Retry does not run the check again; it closes the activity.
                finish();
            }
        });
    }

    private void showMainPage() {
        GamePageConfig config = new GamePageConfig();
        // The page address is the app's web base URL constant; no other field of the config is set
        // here.
        config.gamePageUrl = AppConstants.webBaseUrl;
        // The service hands the fragment back through this callback. commitAllowingStateLoss lets
        // the replace go through even if the callback arrives after the activity saved its state,
        // though that transaction is then not restored.
        mainBusinessService.loadMainPage(this, config, fragment -> getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.main_container, fragment)
                .commitAllowingStateLoss());
    }

    @Override
    protected void onDestroy() {
        // Guards the case where register threw in onCreate and the activity was never registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainActivityEvent(MainActivityEvent event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMainStickyEvent(MainStickyEvent event) {
        // Removing the sticky event after handling stops a later registration, such as a recreated
        // activity, from receiving it again.
        EventBus.getDefault().removeStickyEvent(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEventHandler event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGiftEvent(GiftEventHandler event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onFlagEvent(FlagHolder event) {
        // Same as the other sticky subscriber: the event is consumed once, then removed.
        EventBus.getDefault().removeStickyEvent(event);
    }
}
