/*
 * Hook through which the host supplies the common request parameters as one JSON object when
 * asked.
 */
package com.telmeno.core.adcore.core;

import org.json.JSONObject;

/**
 * 宿主提供的公共请求参数
 */
public interface CommonParamsProvider {

    JSONObject getCommonParams();
}
