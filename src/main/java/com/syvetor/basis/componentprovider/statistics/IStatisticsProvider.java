/*
 * Uploads one statistics event, named by a string, with its JSON values.
 */
package com.syvetor.basis.componentprovider.statistics;

import org.json.JSONObject;

public interface IStatisticsProvider {
    void upload(String event, JSONObject values);
}
