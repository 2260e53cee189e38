/*
 * Serializable record of an ad's placement, source, source id, style and type, with accessors and
 * equality generated by Lombok's @Data.
 */
package com.telmeno.core.adcore.ad.adsources.zhike_ad.data;

import java.io.Serializable;

import lombok.Data;

@Data
public class OriginAdInfo implements Serializable {

    private int adPlacement;

    private String adSource;

    private String ad_source_id;

    private int ad_style;

    private String adType;

}
