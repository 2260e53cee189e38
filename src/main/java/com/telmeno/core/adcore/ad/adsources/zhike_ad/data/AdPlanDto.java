/*
 * Holds one ad plan record that fastjson maps to and from JSON through the annotated field names,
 * with equality, hashing and a text form that cover every field. Each getter, setter and other
 * method times itself with System.currentTimeMillis and prints the elapsed milliseconds only when
 * they pass a fixed threshold. equals, hashCode and toString read state through the getters and
 * walk the same fields in declaration order, so the three stay in step. effectiveDownload reports
 * whether both a download link and a package name are present. makeDownLoadLaunch fills in
 * commonAdDownloadInfo from the plan's own fields when it is absent, then serializes the whole
 * object and hands that JSON to LaunchHelper.buildLaunchJson. Because that fill-in writes a field
 * that equals and hashCode use, calling makeDownLoadLaunch can change an instance's equality and
 * hash.
 */
package com.telmeno.core.adcore.ad.adsources.zhike_ad.data;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.statistics.bean.StatisticsAdBean;
import com.telmeno.core.adcore.core.launch.LaunchHelper;
import com.telmeno.core.common.CommonAdDownloadInfo;

import java.io.Serializable;

/**
 * Implements Serializable so instances can go through Java serialization as well as fastjson. The
 * fields are private, and the class offers a getter and a setter for each one.
 */
public class AdPlanDto implements Serializable {
    /**
     * Identifier strings such as planId, prdId, materialId and creativeId take part in equals and
     * hashCode. A null value counts as equal only to another null, and it hashes as the constant
     * 43.
     */
    @JSONField(name = "planId")
    private String planId;
    @JSONField(name = "prdId")
    private String prdId;
    /**
     * adType and adStyle are plain ints. equals compares them with != and hashCode adds them
     * directly. When JSON input never sets them, they keep Java's default of 0.
     */
    @JSONField(name = "adType")
    private int adType;
    @JSONField(name = "materialId")
    private String materialId;
    @JSONField(name = "creativeId")
    private String creativeId;
    @JSONField(name = "appName")
    private String appName;
    /**
     * downloadLink and packageName must both be non-empty for effectiveDownload to return true.
     * makeDownLoadLaunch copies them into a new CommonAdDownloadInfo only when none is set yet.
     */
    @JSONField(name = "downloadLink")
    private String downloadLink;
    @JSONField(name = "packageName")
    private String packageName;
    @JSONField(name = "adStyle")
    private int adStyle;
    @JSONField(name = "title")
    private String title;
    @JSONField(name = "icon")
    private String icon;
    @JSONField(name = "imageUrl")
    private String imageUrl;
    @JSONField(name = "remark")
    private String remark;
    @JSONField(name = "adTag")
    private String adTag;
    /**
     * equals compares this value with Double.compare, and hashCode folds its raw long bits. As a
     * result NaN equals NaN, while 0.0 and -0.0 are treated as different.
     */
    @JSONField(name = "")
    private double promotionPrdEcpm;
    /**
     * Starts as whatever JSON input or setCommonAdDownloadInfo supplies. makeDownLoadLaunch
     * assigns a built instance when the field is still null, and later calls then reuse that
     * instance unchanged.
     */
    @JSONField(name = "commonAdDownloadInfo")
    private CommonAdDownloadInfo commonAdDownloadInfo;
    /**
     * Compared and hashed through its own equals and hashCode, so two plans match only if those
     * methods report the statistics beans equal.
     */
    @JSONField(name = "statisticsAdBean")
    private StatisticsAdBean statisticsAdBean;

