/*
 * Models one ad request in two roles. The public sdkToken and adImpInfo fields are what fastjson
 * writes into a request body. The private tag, key, presenter, callback and fallback flag hold
 * local settings that callers read back through the getters. The builder's fields can only reach
 * those private fields through newBuilder, then the builder's setters, then build, which copies
 * them into a fresh instance. The fallback flag starts true in the builder and is switched off by
 * withTag.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.annotation.JSONField;
import com.syvetor.vipgift.StringDecoder;

import java.util.List;

public class AdRequest {
    @JSONField(name = "sdkToken")
    public String sdkToken;

    /**
     * KsAdRequester fills this list with a single AdSlot2 that carries the position id.
     */
    @JSONField(name = "adImpInfo")
    public List<AdSlot2> adImpInfo;


    private String tag;
    @NonNull
    private String adKey;
    @Nullable
    private AdPresenter presenter;
    @Nullable
    private ContentAdCallback callback;
    /**
     * Copied from the builder, where it defaults to true and becomes false once withTag has been
     * called.
     */
    private boolean fallbackEnabled;

    /**
     * Leaves every field at its default. build and KsAdRequester both start from it, then assign
     * fields directly.
     */
    public AdRequest() {

    }

    @Nullable
    public AdPresenter getPresenter() {
        long start = System.currentTimeMillis();
        AdPresenter result = presenter;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1666765913590L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Nullable
    public ContentAdCallback getCallback() {
        long start = System.currentTimeMillis();
        ContentAdCallback result = callback;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1666765913590L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getTag() {
        long start = System.currentTimeMillis();
        String result = tag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1666765913590L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @NonNull
    public String getAdKey() {
        long start = System.currentTimeMillis();
        String result = adKey;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1666765913590L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * fastjson treats a boolean is-getter as a property. Without serialize = false it would write
     * fallbackEnabled into the request body. The other getters carry no such exclusion.
     */
    @JSONField(serialize = false)
    public boolean isFallbackEnabled() {
        long start = System.currentTimeMillis();
        boolean result = fallbackEnabled;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1666765913590L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The ad key is fixed here. The builder keeps it in a final field, so no later builder call
     * can change it.
     */
    public static AdRequestBuilder newBuilder(@NonNull String adKey) {
        long start = System.currentTimeMillis();
        AdRequestBuilder builder = new AdRequestBuilder(adKey);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1666765913590L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    /**
     * Collects the key, presenter and tag before an AdRequest exists. This keeps a built request's
     * private fields set in one step by build.
     */
    public static class AdRequestBuilder {
        @NonNull
        private final String adKey;
        @Nullable
        private AdPresenter presenter;
        private String tag;
        /**
         * Defaults to true, so a request built without any tag keeps fallback enabled.
         */
        private boolean fallbackEnabled = true;

        private AdRequestBuilder(@NonNull String adKey) {
            this.adKey = adKey;
        }

        @NonNull
        public AdRequestBuilder withTag(@NonNull String tag) {
            long start = System.currentTimeMillis();
            this.tag = tag;
            // Any call to withTag switches fallback off. No builder method turns it back on, so a
            // tagged request always has fallbackEnabled false.
            this.fallbackEnabled = false;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1666765913594L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        @NonNull
        public AdRequestBuilder withPresenter(@NonNull AdPresenter presenter) {
            long start = System.currentTimeMillis();
            this.presenter = presenter;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1666765913594L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        @NonNull
        public AdRequest build() {
            long start = System.currentTimeMillis();
            // Each build creates a new AdRequest, so one builder can produce several requests.
            // They all share the same presenter reference, since only the reference is assigned.
            AdRequest request = new AdRequest();
            request.presenter = presenter;
            request.adKey = adKey;
            request.tag = tag;
            request.fallbackEnabled = fallbackEnabled;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1666765913594L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return request;
        }
    }

    /**
     * One slot entry in adImpInfo, serialized as an object with a single posId field.
     */
    public static class AdSlot2{
        @JSONField(name = "posId")
        public String posId;
    }
}
