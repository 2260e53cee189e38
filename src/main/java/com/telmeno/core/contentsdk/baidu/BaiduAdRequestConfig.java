/*
 * Turns a channel's InfoConfig, a ContentConfig and a scene id string into request objects for the
 * Baidu CPU content SDK. The scene text is parsed by getScene, and that number decides which
 * scene-specific options buildAdRequest adds, while getWebRequestParam sets the same fields for
 * every scene. Both builders take the user id from BaiduIdUtils.getOrCreateUuid, and the remaining
 * getters hand InfoConfig values and its listener to the view code.
 */
package com.telmeno.core.contentsdk.baidu;

import com.baidu.mobads.sdk.api.CPUAdRequest;
import com.baidu.mobads.sdk.api.CPUWebAdRequestParam;
import com.baidu.mobads.sdk.api.CpuLpFontSize;
import com.telmeno.core.contentsdk.base.info.InfoConfig;
import com.telmeno.core.contentsdk.base.info.InfoListener;
import com.telmeno.core.contentsdk.base.model.ContentConfig;

public final class BaiduAdRequestConfig {
    private final InfoConfig channelInfo;
    private final ContentConfig contentConfig;
    private final String sceneIdText;

    /**
     * pageText is stored as text and parsed again on every getScene call.
     */
    public BaiduAdRequestConfig(InfoConfig channelInfo, ContentConfig contentConfig, String pageText) {
        this.channelInfo = channelInfo;
        this.contentConfig = contentConfig;
        this.sceneIdText = pageText;
    }

    public CPUWebAdRequestParam getWebRequestParam(){
        String customUserId = BaiduIdUtils.getOrCreateUuid();
        boolean lpDarkMode =  channelInfo.isEnabled();
        String cityIfLocalChannel = channelInfo.getTitle();
        // Here the font size is fixed at REGULAR and the city is set for every scene, unlike
        // buildAdRequest.
        return new CPUWebAdRequestParam.Builder()
                        .setCustomUserId(customUserId)
                        .setLpFontSize(CpuLpFontSize.REGULAR)
                        .setLpDarkMode(lpDarkMode)
                        .setCityIfLocalChannel(cityIfLocalChannel).build();
    }

    /**
     * Parses the scene id, falling back to 1090 when it is not a number.
     * @return the scene id
     */
    public int getScene() {
        // Integer.parseInt throws on null, empty or non-numeric text, so "1080" gives 1080 while
        // "abc" or null keeps the 1090 default.
        int scene = 1090;
        try {
            scene = Integer.parseInt(sceneIdText);
        }catch (Exception e){
        }
        return scene;
    }

    public String getSourceId() {
        return contentConfig.sourceId;
    }

    public CPUAdRequest buildAdRequest(){
        CPUAdRequest.Builder builder = new CPUAdRequest.Builder();

        String customUserId = BaiduIdUtils.getOrCreateUuid();
        builder.setCustomUserId(customUserId);
        builder.setLpFontSize(getFontSize());
        builder.setLpDarkMode(channelInfo.isEnabled());
        // Only two scene ids add options: 1080 passes the channel title as the local city, 1090
        // sets list scene 19, and any other id sets neither.
        int pageId = getScene();
        if(pageId == 1080){
            builder.setCityIfLocalChannel(channelInfo.getTitle());
        }else if(pageId == 1090){
            builder.setListScene(19);
        }
        return builder.build();
    }
    public CpuLpFontSize getFontSize(){
        CpuLpFontSize fontSize = CpuLpFontSize.REGULAR;
        // Any text size other than SMALL or LARGE maps to REGULAR.
        switch (channelInfo.getTextSize()){
            case SMALL:
                fontSize = CpuLpFontSize.SMALL;
                break;
            case LARGE:
                fontSize = CpuLpFontSize.LARGE;
                break;
            default:
                fontSize = CpuLpFontSize.REGULAR;
        }
        return fontSize;
    }
    /**
     * Returns the InfoConfig page count unchanged.
     */
    public int getChannelId() {
        return channelInfo.getPageCount();
    }

    public boolean isDarkMode() {
        return channelInfo.isEnabled();
    }

    public int getLayoutMode() {
        return channelInfo.getCacheSize();
    }

    public ContentConfig getContentConfig() {
        return contentConfig;
    }

    public InfoListener getCallback(){
        return channelInfo.getListener();
    }
}
