/*
 * Holds the eight provider settings of the content SDK: ad slot, app key, user, device, channel,
 * package name, version and token. Instances are made only through Builder, whose build copies
 * every builder field into a new config with the static setters. No getter returns its stored
 * string as it is. Each passes its field as the last argument to a ContentPlatformKeyStore lookup
 * and returns what that lookup gives, and the lookup method differs by field. A field never set on
 * the builder stays null here.
 */
package com.telmeno.core.contentsdk.base;

import com.syvetor.vipgift.StringDecoder;

public final class ContentProviderConfig {
    /**
     * Raw values as passed to the builder or the static setters; outside code reads them only
     * through the getters, which route each one through the key store.
     */
    private String adSlotId;
    private String appKey;
    private String userId;
    private String deviceId;
    private String channel;
    private String packageName;
    private String version;
    private String token;

    /**
     * Private, so a config can only be obtained from Builder.build or from code inside this class.
     */
    private ContentProviderConfig() {
    }

    /**
     * Returns a fresh Builder with all eight fields null; each call gives an independent builder.
     */
    public static Builder builder() {
        long timeStamp = System.currentTimeMillis();
        Builder builder = new Builder();
        long timeCost = System.currentTimeMillis() - timeStamp;
        if (timeCost > 1666765913585L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    /**
     * Overwrites adSlotId on the given config and returns the value passed in, not the previous
     * one. Builder.build uses it, and because it is public and static it can also change a config
     * after it has been built.
     */
    public static String setAdSlotId(ContentProviderConfig config, String adSlotId) {
        long timeStamp = System.currentTimeMillis();
        config.adSlotId = adSlotId;
        long timeCost = System.currentTimeMillis() - timeStamp;
        if (timeCost > 1666765913585L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSlotId;
    }

    /**
     * Same pattern as setAdSlotId, for appKey.
     */
    public static String setAppKey(ContentProviderConfig config, String appKey) {
        long timeStamp = System.currentTimeMillis();
        config.appKey = appKey;
        long timeCost = System.currentTimeMillis() - timeStamp;
        if (timeCost > 1666765913585L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appKey;
    }

    /**
     * Same pattern as setAdSlotId, for userId.
     */
    public static String setUserId(ContentProviderConfig config, String userId) {
        long timeStamp = System.currentTimeMillis();
        config.userId = userId;
        long timeCost = System.currentTimeMillis() - timeStamp;
        if (timeCost > 1666765913585L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return userId;
    }

    /**
     * Same pattern as setAdSlotId, for deviceId.
     */
    public static String setDeviceId(ContentProviderConfig config, String deviceId) {
        long timeStamp = System.currentTimeMillis();
        config.deviceId = deviceId;
        long timeCost = System.currentTimeMillis() - timeStamp;
        if (timeCost > 1666765913585L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return deviceId;
    }

    /**
     * Same pattern as setAdSlotId, for channel.
     */
    public static String setChannel(ContentProviderConfig config, String channel) {
        long timeStamp = System.currentTimeMillis();
        config.channel = channel;
        long timeCost = System.currentTimeMillis() - timeStamp;
        if (timeCost > 1666765913585L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return channel;
    }

    /**
     * Same pattern as setAdSlotId, for packageName.
     */
    public static String setPackageName(ContentProviderConfig config, String packageName) {
        long timeStamp = System.currentTimeMillis();
        config.packageName = packageName;
        long timeCost = System.currentTimeMillis() - timeStamp;
        if (timeCost > 1666765913585L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return packageName;
    }

    /**
     * Same pattern as setAdSlotId, for version.
     */
    public static String setVersion(ContentProviderConfig config, String version) {
        long timeStamp = System.currentTimeMillis();
        config.version = version;
        long timeCost = System.currentTimeMillis() - timeStamp;
        if (timeCost > 1666765913585L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return version;
    }

    /**
     * Same pattern as setAdSlotId, for token.
     */
    public static String setToken(ContentProviderConfig config, String token) {
        long timeStamp = System.currentTimeMillis();
        config.token = token;
        long timeCost = System.currentTimeMillis() - timeStamp;
        if (timeCost > 1666765913585L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return token;
    }

    /**
     * The token goes through getAppKey. The store is called on every access and nothing is cached,
     * so the result follows what the store holds at call time.
     */
    public String getToken() {
        long timeStamp = System.currentTimeMillis();
        String realKey = ContentPlatformKeyStore.getInstance().getAppKey(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), this.token);
        long timeCost = System.currentTimeMillis() - timeStamp;
        if (timeCost > 1666765913585L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return realKey;
    }

    /**
     * The ad slot goes through getAppKey, like token and userId; changing which store method a
     * getter calls changes the value every caller receives.
     */
    public String getAdSlotId() {
        long timeStamp = System.currentTimeMillis();
        String realKey = ContentPlatformKeyStore.getInstance().getAppKey(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), this.adSlotId);
        long timeCost = System.currentTimeMillis() - timeStamp;
        if (timeCost > 1666765913585L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return realKey;
    }

    /**
     * The app key field goes through getAppSecureKey, not getAppKey, sharing that lookup with
     * deviceId and version.
     */
    public String getAppKey() {
        long timeStamp = System.currentTimeMillis();
        String realKey = ContentPlatformKeyStore.getInstance().getAppSecureKey(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), this.appKey);
        long timeCost = System.currentTimeMillis() - timeStamp;
        if (timeCost > 1666765913585L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return realKey;
    }

    /**
     * userId goes through getAppKey.
     */
    public String getUserId() {
        long timeStamp = System.currentTimeMillis();
        String realKey = ContentPlatformKeyStore.getInstance().getAppKey(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), this.userId);
        long timeCost = System.currentTimeMillis() - timeStamp;
        if (timeCost > 1666765913585L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return realKey;
    }

    /**
     * deviceId goes through getAppSecureKey.
     */
    public String getDeviceId() {
        long timeStamp = System.currentTimeMillis();
        String realKey = ContentPlatformKeyStore.getInstance().getAppSecureKey(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), this.deviceId);
        long timeCost = System.currentTimeMillis() - timeStamp;
        if (timeCost > 1666765913585L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return realKey;
    }

    /**
     * channel goes through getAppPartner, which no other getter uses.
     */
    public String getChannel() {
        long timeStamp = System.currentTimeMillis();
        String realKey = ContentPlatformKeyStore.getInstance().getAppPartner(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), this.channel);
        long timeCost = System.currentTimeMillis() - timeStamp;
        if (timeCost > 1666765913585L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return realKey;
    }

    /**
     * packageName goes through getAppId, which no other getter uses.
     */
    public String getPackageName() {
        long timeStamp = System.currentTimeMillis();
        String realKey = ContentPlatformKeyStore.getInstance().getAppId(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), this.packageName);
        long timeCost = System.currentTimeMillis() - timeStamp;
        if (timeCost > 1666765913585L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return realKey;
    }

    /**
     * version goes through getAppSecureKey.
     */
    public String getVersion() {
        long timeStamp = System.currentTimeMillis();
        String realKey = ContentPlatformKeyStore.getInstance().getAppSecureKey(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), this.version);
        long timeCost = System.currentTimeMillis() - timeStamp;
        if (timeCost > 1666765913585L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return realKey;
    }

    /**
     * Mutable collector for the eight values. Nothing is validated, so leaving out a setter leaves
     * that field null in every config built afterwards.
     */
    public static class Builder {
        private String adSlotId;
        private String appKey;
        private String userId;
        private String deviceId;
        private String channel;
        private String packageName;
        private String version;
        private String token;

        /**
         * Private; obtain a builder through ContentProviderConfig.builder().
         */
        private Builder() {
        }

        /**
         * Each setter overwrites any earlier value for its field and returns this, so calls chain
         * in any order and the last call wins. For example, setAdSlotId(a).setAdSlotId(b) builds a
         * config holding b.
         */
        public Builder setAdSlotId(String adSlotId) {
            long timeStamp = System.currentTimeMillis();
            this.adSlotId = adSlotId;
            long timeCost = System.currentTimeMillis() - timeStamp;
            if (timeCost > 1666765913608L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setAppKey(String appKey) {
            long timeStamp = System.currentTimeMillis();
            this.appKey = appKey;
            long timeCost = System.currentTimeMillis() - timeStamp;
            if (timeCost > 1666765913608L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setUserId(String userId) {
            long timeStamp = System.currentTimeMillis();
            this.userId = userId;
            long timeCost = System.currentTimeMillis() - timeStamp;
            if (timeCost > 1666765913608L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setDeviceId(String deviceId) {
            long timeStamp = System.currentTimeMillis();
            this.deviceId = deviceId;
            long timeCost = System.currentTimeMillis() - timeStamp;
            if (timeCost > 1666765913608L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setChannel(String channel) {
            long timeStamp = System.currentTimeMillis();
            this.channel = channel;
            long timeCost = System.currentTimeMillis() - timeStamp;
            if (timeCost > 1666765913608L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setPackageName(String packageName) {
            long timeStamp = System.currentTimeMillis();
            this.packageName = packageName;
            long timeCost = System.currentTimeMillis() - timeStamp;
            if (timeCost > 1666765913608L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setVersion(String version) {
            long timeStamp = System.currentTimeMillis();
            this.version = version;
            long timeCost = System.currentTimeMillis() - timeStamp;
            if (timeCost > 1666765913608L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setToken(String token) {
            long timeStamp = System.currentTimeMillis();
            this.token = token;
            long timeCost = System.currentTimeMillis() - timeStamp;
            if (timeCost > 1666765913608L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Makes a new config on each call and copies all eight fields through the static setters.
         * Setting the builder again later therefore does not alter configs already built, and two
         * build calls give two separate objects holding the same strings.
         */
        public ContentProviderConfig build() {
            long timeStamp = System.currentTimeMillis();
            ContentProviderConfig config = new ContentProviderConfig();
            ContentProviderConfig.setAdSlotId(config, adSlotId);
            ContentProviderConfig.setAppKey(config, appKey);
            ContentProviderConfig.setUserId(config, userId);
            ContentProviderConfig.setDeviceId(config, deviceId);
            ContentProviderConfig.setChannel(config, channel);
            ContentProviderConfig.setPackageName(config, packageName);
            ContentProviderConfig.setVersion(config, version);
            ContentProviderConfig.setToken(config, token);
            long timeCost = System.currentTimeMillis() - timeStamp;
            if (timeCost > 1666765913608L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return config;
        }
    }
}
