/*
 * Builds the debug settings screen as a DebugModel holding four buttons and three switches,
 * appended in a fixed order when the model is returned. Buttons act on click: start a session
 * request and restart the process on success, clear caches, or fetch user data and toast one
 * field. Switches keep their state as strings in SpHelper; each one reads the stored string back
 * in defaultValue and overwrites it in onChangeValue. Every title, preference key and stored value
 * is produced by StringDecoder.decode at the point of use rather than held in constants.
 */
package com.syvetor.main.debug;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.basis.componentprovider.ComponentProvider;
import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.CacheCleaner;
import com.syvetor.basis.utils.ProcessPhoenix;
import com.syvetor.basis.utils.SpHelper;
import com.syvetor.basis.utils.ToastUtil;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.debugtools.model.DebugModel;
import com.telmeno.core.debugtools.model.subitem.DebugModelItem;
import com.telmeno.core.debugtools.model.subitem.DebugModelItemButtonFac;
import com.telmeno.core.debugtools.model.subitem.DebugModelItemSwitchFac;

import unnamed.ApiRequestManager;

public class DebugMenu {
    /**
     * Creates fresh item objects on every call, so each model built reflects the preference values
     * as they are at that moment.
     */
    public static DebugModel buildDebugModel() {
        DebugModelItem loginButton = new DebugModelItemButtonFac()
                .create(new DebugModelItemButtonFac.MISettingButton(StringDecoder.decode(new byte[]{}, new byte[]{})) {
                    @Override
                    public void onClick(Context context) {
                        try {
                            // This toast appears right away, before postSession reports back
                            // through either callback.
                            ToastUtil.show(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // Restart the process once the request succeeds
                            ApiRequestManager.getInstance().postSession(object -> {
                                // The success callback toasts first and then calls triggerRebirth,
                                // so the message is queued before the restart is requested.
                                ToastUtil.show(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                                ProcessPhoenix.triggerRebirth(context);
                            }, e2 -> {
                                // Errors that arrive through this callback only produce a toast;
                                // no restart happens and nothing is retried.
                                ToastUtil.show(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            });
                        } catch (Exception e1) {
                            // The catch covers only exceptions thrown during this call to
                            // postSession or the first toast, not failures reported later through
                            // the error callback.
                            e1.printStackTrace();
                        }
                    }
                });

        DebugModelItem clean = new DebugModelItemButtonFac()
                .create(new DebugModelItemButtonFac.MISettingButton(StringDecoder.decode(new byte[]{}, new byte[]{})) {
                    @Override
                    public void onClick(Context context) {
                        try {
                            ToastUtil.show(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // Uses the application context from AppContext rather than the click
                            // context for the cleaning work.
                            CacheCleaner.clean(AppContext.getContext());
                            // Reached only if clean returns normally; if it throws, the catch
                            // below prints the trace and this second toast is skipped.
                            ToastUtil.show(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }
                });
        DebugModelItem keyguardForce = new DebugModelItemSwitchFac()
                .create(new DebugModelItemSwitchFac.DebugModelItemSwitch.ISettingSwitch() {
                    @Override
                    public String showTitle() {
                        return StringDecoder.decode(new byte[]{}, new byte[]{});
                    }

                    @Override
                    public boolean defaultValue() {
                        // Boolean.parseBoolean returns true only for the text "true", ignoring
                        // case; any other stored string, or null, makes the switch start off.
                        return Boolean.parseBoolean(SpHelper.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
                    }

                    @Override
                    public void onChangeValue(Context context, boolean on) {
                        // Stores the state as the text "true" or "false", which is the form
                        // parseBoolean above reads back.
                        SpHelper.getInstance().putString(StringDecoder.decode(new byte[]{}, new byte[]{}), Boolean.toString(on));
                    }

                    @Override
                    public boolean canClick() {
                        // Returning true keeps the switch always enabled; the same holds for the
                        // other two switches below.
                        return true;
                    }
                });
        DebugModelItem member = new DebugModelItemButtonFac()
                .create(new DebugModelItemButtonFac.MISettingButton(StringDecoder.decode(new byte[]{}, new byte[]{})) {
                    @Override
                    public void onClick(Context context) {
                        // The result arrives asynchronously through the callbacks; the click
                        // itself returns at once and has no try block.
                        ComponentProvider.INSTANCE.get().getUserProvider().fetch(object -> {
                            String token = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // Toasts through the application context instead of the click context,
                            // and shows whatever string optString yields for the decoded field
                            // name.
                            ToastUtil.show(AppContext.getContext(), token);
                        }, e -> {
                            // Shows the error message as given by the error callback; the value
                            // passed to the toast is not checked for null here.
                            ToastUtil.show(AppContext.getContext(), e.getMessage());
                        });
                    }
                });

        DebugModelItem mini_page_mode = new DebugModelItemSwitchFac()
                .create(new DebugModelItemSwitchFac.DebugModelItemSwitch.ISettingSwitch() {
                    @Override
                    public String showTitle() {
                        return StringDecoder.decode(new byte[]{}, new byte[]{});
                    }

                    @Override
                    public boolean defaultValue() {
                        // TextUtils.equals treats two nulls as equal and never throws on null, so
                        // the comparison is null-safe whatever getString returns.
                        return TextUtils.equals(SpHelper.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onChangeValue(Context context, boolean on) {
                        // Writes one of two decoded values under the key, so the same key is
                        // overwritten on every toggle instead of being removed when the switch is
                        // turned off.
                        if (on) {
                            SpHelper.getInstance().putString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        } else {
                            SpHelper.getInstance().putString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public boolean canClick() {
                        return true;
                    }
                });

        DebugModelItem quick_card_lock_screen_position_mode = new DebugModelItemSwitchFac()
                .create(new DebugModelItemSwitchFac.DebugModelItemSwitch.ISettingSwitch() {
                    @Override
                    public String showTitle() {
                        return StringDecoder.decode(new byte[]{}, new byte[]{});
                    }

                    @Override
                    public boolean defaultValue() {
                        // Follows the same read-and-compare pattern as the switch above, each with
                        // its own decoded key, default and expected value.
                        return TextUtils.equals(SpHelper.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onChangeValue(Context context, boolean on) {
                        if (on) {
                            // As with the switch above, the on state and the off state each write
                            // their own decoded string under one key.
                            SpHelper.getInstance().putString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        } else {
                            SpHelper.getInstance().putString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public boolean canClick() {
                        return true;
                    }
                });

        DebugModelItem hide_ad = new DebugModelItemSwitchFac()
                .create(new DebugModelItemSwitchFac.DebugModelItemSwitch.ISettingSwitch() {
                    @Override
                    public String showTitle() {
                        return StringDecoder.decode(new byte[]{}, new byte[]{});
                    }

                    @Override
                    public boolean defaultValue() {
                        // The switch starts on only when the stored string equals the decoded
                        // expected value; any other value leaves it off.
                        return TextUtils.equals(SpHelper.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onChangeValue(Context context, boolean on) {
                        if (on) {
                            SpHelper.getInstance().putString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        } else {
                            SpHelper.getInstance().putString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        // Three short toasts follow the write, each shown on whatever activity
                        // ActivityUtils reports as top at that moment, rather than on the context
                        // passed in.
                        ToastUtil.makeText(ActivityUtils.getTopActivity(), StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
                        ToastUtil.makeText(ActivityUtils.getTopActivity(), StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
                        ToastUtil.makeText(ActivityUtils.getTopActivity(), StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public boolean canClick() {
                        return true;
                    }
                });


        // The title comes from a decoded string, and the appendItem chain fixes the order of the
        // seven items in the returned model.
        return DebugModel.newDebugModel(AppContext.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .appendItem(loginButton)
                .appendItem(clean)
                .appendItem(keyguardForce)
                .appendItem(member)
                .appendItem(mini_page_mode)
                .appendItem(quick_card_lock_screen_position_mode)
                .appendItem(hide_ad);
    }
}
