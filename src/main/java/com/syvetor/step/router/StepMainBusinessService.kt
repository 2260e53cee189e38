/*
 * Connects the step module to the main-app service contract. Most overrides are empty; the ones
 * with bodies run the mandatory permission check, expose the debug model, forward f to
 * LocationHelper and build the entry page. loadMainPage chooses the page by privacy consent:
 * before consent it uses the supplied GamePageConfig, after consent the URL stored through
 * CacheCleaner. Both paths route the URL the same way and hand the resulting fragment to the
 * PageCallback.
 */
package com.syvetor.step.router

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.basis.componentprovider.main.IMainBusinessService
import com.syvetor.basis.componentprovider.main.SensorMainBusinessService
import com.syvetor.basis.componentprovider.syh.bean.SyhInfo
import com.syvetor.basis.utils.AppContext
import com.syvetor.basis.utils.CacheCleaner
import com.syvetor.basis.utils.UserSettings
import com.syvetor.step.consts.debug.StepDebugModelFactory
import com.syvetor.step.location.LocationHelper
import com.syvetor.step.permission.MustCheckPermissionActivity
import com.syvetor.step.step.StepCounterManager
import com.syvetor.step.web.StepWebInterface
import com.syvetor.vipgift.AppConstants
import com.syvetor.vipgift.StringDecoder
import com.telmeno.core.debugtools.model.DebugModel
import org.json.JSONObject
import unnamed.GamePageConfig
import unnamed.PermissionCheckListener

class StepMainBusinessService : SensorMainBusinessService() {
    override fun init(context: Context) {

    }

    override fun h() {
    }

    override fun d(activity: Activity) {
    }

    override fun a(activity: Activity, intent: Intent?) {

    }

    override fun b(activity: Activity) {
    }

    override fun getDebugModel(): DebugModel = StepDebugModelFactory.buildDebugModel()

    override fun a() {
    }

    override fun b() {
    }

    override fun c() {

    }

    override fun e() {
    }

    override fun f() {
        // This is the only member here that reaches location code; it simply forwards to
        // LocationHelper.stopLocating.
        LocationHelper.getInstance().stopLocating()
    }

    override fun g() {
    }

    override fun i() {

    }

    override fun j() {
    }

    /**
     * stateListener may be null, and the permission check runs either way. onShow fires before the
     * check starts; afterwards the listener gets onClose on grant or onRetry on denial.
     */
    override fun checkPermission(stateListener: PermissionCheckListener?) {
        stateListener?.onShow()
        MustCheckPermissionActivity.checkPermission(object : MustCheckPermissionActivity.PermissionCallback {
            override fun onGranted() {
                stateListener?.onClose()
            }

            override fun onDenied() {
                stateListener?.onRetry()
            }

        })
    }

    override fun a(activity: Activity) {

    }

    override fun a(syhInfo: SyhInfo?) {

    }

    override fun a(activity: Activity, bundle: Bundle?) {

    }

    override fun loadMainPage(activity: Activity, gamePageConfig: GamePageConfig?, callback: IMainBusinessService.PageCallback?) {
        // Step counting starts on every call, before the consent check and regardless of whether a
        // page ends up being added.
        StepCounterManager.getInstance().start()
        if (!UserSettings.getInstance().isPrivacyAgreed()) {
            // Without consent and without a config, no fragment is built and the callback is never
            // called.
            if (gamePageConfig != null) {
                val fragment: LayoutBaseFragment
                val url = gamePageConfig.gamePageUrl;
                // URLs starting with the decoded prefix go to a fixed route that receives the URL
                // and a false flag as extras. Any other URL is parsed and used as the route
                // itself. Both routes receive StepWebInterface's canonical name as an extra.
                if (url.startsWith(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                    // The cast requires the route to resolve to a LayoutBaseFragment; any other
                    // result throws.
                    fragment = ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), url)
                        .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)
                        .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StepWebInterface::class.java.canonicalName)
                        .navigation() as LayoutBaseFragment
                } else {
                    fragment = ARouter.getInstance().build(Uri.parse(url)).withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StepWebInterface::class.java.canonicalName)
                        .navigation() as LayoutBaseFragment
                }
                callback?.addFragment(fragment)
            }
        } else {
            openStoredPage(callback)
        }
    }

    override fun a(flag: Boolean) {

    }

    override fun a(json: JSONObject?) {

    }

    override fun a(first: Boolean, second: Boolean) {

    }

    /**
     * Uses the same routing as the no-consent branch of loadMainPage, but the URL is read from
     * storage under a decoded key, with AppConstants.webBaseUrl as the default. With a null
     * callback the fragment is still built, then discarded.
     */
    private fun openStoredPage(callback: IMainBusinessService.PageCallback?) {
        val sp = CacheCleaner.getInstance(AppContext.getContext())
        val url = sp.getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), AppConstants.webBaseUrl)
        val fragment: LayoutBaseFragment
        if (url.startsWith(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
            fragment = ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), url)
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StepWebInterface::class.java.canonicalName)
                .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)
                .navigation() as LayoutBaseFragment
        } else {
            fragment = ARouter.getInstance().build(Uri.parse(url)).withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StepWebInterface::class.java.canonicalName)
                .navigation() as LayoutBaseFragment
        }
        callback?.addFragment(fragment)
    }
}
