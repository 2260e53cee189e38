/*
 * Builds a debug page for ad testing: an edit field loads an ad for an ad id typed by the user,
 * and buttons load an ad for a fixed decoded id, start an activity built through reflection, or
 * call the ad provider's close. Both ad paths follow the same order: fill an AdRequest with an
 * activity and an id, ask the ad provider for an AdWorker, attach a NoOpAdListener subclass, then
 * call load(), and show the ad from onAdLoaded.
 */
package com.syvetor.main.debug;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.basis.componentprovider.ComponentProvider;
import unnamed.NoOpAdListener;
import com.syvetor.basis.componentprovider.syh.AdWorker;
import com.syvetor.basis.componentprovider.syh.bean.AdRequest;
import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.ToastUtil;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.debugtools.model.DebugModel;
import com.telmeno.core.debugtools.model.subitem.DebugModelItem;
import com.telmeno.core.debugtools.model.subitem.DebugModelItemButtonFac;
import com.telmeno.core.debugtools.model.subitem.DebugModelItemEditFac;

public class SyhDebugMenu {
    /**
     * The activity is final so the anonymous button classes can capture it; the edit item does not
     * use it and works out its own activity from the click context.
     */
    public DebugModel createDebugModel(final Activity activity) {

        DebugModelItem showSyhAdItem = new DebugModelItemButtonFac().create(new DebugModelItemButtonFac.MISettingButton(StringDecoder.decode(new byte[]{}, new byte[]{})) {
            @Override
            public void onClick(Context context) {
                AdRequest b = new AdRequest();
                b.setActivity(activity);
                b.setAdId(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A new worker is created on every click, so repeated clicks start separate
                // requests.
                final AdWorker requestAd = ComponentProvider.INSTANCE.get().getAdProvider().createAdWorker(b);
                // The listener is set before load(), and only onAdLoaded is overridden; other
                // callbacks keep the NoOpAdListener behaviour.
                requestAd.setListener(new NoOpAdListener() {
                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        requestAd.show(activity);
                    }


                });
                requestAd.load();
            }

        });
        // The edit item takes four decoded constructor arguments, and its field starts with the
        // decoded default value returned below.
        final DebugModelItem adChangeItem = DebugModelItemEditFac.newItem(new DebugModelItemEditFac.DebugModelItemEdit.JumpTestISettingEdit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})) {
            @Override
            public String defaultValue() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public boolean onChangeValue(Context context, String data) {
                // TextUtils.isEmpty is true for null or a zero-length string; in that case a toast
                // is shown, no request is made and false is returned.
                if (TextUtils.isEmpty(data)) {
                    ToastUtil.makeText(AppContext.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
                    return false;
                }
                final Activity act = com.blankj.utilcode.util.ActivityUtils.getActivityByContext(context);
                AdRequest b = new AdRequest();
                b.setActivity(act);
                b.setAdId(data);
                final AdWorker requestAd = ComponentProvider.INSTANCE.get().getAdProvider().createAdWorker(b);
                // This toast appears as soon as the request is set up, before load() is called.
                ToastUtil.makeText(act, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
                requestAd.setListener(new NoOpAdListener() {
                    @Override
                    public void onAdFailed(String reason) {
                        super.onAdFailed(reason);
                        // The failure reason from the ad SDK is shown as-is, using the application
                        // context.
                        ToastUtil.makeText(AppContext.getContext(), reason, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        ToastUtil.makeText(act, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
                        // The ad is shown on the activity found from the click context, the same
                        // one set on the request.
                        requestAd.show(act);

                    }
                });
                requestAd.load();
                // Returns true once loading has started, whatever the ad's result later turns out
                // to be.
                return true;
            }
        });

        DebugModelItem closeMediaItem = new DebugModelItemButtonFac().create(new DebugModelItemButtonFac.MISettingButton(StringDecoder.decode(new byte[]{}, new byte[]{})) {
            @Override
            public void onClick(Context context) {
                // Closing goes through the ad provider, using the captured activity rather than
                // the click context.
                ComponentProvider.INSTANCE.get().getAdProvider().close(activity);
            }
        });

        DebugModelItem createMediaItem = new DebugModelItemButtonFac().create(new DebugModelItemButtonFac.MISettingButton(StringDecoder.decode(new byte[]{}, new byte[]{})) {
            @Override
            public void onClick(Context context) {
                try {
                    // Build the Intent through a static factory method looked up by reflection
                    Class aClass = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Passing aClass as the receiver only works for a static method, which must
                    // take a single Context; its result must be an Intent or the cast below
                    // throws.
                    Object invoke = aClass.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), Context.class).invoke(aClass, context);
                    Intent testintent = (Intent)invoke;
                    context.startActivity(testintent);
                } catch (Exception e) {
                    // Any failure in the class lookup, the invoke, the cast or startActivity is
                    // only printed, so the click has no visible effect.
                    e.printStackTrace();
                }
            }
        });

        // The edit item is appended first, so the page order differs from the order in which the
        // items are declared above.
        return DebugModel.newDebugModel(AppContext.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .appendItem(adChangeItem)
                .appendItem(showSyhAdItem)
                .appendItem(createMediaItem)
                .appendItem(closeMediaItem);
    }

}
