/*
 * Turns an MISettingButton into a debug item whose view is a button labelled with showTitle().
 * Tapping the button calls onClick with the hosting activity as the context.
 */
package com.telmeno.core.debugtools.model.subitem;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Button;

/**
 * Builds button items: a button with the title that runs the setting's onClick.
 */
public class DebugModelItemButtonFac {

    public DebugModelItem create(MISettingButton setting) {
        return new DebugModelItemButton(setting);
    }

    /**
     * Subclasses supply the click behaviour; the title is fixed when the object is constructed.
     */
    public abstract static class MISettingButton {
        private final String title;

        public MISettingButton(String title) {
            this.title = title;
        }

        public String showTitle() {
            return title;
        }

        public abstract void onClick(Context context);
    }

    public static class DebugModelItemButton extends DebugModelItem {
        private final MISettingButton setting;

        DebugModelItemButton(MISettingButton setting) {
            this.setting = setting;
        }

        /**
         * Builds a new button on each call, so the same item can appear in several panels.
         */
        @Override
        public View createView(Activity activity) {
            Button button = new Button(activity);
            // Keeps the title's own letter case instead of the uppercase text buttons may use by
            // default.
            button.setAllCaps(false);
            button.setText(setting.showTitle());
            button.setOnClickListener(v -> setting.onClick(activity));
            return button;
        }
    }
}
