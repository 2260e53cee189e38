package com.syvetor.basis.base.activity;

/**
 * How {@link BaseTitleBarActivity} shows its title bar: the title, and whether a back button is there.
 * An activity that wants no title bar gives null instead.
 */
public class TitleBarOptions {
    private final String title;
    private final boolean showBack;

    public TitleBarOptions(String title, boolean showBack) {
        this.title = title;
        this.showBack = showBack;
    }

    public String getTitle() {
        return title;
    }

    public boolean isShowBack() {
        return showBack;
    }
}
