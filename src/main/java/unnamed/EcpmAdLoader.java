/*
 * Abstract base for ad loaders that turn a raw ECPM string into a price and keep it in a single
 * field. parsePrice writes that field, getPriceDesc chooses its description from the value stored
 * there, and isEcpmSource decides one of those branches. Until parsePrice runs, the field holds
 * NOT_CALCULATED. notifyShowFailed reports show failures with an error code and message to
 * listeners that accept them.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.core.IAdListener2;
import com.telmeno.core.adcore.core.bean.ErrorInfo;

/**
 * 支持获取固定ecpm的广告加载器
 */
abstract class EcpmAdLoader extends AdLoader {
    /**
     * 无ecpm字段
     */
    private static final double PRICE_EMPTY = -1;

    /**
     * 不能转换
     */
    private static final double PRICE_INVALID = -2;

    /**
     * 未计算
     */
    private static final double NOT_CALCULATED = Double.MIN_VALUE;

    /**
     * ECPM
     */
    private double price = NOT_CALCULATED;

    public EcpmAdLoader(@NonNull Context context,
                        @NonNull AdSource adSource,
                        @NonNull PositionConfigBean.PositionConfigItem configItem,
                        @Nullable IAdListener adListener,
                        @NonNull AdWorkerParams adWorkerParams,
                        String eventCode) {
        super(context, adSource, configItem, adListener, adWorkerParams, eventCode);
    }

    /**
     * 是否是ECPM的广告源
     */
    final boolean isEcpmSource() {
        long na = System.currentTimeMillis();
        // True only when the inherited property equals 5; getPriceDesc uses this to choose between
        // its not-calculated descriptions.
        boolean r = (property == 5);
        long cost = System.currentTimeMillis() - na;
        if (cost > 1666765912719L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    /**
     * 提供获取ecpm的功能
     *
     * @return 价格
     */
    final double parsePrice(String price) {
        long na = System.currentTimeMillis();
        // A null or empty string stores and returns PRICE_EMPTY (-1) without attempting to parse.
        if (price == null || price.isEmpty()) {
            this.price = PRICE_EMPTY;
            double r = this.price;
            long cost = System.currentTimeMillis() - na;
            if (cost > 1666765912719L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return r;
        }
        try {
            this.price = Double.parseDouble(price);
            // The parsed value is divided by 100: "250" becomes 2.5. A raw "-100" becomes -1.0,
            // which getPriceDesc then treats the same as PRICE_EMPTY.
            this.price = this.price / 100;
        } catch (Exception exception) {
            // Any parse failure, such as "abc", stores PRICE_INVALID (-2).
            this.price = PRICE_INVALID;
        }
        double r = this.price;
        long cost = System.currentTimeMillis() - na;
        if (cost > 1666765912719L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    /**
     * 获取价格的描述
     */
    final String getPriceDesc() {
        long na = System.currentTimeMillis();
        // Sentinels are compared with ==, so only the exact constant values select these branches.
        // NOT_CALCULATED is Double.MIN_VALUE, the smallest positive double, not a negative number.
        if (this.price == PRICE_EMPTY) {
            String r = StringDecoder.decode(new byte[]{}, new byte[]{});
            long cost = System.currentTimeMillis() - na;
            if (cost > 1666765912719L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return r;
        } else if (this.price == NOT_CALCULATED) {
            String r = isEcpmSource() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
            long cost = System.currentTimeMillis() - na;
            if (cost > 1666765912719L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return r;
        } else {
            // Any parsed price, and also PRICE_INVALID, falls through to this branch.
            String r = StringDecoder.decode(new byte[]{}, new byte[]{});
            long cost = System.currentTimeMillis() - na;
            if (cost > 1666765912719L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return r;
        }
    }
    @Override
    public boolean isSupportCalculateECPM() {
        long na = System.currentTimeMillis();
        // Always reports ECPM calculation as supported for every subclass.
        boolean r = true;
        long cost = System.currentTimeMillis() - na;
        if (cost > 1666765912719L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    /**
     * 通知广告展示失败
     */
    protected void notifyShowFailed(int errCode, @NonNull String errorMsg) {
        long na = System.currentTimeMillis();
        // With a null listener nothing is reported.
        if (adListener != null) {
            if (adListener instanceof IAdListener2) {
                ((IAdListener2) adListener).onAdShowFailed(new ErrorInfo(errCode, errorMsg));
            } else {
                // Listeners that are not IAdListener2 get the no-argument callback, so the error
                // code and message are not passed on.
                adListener.onAdShowFailed();
            }
        }
        long cost = System.currentTimeMillis() - na;
        if (cost > 1666765912719L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
