package com.telmeno.core.contentsdk.base;

import com.syvetor.vipgift.StringDecoder;

public final class ContentConfig3 {
    private boolean verbose;
    private ContentConfig2 provider;

    public static ContentConfig2 setProvider(ContentConfig3 ins, ContentConfig2 value) {
        long b = System.currentTimeMillis();
        ins.provider = value;
        long c = System.currentTimeMillis();
        if (c - b > 1666765913596L)
            System.out.println(c - b + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        return value;
    }

    public ContentConfig2 getProvider() {
        long b = System.currentTimeMillis();
        ContentConfig2 t = provider;
        long c = System.currentTimeMillis();
        if (c - b > 1666765913596L)
            System.out.println(c - b + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        return t;
    }


    public static ConfigBuilder builder(){
        long b = System.currentTimeMillis();
        ConfigBuilder t = new ContentConfig3.ConfigBuilder();
        long c = System.currentTimeMillis();
        if (c - b > 1666765913596L)
            System.out.println(c - b + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        return t;
    }

    public static boolean setVerbose(ContentConfig3 ins, boolean value) {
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

    private ContentConfig3() {

    }

    public static class ConfigBuilder{
        private boolean verbose;
        private ContentConfig2 provider;

        public ConfigBuilder setProvider(ContentConfig2 value) {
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

        public ContentConfig3 build() {
            long b = System.currentTimeMillis();
            ContentConfig3 t = new ContentConfig3();
            ContentConfig3.setProvider(t, provider);
            ContentConfig3.setVerbose(t, verbose);
            long c = System.currentTimeMillis();
            if (c - b > 1666765913588L)
                System.out.println(c - b + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            return t;
        }

        private ConfigBuilder() {

        }
    }
}
