/*
 * Report service that is initialised with a Context and then flushed on demand.
 */
package com.syvetor.basis.componentprovider.report;

import android.content.Context;

public interface IReportService {
    void init(Context context);

    void flush();
}
