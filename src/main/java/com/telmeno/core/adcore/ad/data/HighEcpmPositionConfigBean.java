/*
 * High-price pool configuration, split into a success list and an error list. Each pool item is a
 * full PositionConfigBean with a pool id and name added. The success and error subclasses add no
 * members and only mark which list an item belongs to.
 */
package com.telmeno.core.adcore.ad.data;

import java.util.List;

/**
 * 高价广告池配置: 成功池与失败池, 每个池按广告位配置给出广告源
 */
public class HighEcpmPositionConfigBean {
    public List<SuccessPositionConfigItem> successConfigs;
    public List<ErrorPositionConfigItem> errorConfigs;


    /**
     * 一个广告池, 以池 id 充当广告位 id
     */
    public static class AdPoolConfigItem extends PositionConfigBean {
        private String adPoolId;
        private String adPoolName;

        public String getAdPoolId() {
            return this.adPoolId;
        }

        public String getAdPoolName() {
            return this.adPoolName;
        }

        public void setAdPoolId(String adPoolId) {
            this.adPoolId = adPoolId;
        }

        public void setAdPoolName(String adPoolName) {
            this.adPoolName = adPoolName;
        }
    }


    public static class SuccessPositionConfigItem extends AdPoolConfigItem {
    }


    public static class ErrorPositionConfigItem extends AdPoolConfigItem {
    }
}
