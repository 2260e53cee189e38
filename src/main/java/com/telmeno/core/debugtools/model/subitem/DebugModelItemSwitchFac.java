/*
 * Turns a boolean setting into a debug row with a switch. create wraps the setting, and createView
 * sets the switch from defaultValue, enables it only when canClick is true, and passes every
 * checked change to onChangeValue.
 */
package com.telmeno.core.debugtools.model.subitem;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;

/**
 * Builds switch items: a switch showing the setting's state, handing each change to the setting.
 */
public class DebugModelItemSwitchFac {

    public DebugModelItem create(DebugModelItemSwitch.ISettingSwitch setting) {
        return new DebugModelItemSwitch(setting);
    }

    public static class DebugModelItemSwitch extends DebugModelItem {
        private final ISettingSwitch setting;

        DebugModelItemSwitch(ISettingSwitch setting) {
            this.setting = setting;
        }

        @Override
        public View createView(Activity activity) {
            LinearLayout row = newRow(activity, setting.showTitle());
            Switch switchView = new Switch(activity);
            // The initial state is set before the listener is attached, so it does not call
            // onChangeValue. Swapping these steps would report the starting value as a user
            // change.
            switchView.setChecked(setting.defaultValue());
            switchView.setEnabled(setting.canClick());
            switchView.setOnCheckedChangeListener((buttonView, isChecked) -> setting.onChangeValue(activity, isChecked));
            row.addView(switchView);
            return row;
        }

        public interface ISettingSwitch {
            String showTitle();

            boolean defaultValue();

            void onChangeValue(Context context, boolean value);

            boolean canClick();
        }
    }
}
