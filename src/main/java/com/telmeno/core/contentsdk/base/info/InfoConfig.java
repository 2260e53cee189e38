/*
 * Holds the settings for an info content screen, assembled through a nested builder. newBuilder
 * starts from defaults (10 pages, cache size 10000, normal text size, autoplay off). Each setter
 * returns the builder for chaining, and build copies every builder field into a fresh InfoConfig.
 * toBuilder seeds a builder with all of a config's values, so a modified copy can be built while
 * the original stays unchanged.
 */
package com.telmeno.core.contentsdk.base.info;

import lombok.Getter;
import lombok.Setter;

@Getter
public final class InfoConfig {
    /**
     * Fixed at construction; builders carry it through unchanged because the builder has no setter
     * for it.
     */
    private final String name;
    private ContentLoadListener adapter;
    private boolean enabled;
    private String title;
    private int pageCount;
    private int cacheSize;
    private InfoTextSize textSize;
    private boolean autoPlay;
    /**
     * The only field with a generated setter, so the listener can be replaced on a built config
     * without going through a builder.
     */
    @Setter
    private InfoListener listener;

    private InfoConfig(String name) {
        this.name = name;
    }

    public static InfoConfigBuilder newBuilder(String name){
        return new InfoConfigBuilder(name);
    }

    public InfoConfigBuilder toBuilder(){
        return new InfoConfigBuilder(this);
    }


    /**
     * One builder can call build repeatedly; each call yields a separate config holding the values
     * at that moment.
     */
    public static class InfoConfigBuilder {

        private final String name;
        private ContentLoadListener adapter;
        private boolean enabled;
        private String title = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});
        private int pageCount = 10;
        private int cacheSize = 10000;
        private InfoTextSize textSize = InfoTextSize.NORMAL;
        private boolean autoPlay = false;
        private InfoListener listener;

        public InfoConfigBuilder setTextSize(InfoTextSize textSize) {
            this.textSize = textSize;
            return this;
        }
        public InfoConfigBuilder setListener(InfoListener listener) {
            this.listener = listener;
            return this;
        }
        public InfoConfigBuilder setCacheSize(int cacheSize) {
            this.cacheSize = cacheSize;
            return this;
        }
        public InfoConfigBuilder setAdapter(ContentLoadListener adapter) {
            this.adapter = adapter;
            return this;
        }
        public InfoConfigBuilder setTitle(String title) {
            this.title = title;
            return this;
        }
        public InfoConfigBuilder setEnabled(boolean enable) {
            this.enabled = enable;
            return this;
        }

        /**
         * Copies field by field, so a field added to both classes must also be copied here and in
         * the copy constructor, or it keeps its default.
         */
        public InfoConfig build(){
            InfoConfig infoConfig = new InfoConfig(this.name);
            infoConfig.adapter = this.adapter;
            infoConfig.enabled = this.enabled;
            infoConfig.title = this.title;
            infoConfig.pageCount = this.pageCount;
            infoConfig.cacheSize = this.cacheSize;
            infoConfig.textSize = this.textSize;
            infoConfig.autoPlay = this.autoPlay;
            infoConfig.listener = this.listener;
            return infoConfig;
        }

        // Has no effect.
        @Deprecated
        public InfoConfigBuilder setPageCountDeprecated(int pageCount){
            return this;
        }

        private InfoConfigBuilder(String name) {
            this.name = name;
        }

        /**
         * Public, unlike the name constructor; a null config throws NullPointerException at the
         * first getter.
         */
        public InfoConfigBuilder(InfoConfig config) {
            this.name = config.getName();
            this.adapter = config.getAdapter();
            this.listener = config.getListener();

            this.enabled = config.isEnabled();
            this.title = config.getTitle();
            this.pageCount = config.getPageCount();
            this.cacheSize = config.getCacheSize();
            this.textSize = config.getTextSize();
            this.autoPlay = config.isAutoPlay();
        }

        public InfoConfigBuilder setAutoPlay(boolean autoPlay) {
            this.autoPlay = autoPlay;
            return this;
        }

        /**
         * Has no range check, so zero or negative counts are stored as given.
         */
        public InfoConfigBuilder setPageCount(int pageCount) {
            this.pageCount = pageCount;
            return this;
        }
    }
}
