package com.syvetor.basis.componentprovider.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.basis.componentprovider.syh.bean.SyhInfo;
import com.telmeno.core.debugtools.model.DebugModel;

import org.json.JSONObject;

import unnamed.GamePageConfig;
import unnamed.PermissionCheckListener;

/**
 * The app's main business module, found through ARouter: it builds the main page and hears the
 * main activity's life.
 */
public interface IMainBusinessService extends IProvider {

    /**
     * Receives the page fragment the service built for the main activity.
     */
    interface PageCallback {
        void addFragment(LayoutBaseFragment fragment);
    }

    void a();

    void b();

    void c();

    void e();

    void f();

    void g();

    void h();

    void i();

    void j();

    void a(Activity activity);

    void b(Activity activity);

    void d(Activity activity);

    void a(Activity activity, Intent intent);

    void a(Activity activity, Bundle bundle);

    /**
     * Builds the main page for the activity and hands it to the callback.
     */
    void loadMainPage(Activity activity, GamePageConfig gamePageConfig, PageCallback callback);

    /**
     * Runs the permission check the module needs before its page.
     */
    void checkPermission(PermissionCheckListener stateListener);

    void a(SyhInfo syhInfo);

    void a(boolean flag);

    void a(boolean first, boolean second);

    void a(JSONObject json);

    /**
     * The module's debug panel.
     */
    DebugModel getDebugModel();
}
