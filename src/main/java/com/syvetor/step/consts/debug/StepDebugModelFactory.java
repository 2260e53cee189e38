/*
 * Builds the step module's debug panel model from seven items: they upload a typed step count,
 * store a number, forward live step counts to the server, fetch step info, toggle a persisted
 * switch, request a location and open StepDebugInformationActivity. Item callbacks call
 * StepUploadRequest, StepCounterManager and LocationHelper directly and report through toasts or
 * log lines. The switch state and stored number live in SpHelper string preferences; the public
 * getters read them, and in this code they are written only through the private savers.
 */
package com.syvetor.step.consts.debug;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.syvetor.basis.utils.LogUtils;
import com.syvetor.basis.utils.SpHelper;
import com.syvetor.basis.utils.ToastUtil;
import com.syvetor.basis.utils.AppContext;
import com.syvetor.step.location.AddressBean;
import com.syvetor.step.location.AddressCallback;
import com.syvetor.step.location.LocationHelper;
import com.syvetor.step.step.StepCounterManager;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.debugtools.model.DebugModel;
import com.telmeno.core.debugtools.model.subitem.DebugModelItem;
import com.telmeno.core.debugtools.model.subitem.DebugModelItemButtonFac;
import com.telmeno.core.debugtools.model.subitem.DebugModelItemEditFac;
import com.telmeno.core.debugtools.model.subitem.DebugModelItemSwitchFac;

import unnamed.StepUploadRequest;

public class StepDebugModelFactory {

    private static final String debugTextOne = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String debugTextTwo = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String debugTextThree = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Every call builds new items and callbacks; nothing is cached between calls.
     */
    public static DebugModel buildDebugModel() {
        DebugModelItem uploadNumber = DebugModelItemEditFac.newItem(new DebugModelItemEditFac.DebugModelItemEdit.JumpTestISettingEdit("",
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})) {
            @Override
            public boolean onChangeValue(Context context, String newValue) {
                // Empty input is accepted and does nothing; any other text must parse as a long
                // before an upload. For example 1200 uploads 1200 steps, while 12a shows the error
                // toast and returns false.
                if (!TextUtils.isEmpty(newValue)) {
                    try {
                        // This first parse only validates; the value is parsed again for the
                        // upload.
                        Long.parseLong(newValue);
                        try {
                            StepUploadRequest.getInstance().uploadStep(Long.parseLong(newValue), object -> {
                                        ToastUtil.show(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    },
                                    volleyError -> {
                                        ToastUtil.show(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + volleyError.getMessage());
                                    });
                        } catch (Exception e) {
                            // Failures thrown while starting the request are only printed; the
                            // method still returns true.
                            e.printStackTrace();
                        }
                    } catch (NumberFormatException e) {
                        ToastUtil.show(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return false;
                    }
                }
                return true;
            }
        });

        DebugModelItem getStep = new DebugModelItemButtonFac().create(
                new DebugModelItemButtonFac.MISettingButton(StringDecoder.decode(new byte[]{}, new byte[]{})) {
                    @Override
                    public void onClick(Context context) {
                        // Each click registers a listener; every step count it reports is
                        // uploaded, and the outcome is only logged.
                        StepCounterManager.Companion.getInstance().registerListener(steps -> {
                            // Exceptions from starting the upload are swallowed without logging.
                            try {
                                StepUploadRequest.getInstance().uploadStep(steps, object -> {
                                            LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                                        },
                                        volleyError -> {
                                            LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + volleyError.getMessage());
                                        });
                            } catch (Exception e) {

                            }
                        });
                    }
                });


