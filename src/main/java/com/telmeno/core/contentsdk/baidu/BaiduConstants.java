/*
 * Holds API level bounds, 1080 to 1090 with target 1090, and a shared prefix string.
 */
package com.telmeno.core.contentsdk.baidu;

import com.syvetor.vipgift.StringDecoder;

public interface BaiduConstants {
    int MIN_API = 1080, TARGET_API = 1090, MAX_API = 1090;

    String PREFIX = StringDecoder.decode(new byte[]{}, new byte[]{});
}
