package com.syvetor.basis.componentprovider.syh.bean;

import android.content.Context;

/**
 * Parameters of a gift request: the context and the value it is for.
 */
public class SyhRequestParams {
    private Context context;
    private String value;

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