    /**
     * Keeps equals symmetric under subclassing. equals asks the other object whether it accepts
     * this one, so a subclass that overrides canEqual to demand its own type makes a
     * base-versus-subclass comparison false from both sides.
     */
    protected boolean canEqual(Object o) {
        // Every method measures its own run time and prints it past a threshold
        long startTime = System.currentTimeMillis();
        boolean res = o instanceof AdPlanDto;
        long used = System.currentTimeMillis() - startTime;
        // The elapsed time is printed only when it passes the fixed threshold. The returned value
        // never depends on this branch.
        if (used > 1666765911970L) {
            System.out.println(used + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    /**
     * Compares field by field and returns false at the first mismatch. It checks identity and type
     * first, then canEqual, then the primitives adType, adStyle and promotionPrdEcpm, then the
     * strings in declaration order, and finally the two nested objects. Every field is read
     * through its getter, so a subclass that overrides a getter changes what is compared.
     */
    @Override
    public boolean equals(Object o) {
        long startTime = System.currentTimeMillis();
        if (o == this) {
            long used = System.currentTimeMillis() - startTime;
            if (used > 1666765911969L) {
                System.out.println(used + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        } else if (!(o instanceof AdPlanDto)) {
            long used = System.currentTimeMillis() - startTime;
            if (used > 1666765911969L) {
                System.out.println(used + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        } else {
            // The cast cannot fail here, because the instanceof test above has already ruled out
            // other types and null.
            AdPlanDto other = (AdPlanDto)o;
            // Called on other with this as the argument, which is the reverse direction of the
            // instanceof test above. This lets a subclass on either side veto the match.
            if (!other.canEqual(this)) {
                long used = System.currentTimeMillis() - startTime;
                if (used > 1666765911969L) {
                    System.out.println(used + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            } else if (this.getAdType() != other.getAdType()) {
                long used = System.currentTimeMillis() - startTime;
                if (used > 1666765911969L) {
                    System.out.println(used + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            } else if (this.getAdStyle() != other.getAdStyle()) {
                long used = System.currentTimeMillis() - startTime;
                if (used > 1666765911969L) {
                    System.out.println(used + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            } else if (Double.compare(this.getPromotionPrdEcpm(), other.getPromotionPrdEcpm()) != 0) {
                long used = System.currentTimeMillis() - startTime;
                if (used > 1666765911969L) {
                    System.out.println(used + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            } else {
                // Each labeled block exits early when both values are null or when String.equals
                // holds. Falling out of the block means exactly one value is null or the two
                // differ, so the method returns false.
                planIdCheck: {
                    String thisPlanId = this.getPlanId();
                    String otherPlanId = other.getPlanId();
                    if (thisPlanId == null) {
                        if (otherPlanId == null) {
                            break planIdCheck;
                        }
                    } else if (thisPlanId.equals(otherPlanId)) {
                        break planIdCheck;
                    }
                    long used = System.currentTimeMillis() - startTime;
                    if (used > 1666765911969L) {
                        System.out.println(used + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }

                prdIdCheck: {
                    String thisPrdId = this.getPrdId();
                    String otherPrdId = other.getPrdId();
                    if (thisPrdId == null) {
                        if (otherPrdId == null) {
                            break prdIdCheck;
                        }
                    } else if (thisPrdId.equals(otherPrdId)) {
                        break prdIdCheck;
                    }
                    long used = System.currentTimeMillis() - startTime;
                    if (used > 1666765911969L) {
                        System.out.println(used + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }

                materialIdCheck: {
                    String thisMaterialId = this.getMaterialId();
                    String otherMaterialId = other.getMaterialId();
                    if (thisMaterialId == null) {
                        if (otherMaterialId == null) {
                            break materialIdCheck;
                        }
                    } else if (thisMaterialId.equals(otherMaterialId)) {
                        break materialIdCheck;
                    }
                    long used = System.currentTimeMillis() - startTime;
                    if (used > 1666765911969L) {
                        System.out.println(used + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }

                creativeIdCheck: {
                    String thisCreativeId = this.getCreativeId();
                    String otherCreativeId = other.getCreativeId();
                    if (thisCreativeId == null) {
                        if (otherCreativeId == null) {
                            break creativeIdCheck;
                        }
                    } else if (thisCreativeId.equals(otherCreativeId)) {
                        break creativeIdCheck;
                    }
                    long used = System.currentTimeMillis() - startTime;
                    if (used > 1666765911969L) {
                        System.out.println(used + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }

                // Applies the same null rule as the labeled blocks, written as nested ifs: null
                // matches only null, and otherwise String.equals decides.
                String thisAppName = this.getAppName();
                String otherAppName = other.getAppName();
                if (thisAppName == null) {
                    if (otherAppName != null) {
                        long used = System.currentTimeMillis() - startTime;
                        if (used > 1666765911969L) {
                            System.out.println(used + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return false;
                    }
                } else if (!thisAppName.equals(otherAppName)) {
                    long used = System.currentTimeMillis() - startTime;
                    if (used > 1666765911969L) {
                        System.out.println(used + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }

                String thisDownloadLink = this.getDownloadLink();
                String otherDownloadLink = other.getDownloadLink();
                if (thisDownloadLink == null) {
                    if (otherDownloadLink != null) {
                        long used = System.currentTimeMillis() - startTime;
                        if (used > 1666765911969L) {
                            System.out.println(used + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return false;
                    }
                } else if (!thisDownloadLink.equals(otherDownloadLink)) {
                    long used = System.currentTimeMillis() - startTime;
                    if (used > 1666765911969L) {
                        System.out.println(used + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }

                String thisPackageName = this.getPackageName();
                String otherPackageName = other.getPackageName();
                if (thisPackageName == null) {
                    if (otherPackageName != null) {
                        long used = System.currentTimeMillis() - startTime;
                        if (used > 1666765911969L) {
                            System.out.println(used + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return false;
                    }
                } else if (!thisPackageName.equals(otherPackageName)) {
                    long used = System.currentTimeMillis() - startTime;
                    if (used > 1666765911969L) {
                        System.out.println(used + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }

                // title and icon use the labeled-block form again. The two forms give the same
                // result for every combination of null and non-null values.
                titleCheck: {
                    String thisTitle = this.getTitle();
                    String otherTitle = other.getTitle();
                    if (thisTitle == null) {
                        if (otherTitle == null) {
                            break titleCheck;
                        }
                    } else if (thisTitle.equals(otherTitle)) {
                        break titleCheck;
                    }
                    long used = System.currentTimeMillis() - startTime;
                    if (used > 1666765911969L) {
                        System.out.println(used + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }

                iconCheck: {
                    String thisIcon = this.getIcon();
                    String otherIcon = other.getIcon();
                    if (thisIcon == null) {
                        if (otherIcon == null) {
                            break iconCheck;
                        }
                    } else if (thisIcon.equals(otherIcon)) {
                        break iconCheck;
                    }
                    long used = System.currentTimeMillis() - startTime;
                    if (used > 1666765911969L) {
                        System.out.println(used + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }

                String thisImageUrl = this.getImageUrl();
                String otherImageUrl = other.getImageUrl();
                if (thisImageUrl == null) {
                    if (otherImageUrl != null) {
                        long used = System.currentTimeMillis() - startTime;
                        if (used > 1666765911969L) {
                            System.out.println(used + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return false;
                    }
                } else if (!thisImageUrl.equals(otherImageUrl)) {
                    long used = System.currentTimeMillis() - startTime;
                    if (used > 1666765911969L) {
                        System.out.println(used + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }

                String thisRemark = this.getRemark();
                String otherRemark = other.getRemark();
                if (thisRemark == null) {
                    if (otherRemark != null) {
                        long used = System.currentTimeMillis() - startTime;
                        if (used > 1666765911969L) {
                            System.out.println(used + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return false;
                    }
                } else if (!thisRemark.equals(otherRemark)) {
                    long used = System.currentTimeMillis() - startTime;
                    if (used > 1666765911969L) {
                        System.out.println(used + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }

                adTagCheck: {
                    String thisAdTag = this.getAdTag();
                    String otherAdTag = other.getAdTag();
                    if (thisAdTag == null) {
                        if (otherAdTag == null) {
                            break adTagCheck;
                        }
                    } else if (thisAdTag.equals(otherAdTag)) {
                        break adTagCheck;
                    }
                    long used = System.currentTimeMillis() - startTime;
                    if (used > 1666765911969L) {
                        System.out.println(used + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }

                // The nested objects are compared with their own equals, so the result depends on
                // how CommonAdDownloadInfo and StatisticsAdBean define equality. A plan whose
                // download info was filled in by makeDownLoadLaunch no longer equals an otherwise
                // identical plan that still holds null.
                CommonAdDownloadInfo thisDownloadInfo = this.getCommonAdDownloadInfo();
                CommonAdDownloadInfo otherDownloadInfo = other.getCommonAdDownloadInfo();
                if (thisDownloadInfo == null) {
                    if (otherDownloadInfo != null) {
                        long used = System.currentTimeMillis() - startTime;
                        if (used > 1666765911969L) {
                            System.out.println(used + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return false;
                    }
                } else if (!thisDownloadInfo.equals(otherDownloadInfo)) {
                    long used = System.currentTimeMillis() - startTime;
                    if (used > 1666765911969L) {
                        System.out.println(used + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }

                StatisticsAdBean thisStatistics = this.getStatisticsAdBean();
                StatisticsAdBean otherStatistics = other.getStatisticsAdBean();
                if (thisStatistics == null) {
                    if (otherStatistics != null) {
                        long used = System.currentTimeMillis() - startTime;
                        if (used > 1666765911969L) {
                            System.out.println(used + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return false;
                    }
                } else if (!thisStatistics.equals(otherStatistics)) {
                    long used = System.currentTimeMillis() - startTime;
                    if (used > 1666765911969L) {
                        System.out.println(used + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
                // Reached only when every field matched.
                long used = System.currentTimeMillis() - startTime;
                if (used > 1666765911969L) {
                    System.out.println(used + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        }
    }

    /**
     * Combines the same fields as equals, in the same order, using multiplier 59 and the constant
     * 43 for null, so equal objects get equal hashes. Worked example: adType 1, adStyle 2 and ecpm
     * 0.0 give a base of 60, then styled is 60*59+2 = 3542, then 3542*59+0 = 208978. A null planId
     * then gives 208978*59+43 = 12329745. Later multiplications overflow int and wrap around,
     * which Java allows without an error.
     */
    @Override
    public int hashCode() {
        long startTime = System.currentTimeMillis();
        int adTypeValue = this.getAdType();
        // Seeds the hash with 59 before adding adType, so with adType 0 the seed alone is 59.
        int base = adTypeValue + 59;
        int styled = base * 59 + this.getAdStyle();
        long ecpmBits = Double.doubleToLongBits(this.getPromotionPrdEcpm());
        // >>> binds tighter than ^, so this is (bits >>> 32) ^ bits. The int cast keeps the low 32
        // bits, giving the high half XOR the low half. A value of 0.0 has all bits zero and adds
        // nothing.
        int result = styled * 59 + (int)(ecpmBits >>> 32 ^ ecpmBits);
        String planIdValue = this.getPlanId();
        // A null field adds the constant 43 instead of calling hashCode, which mirrors the rule in
        // equals that null matches only null.
        result = result * 59 + (planIdValue == null ? 43 : planIdValue.hashCode());
        String prdIdValue = this.getPrdId();
        result = result * 59 + (prdIdValue == null ? 43 : prdIdValue.hashCode());
        String materialIdValue = this.getMaterialId();
        result = result * 59 + (materialIdValue == null ? 43 : materialIdValue.hashCode());
        String creativeIdValue = this.getCreativeId();
        result = result * 59 + (creativeIdValue == null ? 43 : creativeIdValue.hashCode());
        String appNameValue = this.getAppName();
        result = result * 59 + (appNameValue == null ? 43 : appNameValue.hashCode());
        String downloadLinkValue = this.getDownloadLink();
        result = result * 59 + (downloadLinkValue == null ? 43 : downloadLinkValue.hashCode());
        String packageNameValue = this.getPackageName();
        result = result * 59 + (packageNameValue == null ? 43 : packageNameValue.hashCode());
        String titleValue = this.getTitle();
        result = result * 59 + (titleValue == null ? 43 : titleValue.hashCode());
        String iconValue = this.getIcon();
        result = result * 59 + (iconValue == null ? 43 : iconValue.hashCode());
        String imageUrlValue = this.getImageUrl();
        result = result * 59 + (imageUrlValue == null ? 43 : imageUrlValue.hashCode());
        String remarkValue = this.getRemark();
        result = result * 59 + (remarkValue == null ? 43 : remarkValue.hashCode());
        String adTagValue = this.getAdTag();
        result = result * 59 + (adTagValue == null ? 43 : adTagValue.hashCode());
        CommonAdDownloadInfo downloadInfoValue = this.getCommonAdDownloadInfo();
        // Nested objects contribute their own hashCode, so the result changes once
        // makeDownLoadLaunch fills in commonAdDownloadInfo. An instance stored in a hash-based
        // collection before that call would sit under its old hash.
        result = result * 59 + (downloadInfoValue == null ? 43 : downloadInfoValue.hashCode());
        StatisticsAdBean statisticsValue = this.getStatisticsAdBean();
        result = result * 59 + (statisticsValue == null ? 43 : statisticsValue.hashCode());
        long used = System.currentTimeMillis() - startTime;
        if (used > 1666765911970L) {
            System.out.println(used + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Stores the value with no range check. Any int is accepted and compared as-is in equals.
     */
    public void setAdStyle(int adStyle) {
        long startTime = System.currentTimeMillis();
        this.adStyle = adStyle;
        long used = System.currentTimeMillis() - startTime;
        if (used > 1666765911969L) {
            System.out.println(used + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * adTag is compared and hashed like the other strings, and toString prints it just before the
     * ecpm value.
     */
    public void setAdTag(String adTag) {
        long startTime = System.currentTimeMillis();
        this.adTag = adTag;
        long used = System.currentTimeMillis() - startTime;
        if (used > 1666765911969L) {
            System.out.println(used + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Any int is stored as-is. Because equals checks adType first, differing types end the
     * comparison immediately.
     */
    public void setAdType(int adType) {
        long startTime = System.currentTimeMillis();
        this.adType = adType;
        long used = System.currentTimeMillis() - startTime;
        if (used > 1666765911969L) {
            System.out.println(used + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * appName reaches download info only when makeDownLoadLaunch builds that info. Once download
     * info exists, a later change here does not reach it.
     */
    public void setAppName(String appName) {
        long startTime = System.currentTimeMillis();
        this.appName = appName;
        long used = System.currentTimeMillis() - startTime;
        if (used > 1666765911969L) {
            System.out.println(used + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A non-null value makes makeDownLoadLaunch use this info as given, instead of building one
     * from appName, packageName and downloadLink. Passing null lets the next makeDownLoadLaunch
     * call build it again.
     */
    public void setCommonAdDownloadInfo(CommonAdDownloadInfo commonAdDownloadInfo) {
        long startTime = System.currentTimeMillis();
        this.commonAdDownloadInfo = commonAdDownloadInfo;
        long used = System.currentTimeMillis() - startTime;
        if (used > 1666765911969L) {
            System.out.println(used + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setCreativeId(String creativeId) {
        long startTime = System.currentTimeMillis();
        this.creativeId = creativeId;
        long used = System.currentTimeMillis() - startTime;
        if (used > 1666765911969L) {
            System.out.println(used + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A null or empty link makes effectiveDownload return false, whatever packageName holds.
     */
    public void setDownloadLink(String downloadLink) {
        long startTime = System.currentTimeMillis();
        this.downloadLink = downloadLink;
        long used = System.currentTimeMillis() - startTime;
        if (used > 1666765911969L) {
            System.out.println(used + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setIcon(String icon) {
        long startTime = System.currentTimeMillis();
        this.icon = icon;
        long used = System.currentTimeMillis() - startTime;
        if (used > 1666765911969L) {
            System.out.println(used + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setImageUrl(String imageUrl) {
        long startTime = System.currentTimeMillis();
        this.imageUrl = imageUrl;
        long used = System.currentTimeMillis() - startTime;
        if (used > 1666765911969L) {
            System.out.println(used + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setMaterialId(String materialId) {
        long startTime = System.currentTimeMillis();
        this.materialId = materialId;
        long used = System.currentTimeMillis() - startTime;
        if (used > 1666765911969L) {
            System.out.println(used + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A null or empty package name also makes effectiveDownload false. Like appName, it is copied
     * into download info only while that info is still null.
     */
    public void setPackageName(String packageName) {
        long startTime = System.currentTimeMillis();
        this.packageName = packageName;
        long used = System.currentTimeMillis() - startTime;
        if (used > 1666765911969L) {
            System.out.println(used + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setPlanId(String planId) {
        long startTime = System.currentTimeMillis();
        this.planId = planId;
        long used = System.currentTimeMillis() - startTime;
        if (used > 1666765911969L) {
            System.out.println(used + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setPrdId(String prdId) {
        long startTime = System.currentTimeMillis();
        this.prdId = prdId;
        long used = System.currentTimeMillis() - startTime;
        if (used > 1666765911969L) {
            System.out.println(used + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Any double is accepted, including NaN. equals handles NaN through Double.compare, so two NaN
     * values match.
     */
    public void setPromotionPrdEcpm(double promotionPrdEcpm) {
        long startTime = System.currentTimeMillis();
        this.promotionPrdEcpm = promotionPrdEcpm;
        long used = System.currentTimeMillis() - startTime;
        if (used > 1666765911969L) {
            System.out.println(used + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setRemark(String remark) {
        long startTime = System.currentTimeMillis();
        this.remark = remark;
        long used = System.currentTimeMillis() - startTime;
        if (used > 1666765911969L) {
            System.out.println(used + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The field holds the reference passed in, so later changes to that bean show up in equals,
     * hashCode and toString.
     */
    public void setStatisticsAdBean(StatisticsAdBean statisticsAdBean) {
        long startTime = System.currentTimeMillis();
        this.statisticsAdBean = statisticsAdBean;
        long used = System.currentTimeMillis() - startTime;
        if (used > 1666765911969L) {
            System.out.println(used + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * title is checked in equals with the labeled-block form, and toString prints it after
     * adStyle.
     */
    public void setTitle(String title) {
        long startTime = System.currentTimeMillis();
        this.title = title;
        long used = System.currentTimeMillis() - startTime;
        if (used > 1666765911969L) {
            System.out.println(used + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds the text by joining fragments from StringDecoder.decode with each field's value, in
     * declaration order, read through the getters. Null fields appear as the text null through
     * string concatenation, and the ecpm value uses Double's string form. Each + step creates a
     * new intermediate string.
     */
    @Override
    public String toString() {
        long startTime = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        String planIdValue = this.getPlanId();
        result = result + planIdValue + StringDecoder.decode(new byte[]{}, new byte[]{});
        result = result + this.getPrdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getAdType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getMaterialId() + StringDecoder.decode(new byte[]{}, new byte[]{});
        result = result + this.getCreativeId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getAppName() + StringDecoder.decode(new byte[]{}, new byte[]{});
        // The nested objects are rendered through their own toString, or as null when absent.
        result = result + this.getDownloadLink() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getAdStyle() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getTitle() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getIcon() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getImageUrl() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getRemark() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getAdTag() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getPromotionPrdEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getCommonAdDownloadInfo() + StringDecoder.decode(new byte[]{}, new byte[]{});
        result = result + this.getStatisticsAdBean() + StringDecoder.decode(new byte[]{}, new byte[]{});
        long used = System.currentTimeMillis() - startTime;
        if (used > 1666765911970L) {
            System.out.println(used + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The getters feed equals, hashCode and toString. fastjson's JSON.toJSONString in
     * makeDownLoadLaunch also reads properties through them, so what they return is what the
     * launch JSON carries.
     */
    public String getPlanId() {
        long startTime = System.currentTimeMillis();
        String pid = this.planId;
        long used = System.currentTimeMillis() - startTime;
        if (used > 1666765911968L) {
            System.out.println(used + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return pid;
    }

    public String getPrdId() {
        long startTime = System.currentTimeMillis();
        String pid = this.prdId;
        long used = System.currentTimeMillis() - startTime;
        if (used > 1666765911968L) {
            System.out.println(used + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return pid;
    }

    /**
     * Returns 0 when the value was never set, since the field is a primitive int.
     */
    public int getAdType() {
        long startTime = System.currentTimeMillis();
        int pid = this.adType;
        long used = System.currentTimeMillis() - startTime;
        if (used > 1666765911969L) {
            System.out.println(used + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return pid;
    }

    public String getMaterialId() {
        long startTime = System.currentTimeMillis();
        String pid = this.materialId;
        long used = System.currentTimeMillis() - startTime;
        if (used > 1666765911969L) {
            System.out.println(used + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return pid;
    }

    public String getCreativeId() {
        long startTime = System.currentTimeMillis();
        String pid = this.creativeId;
        long used = System.currentTimeMillis() - startTime;
        if (used > 1666765911969L) {
            System.out.println(used + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return pid;
    }

    public String getAppName() {
        long startTime = System.currentTimeMillis();
        String pid = this.appName;
        long used = System.currentTimeMillis() - startTime;
        if (used > 1666765911969L) {
            System.out.println(used + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return pid;
    }

    public String getDownloadLink() {
        long startTime = System.currentTimeMillis();
        String pid = this.downloadLink;
        long used = System.currentTimeMillis() - startTime;
        if (used > 1666765911969L) {
            System.out.println(used + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return pid;
    }

    public String getPackageName() {
        long startTime = System.currentTimeMillis();
        String pid = this.packageName;
        long used = System.currentTimeMillis() - startTime;
        if (used > 1666765911969L) {
            System.out.println(used + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return pid;
    }

    public int getAdStyle() {
        long startTime = System.currentTimeMillis();
        int pid = this.adStyle;
        long used = System.currentTimeMillis() - startTime;
        if (used > 1666765911969L) {
            System.out.println(used + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return pid;
    }

    public String getTitle() {
        long startTime = System.currentTimeMillis();
        String pid = this.title;
        long used = System.currentTimeMillis() - startTime;
        if (used > 1666765911969L) {
            System.out.println(used + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return pid;
    }

    public String getIcon() {
        long startTime = System.currentTimeMillis();
        String pid = this.icon;
        long used = System.currentTimeMillis() - startTime;
        if (used > 1666765911969L) {
            System.out.println(used + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return pid;
    }

    public String getImageUrl() {
        long startTime = System.currentTimeMillis();
        String pid = this.imageUrl;
        long used = System.currentTimeMillis() - startTime;
        if (used > 1666765911969L) {
            System.out.println(used + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return pid;
    }

    public String getRemark() {
        long startTime = System.currentTimeMillis();
        String pid = this.remark;
        long used = System.currentTimeMillis() - startTime;
        if (used > 1666765911969L) {
            System.out.println(used + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return pid;
    }

    public String getAdTag() {
        long startTime = System.currentTimeMillis();
        String pid = this.adTag;
        long used = System.currentTimeMillis() - startTime;
        if (used > 1666765911969L) {
            System.out.println(used + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return pid;
    }

    /**
     * Returns 0.0 when the value was never set, since the field is a primitive double.
     */
    public double getPromotionPrdEcpm() {
        long startTime = System.currentTimeMillis();
        double pid = this.promotionPrdEcpm;
        long used = System.currentTimeMillis() - startTime;
        if (used > 1666765911969L) {
            System.out.println(used + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return pid;
    }

    /**
     * May return null until JSON input, setCommonAdDownloadInfo or makeDownLoadLaunch fills the
     * field.
     */
    public CommonAdDownloadInfo getCommonAdDownloadInfo() {
        long startTime = System.currentTimeMillis();
        CommonAdDownloadInfo pid = this.commonAdDownloadInfo;
        long used = System.currentTimeMillis() - startTime;
        if (used > 1666765911969L) {
            System.out.println(used + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return pid;
    }

    public StatisticsAdBean getStatisticsAdBean() {
        long startTime = System.currentTimeMillis();
        StatisticsAdBean pid = this.statisticsAdBean;
        long used = System.currentTimeMillis() - startTime;
        if (used > 1666765911969L) {
            System.out.println(used + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return pid;
    }

    /**
     * TextUtils.isEmpty treats null and zero length alike, so both fields must hold at least one
     * character. For example, a non-empty link with a null package name gives false. Unlike
     * equals, this reads the fields directly rather than through the getters.
     */
    public boolean effectiveDownload(){
        long timeMillis = System.currentTimeMillis();
        boolean ret = !TextUtils.isEmpty(downloadLink) && !TextUtils.isEmpty(packageName);
        long used = System.currentTimeMillis() - timeMillis;
        if (used > 1666765911968L) {
            System.out.println(used + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Returns whatever LaunchHelper.buildLaunchJson produces from a decoded first argument and
     * this object's full JSON. The download-info fill-in must happen before JSON.toJSONString so
     * that the serialized object carries it. The method changes this object, so repeated calls
     * build download info only once.
     */
    public String makeDownLoadLaunch(){
        long timeMillis = System.currentTimeMillis();
        // Build download info from the plan's own fields when none was supplied
        if(commonAdDownloadInfo == null){
            // The local variable shadows the field of the same name, which is why the assignment
            // below goes through this. The built info has needNotify set to false.
            CommonAdDownloadInfo commonAdDownloadInfo = new CommonAdDownloadInfo();
            commonAdDownloadInfo.setAppName(appName);
            commonAdDownloadInfo.setPackageName(packageName);
            commonAdDownloadInfo.setNeedNotify(false);
            commonAdDownloadInfo.setDownloadUrl(downloadLink);
            this.commonAdDownloadInfo = commonAdDownloadInfo;
        }
        // Serializes the whole plan under its JSONField names, including statisticsAdBean and the
        // download info that was just ensured.
        String ret = LaunchHelper.buildLaunchJson(StringDecoder.decode(new byte[]{}, new byte[]{}), JSON.toJSONString(this));
        long used = System.currentTimeMillis() - timeMillis;
        if (used > 1666765911968L) {
            System.out.println(used + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }
}