        DebugModelItem getStepInfo = new DebugModelItemEditFac().create(new DebugModelItemEditFac.DebugModelItemEdit.ISettingEditAdapter() {

            @Override
            public String defaultValue() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public String showTitle() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }


            @Override
            public boolean onChangeValue(Context context, String newValue) {
                try {
                    StepUploadRequest.getInstance().request(object -> {
                                LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + object.toString());
                            },
                            volleyError -> {
                                LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + volleyError.getMessage());
                            });
                } catch (Exception e) {

                }
                return true;
            }
        });

        DebugModelItem step = new DebugModelItemButtonFac().create(
                new DebugModelItemButtonFac.MISettingButton(StringDecoder.decode(new byte[]{}, new byte[]{})) {
                    @Override
                    public void onClick(Context context) {
                        // Opens the screen that hosts StepMainFragment.
                        StepDebugInformationActivity.start(context);
                    }
                });

        DebugModelItem debugSwitch = new DebugModelItemSwitchFac().create(
                new DebugModelItemSwitchFac.DebugModelItemSwitch.ISettingSwitch() {

                    @Override
                    public String showTitle() {
                        return StringDecoder.decode(new byte[]{}, new byte[]{});
                    }

                    @Override
                    public boolean defaultValue() {
                        // The switch opens at the persisted state each time the model is built.
                        return isDebugSwitchOn();
                    }

                    @Override
                    public void onChangeValue(Context context, boolean newValue) {
                        // Stored via Boolean.toString, so the preference holds true or false,
                        // which isDebugSwitchOn reads back.
                        saveSwitchState(Boolean.toString(newValue));
                        ToastUtil.show(context, StringDecoder.decode(new byte[]{}, new byte[]{}));

                    }

                    @Override
                    public boolean canClick() {
                        return true;
                    }
                });

        // getStoredNumber is called here while building the model, so a stored value that does not
        // parse as an int makes buildDebugModel throw.
        DebugModelItem storeNumberItem = DebugModelItemEditFac.newItem(new DebugModelItemEditFac.DebugModelItemEdit.JumpTestISettingEdit(String.valueOf(getStoredNumber()),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})) {
            @Override
            public boolean onChangeValue(Context context, String newValue) {
                if (!TextUtils.isEmpty(newValue)) {
                    try {
                        // Integer.parseInt guards the save, so only int-range text is stored: 42
                        // is saved, while 3000000000 overflows an int, shows the toast and returns
                        // false.
                        Integer.parseInt(newValue);
                        saveStoredNumber(newValue);
                    } catch (NumberFormatException e) {
                        ToastUtil.show(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return false;
                    }
                }
                return true;
            }
        });

        DebugModelItem locationButton = new DebugModelItemButtonFac().create(
                new DebugModelItemButtonFac.MISettingButton(StringDecoder.decode(new byte[]{}, new byte[]{})) {
                    @Override
                    public void onClick(Context context) {
                        // Location is requested on whichever activity is on top at click time, not
                        // on the context passed in.
                        LocationHelper.Companion.getInstance().requestLocation(ActivityUtils.getTopActivity(), true, true, new AddressCallback() {
                            @Override
                            public void onSuccess(AddressBean bean) {
                                // A successful result is shown as the AddressBean serialized with
                                // fastjson.
                                ToastUtils.showShort(JSON.toJSONString(bean));
                            }

                            @Override
                            public void onError(int code) {
                                // Errors show the decoded prefix followed by the numeric code.
                                ToastUtils.showShort(StringDecoder.decode(new byte[]{}, new byte[]{}) + code);
                            }
                        });
                    }
                });


        // Appends in this order: upload, stored number, live steps, step info, switch, location,
        // then the information screen.
        return DebugModel.newDebugModel(AppContext.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .appendItem(uploadNumber)
                .appendItem(storeNumberItem)
                .appendItem(getStep)
                .appendItem(getStepInfo)
                .appendItem(debugSwitch)
                .appendItem(locationButton)
                .appendItem(step);
    }


    /**
     * Boolean.parseBoolean is true only for the text true in any letter case, so any other stored
     * value reads as false.
     */
    public static boolean isDebugSwitchOn() {
        return Boolean.parseBoolean(SpHelper.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
    }

    /**
     * Called only from the switch item's change callback.
     */
    private static void saveSwitchState(String state) {
        SpHelper.getInstance().putString(StringDecoder.decode(new byte[]{}, new byte[]{}), state);
    }


    public static int getStoredNumber() {
        // Integer.parseInt throws NumberFormatException for text that is not a valid int,
        // including an empty stored value.
        return Integer.parseInt(SpHelper.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
    }

    private static void saveStoredNumber(String number) {
        // String.valueOf on a non-null String returns the same text, so the saved value is exactly
        // what passed the parse check in the edit item.
        SpHelper.getInstance().putString(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(number));
    }
}
