/*
 * Holds the settings for the game web page. fastjson fills each field from the JSON name in its
 * @JSONField. backAdInterval starts at -1, and the other fields start at Java defaults, so each
 * keeps that value when its key is missing.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 游戏加载WEB的一些配置
 */
public class GamePageConfig {

    @JSONField(name = "callbackPopIntervalSec")
    public int callbackPopIntervalSec;

    @JSONField(name = "backAdInterval")
    public int backAdInterval = -1;
    @JSONField(name = "isCloseAd")
    public boolean closeAd;

    @JSONField(name = "pageUrlArraignmentHead")
    public String pageUrlArraignmentHead;
    @JSONField(name = "openOuterAd")
    public boolean openOuterAd;
    @JSONField(name = "openKeepAlive")
    public boolean openKeepAlive;

    @JSONField(name = "gamePageUrl")
    public String gamePageUrl;

    @JSONField(name = "mainScreenSwitch")
    public boolean mainScreenSwitch;

    @JSONField(name = "isDelayLoad")
    public boolean delayLoad;//延迟加载
}
