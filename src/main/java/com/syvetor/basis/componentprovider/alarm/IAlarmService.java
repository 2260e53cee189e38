/*
 * Service with a single start call that takes a Context.
 */
package com.syvetor.basis.componentprovider.alarm;

import android.content.Context;

public interface IAlarmService {
    void start(Context context);
}
