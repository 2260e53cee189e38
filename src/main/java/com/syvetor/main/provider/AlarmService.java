package com.syvetor.main.provider;

import android.content.Context;

import com.syvetor.basis.componentprovider.alarm.IAlarmService;

import unnamed.StatsReporter;

/**
 * The alarm service, joined to the periodic report of {@link StatsReporter}.
 */
public class AlarmService implements IAlarmService {

    @Override
    public void start(Context context) {
        StatsReporter.startPeriodicReport();
    }
}
