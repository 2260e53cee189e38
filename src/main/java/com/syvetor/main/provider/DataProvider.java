package com.syvetor.main.provider;

import com.syvetor.basis.componentprovider.data.IDataProvider;
import com.syvetor.basis.utils.AppContext;

import unnamed.StatisticsManager;

/**
 * The data provider: the pending data the ad SDK asks to flush is the statistics
 * {@link StatisticsManager} holds.
 */
public class DataProvider implements IDataProvider {

    @Override
    public void flushPending() {
        StatisticsManager.getInstance(AppContext.getContext()).flush();
    }
}
