/*
 * Routes reporting calls to StatisticsManager. init registers its activity callbacks using the
 * caller's context, while flush uses the app-wide context.
 */
package com.syvetor.main.provider;

import android.content.Context;

import com.syvetor.basis.componentprovider.report.IReportService;
import com.syvetor.basis.utils.AppContext;

import unnamed.StatisticsManager;

/**
 * The report service, joined to the statistics pipeline's {@link StatisticsManager}.
 */
public class ReportService implements IReportService {

    @Override
    public void init(Context context) {
        StatisticsManager.getInstance(context).registerActivityCallbacks();
    }

    @Override
    public void flush() {
        StatisticsManager.getInstance(AppContext.getContext()).flush();
    }
}
