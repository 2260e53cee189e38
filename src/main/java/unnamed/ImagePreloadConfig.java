/*
 * A configuration bean filled from JSON by fastjson using the annotated names. preloadAsync posts
 * a task to the main thread that asks Glide to fetch img, subImg and movieImg into its disk cache
 * ahead of display.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.syvetor.basis.utils.AppContext;

/**
 * 图片预加载的配置信息
 */
public class ImagePreloadConfig {
    @JSONField(name = "img")
    public String img;

    @JSONField(name = "subImg")
    public String subImg;

    @JSONField(name = "movieImg")
    public String movieImg;

    @JSONField(name = "action")
    public String action;

    /**
     * The JSON key differs from the field name, so the annotation's name must keep matching the
     * payload even if the field is renamed.
     */
    @JSONField(name = "erlouImgDispalyCondition")
    public int displayCondition;

    /**
     * 投递预加载任务
     */
    public void preloadAsync() {

        // Only posts the task; the loads begin later, when the main thread runs it.
        ThreadDispatcher.postToMain(() -> ImagePreloadConfig.this.preloadImages());
    }

    private void preloadImages() {
        // DATA caches the original downloaded bytes rather than decoded images, and IMMEDIATE puts
        // these requests ahead of lower-priority loads.
        RequestOptions requestOptions = new RequestOptions()
                .priority(Priority.IMMEDIATE)
                .diskCacheStrategy(DiskCacheStrategy.DATA);

        Glide.with(AppContext.getContext())
                .load(img)
                .apply(requestOptions)
                .preload();

        Glide.with(AppContext.getContext())
                .load(subImg)
                .apply(requestOptions)
                .preload();

        Glide.with(AppContext.getContext())
                .load(movieImg)
                .apply(requestOptions)
                .preload();
    }

    /**
     * A Result subtype that adds no members of its own.
     */
    public static class ConfigItem extends Result {

    }
}
