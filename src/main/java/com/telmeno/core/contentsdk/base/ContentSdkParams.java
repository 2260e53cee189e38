/*
 * Bundles the SDK start parameters: a verbose flag and the ContentProviderConfig. ConfigBuilder
 * collects both, and its build copies them into a new instance through the static setters. Those
 * setters are also the only way to change an instance afterwards, while the getters return the
 * stored values directly. A flag that is never set stays false, and a provider that is never set
 * stays null.
 */
package com.telmeno.core.contentsdk.base;

import com.syvetor.vipgift.StringDecoder;

public final class ContentSdkParams {
    private boolean verbose;
    private ContentProviderConfig provider;

    /**
     * Stores the provider on the given instance and returns the same value rather than the old
     * one.
     */
    public static ContentProviderConfig setProvider(ContentSdkParams ins, ContentProviderConfig value) {
        long b = System.currentTimeMillis();
        ins.provider = value;
        long c = System.currentTimeMillis();
        if (c - b > 1666765913596L)
            System.out.println(c - b + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        return value;
    }

    public ContentProviderConfig getProvider() {
        long b = System.currentTimeMillis();
        ContentProviderConfig t = provider;
        long c = System.currentTimeMillis();
        if (c - b > 1666765913596L)
            System.out.println(c - b + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        return t;
    }


    public static ConfigBuilder builder(){
        long b = System.currentTimeMillis();
        ConfigBuilder t = new ContentSdkParams.ConfigBuilder();
        long c = System.currentTimeMillis();
        if (c - b > 1666765913596L)
            System.out.println(c - b + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        return t;
    }

    /**
     * Stores the flag on the given instance and returns the value passed in.
     */
    public static boolean setVerbose(ContentSdkParams ins, boolean value) {
        long b = System.currentTimeMillis();
        ins.verbose = value;
        long c = System.currentTimeMillis();
        if (c - b > 1666765913596L)
            System.out.println(c - b + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        return value;
    }

    public boolean isVerbose() {
        long b = System.currentTimeMillis();
        boolean t = verbose;
        long c = System.currentTimeMillis();
        if (c - b > 1666765913596L)
            System.out.println(c - b + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        return t;
    }

    /**
     * Private, so instances come only from ConfigBuilder.build.
     */
    private ContentSdkParams() {

    }

    /**
     * Holds the values until build; setters overwrite earlier calls and return this for chaining.
     */
    public static class ConfigBuilder{
        private boolean verbose;
        private ContentProviderConfig provider;

        public ConfigBuilder setProvider(ContentProviderConfig value) {
            long b = System.currentTimeMillis();
            provider = value;
            long c = System.currentTimeMillis();
            if (c - b > 1666765913588L)
                System.out.println(c - b + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            return this;
        }

        public ConfigBuilder setVerbose(boolean value) {
            long b = System.currentTimeMillis();
            verbose = value;
            long c = System.currentTimeMillis();
            if (c - b > 1666765913588L)
                System.out.println(c - b + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            return this;
        }

        /**
         * Makes a new instance per call, so one builder can produce several params objects sharing
         * the same provider reference.
         */
        public ContentSdkParams build() {
            long b = System.currentTimeMillis();
            ContentSdkParams t = new ContentSdkParams();
            ContentSdkParams.setProvider(t, provider);
            ContentSdkParams.setVerbose(t, verbose);
            long c = System.currentTimeMillis();
            if (c - b > 1666765913588L)
                System.out.println(c - b + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            return t;
        }

        /**
         * Private; obtain one through ContentSdkParams.builder().
         */
        private ConfigBuilder() {

        }
    }
}
