/*
 * Declares callbacks for each stage of an ad's life: load start, load success, load failure and
 * error, showing, clicks, closing, video start and completion, and rewards. Every callback
 * receives a map of extra data, and onError also gets a numeric code and a message.
 */
package unnamed;

import java.util.Map;

public interface AdEventListener {
    /**
     * 广告加载错误事件回调
     *
     * @param errorCode 错误码
     * @param message 错误信息
     */
    void onError(int errorCode, String message,Map<String,Object> data);

    /**
     * 广告开始加载事件回调
     */
    void onLoadStart(Map<String,Object> data);

    /**
     * 广告加载成功事件回调
     */
    void onLoadSuccess(Map<String,Object> data);

    /**
     * 广告加载失败事件回调
     */
    void onLoadFail(Map<String,Object> data);

    /**
     * 广告展示事件回调
     */
    void onShow(Map<String,Object> data);

    /**
     * 广告点击事件回调
     */
    void onClick(Map<String,Object> data);

    /**
     * 广告关闭事件回调
     */
    void onClose(Map<String,Object> data);

    /**
     * 视频广告播放完成事件回调
     */
    void onVideoComplete(Map<String,Object> data);

    /**
     * 视频广告开始播放事件回调
     */
    void onVideoStart(Map<String,Object> data);

    /**
     * 激励广告完成事件回调
     */
    void onReward(Map<String,Object> data);
}
