package com.telmeno.core.adcore.ad.loader.config;

/**
 * 广告加载配置 (AdConfigManager.loadLoaderConfig), 由 PositionConfigCache 缓存
 */
public class LoaderConfigBean {
    public String configVersion;
    /** 1 = 竞价模式 */
    public int biddingMode;
    /** 是否按 ecpm 阈值检测 (高于阈值的广告可进共享池) */
    public boolean ecpmCheck;
    public Double ecpmValue;
    /** 穿山甲 prime rit 是否开启 */
    public boolean csjPrimeRit;
    public Detail detail;

    public static class Detail {
        /** 1 = 配置有效 */
        public int status;
    }
}
