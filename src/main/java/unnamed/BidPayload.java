/*
 * Holds the body of a bid request as plain public fields, with fastjson's @JSONField names fixing
 * the JSON keys, so renaming a Java field leaves the wire format unchanged while editing a name
 * attribute changes it. BidRequester fills one instance and serialises it with JSON.toJSONString.
 * The nested classes mirror the nested JSON objects: impressions with video, app, device with geo
 * and its own ext, and a top-level ext.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;
import com.syvetor.vipgift.StringDecoder;

import java.util.List;

public class BidPayload {

    @JSONField(name = "id")
    public String id;

    @JSONField(name = "imp")
    public List<Impression> impressions;

    @JSONField(name = "app")
    public App app;

    @JSONField(name = "device")
    public Device device;

    /**
     * BidRequester never sets this; fastjson's toJSONString leaves null fields out by default, so
     * the key is absent from the request.
     */
    @JSONField(name = "cur")
    public List<String> currencies;

    @JSONField(name = "ext")
    public BidExt ext;

    public static class Impression {

        @JSONField(name = "id")
        public String id;

        @JSONField(name = "bidfloorcur")
        public String bidFloorCurrency;

        @JSONField(name = "video")
        public Video video;

        @JSONField(name = "tagid")
        public String tagId;

        public static class Video {

            /**
             * Primitive ints are always written, as 0 when unset, while the boxed durations below
             * are dropped from the JSON when null.
             */
            @JSONField(name = "w")
            public int width;

            @JSONField(name = "h")
            public int height;

            @JSONField(name = "minduration")
            public Integer minDuration;

            @JSONField(name = "maxduration")
            public Integer maxDuration;
        }
    }

    public static class App {

        @JSONField(name = "id")
        public String id;

        @JSONField(name = "bundle")
        public String bundle;

        @JSONField(name = "name")
        public String name;
    }

    public static class Device {

        @JSONField(name = "ua")
        public String userAgent;

        @JSONField(name = "ip")
        public String ip; // 设备的 IPv4 地址

        @JSONField(name = "ipv6")
        public String ipv6; //  设备的 IPv6 地址

        @JSONField(name = "w")
        public int width; // 设备屏幕宽度

        @JSONField(name = "h")
        public int height; // 设备屏幕高度

        /**
         * BidRequester fills this from NetworkUtils and never produces 3; for example a WiFi
         * connection gives 2.
         */
        @JSONField(name = "connectiontype")
        public int connectionType; // 设备连接类型。 0 为未知，1 以太网，2 WiFi，3 为 WAN 连接未知类型，4 为 2G，5 为 3G 网络，6 为 4G 网络

        @JSONField(name = "ifa")
        public String ifa; // 当前操作系统的广告标识

        @JSONField(name = "geo")
        public Geo geo; // 设备地理位置信息

        @JSONField(name = "make")
        public String make; // 设备生产商，例：Apple , Xiaomi

        @JSONField(name = "model")
        public String model; // 设备的型号。例：iPhone, Xiaomi Mi 6, M6 Note

        /**
         * The initialiser runs StringDecoder on every construction, although BidRequester
         * overwrites the value afterwards.
         */
        @JSONField(name = "os")
        public String os = StringDecoder.decode(new byte[]{}, new byte[]{}); // 设备操作系统

        @JSONField(name = "osv")
        public String osVersion; // 设备的操作系统版本。 例：5.0.2

        @JSONField(name = "devicetype")
        public String deviceType; // 设备类型

        @JSONField(name = "language")
        public String language; // 用户设备语言

        @JSONField(name = "ext")
        public DeviceExt ext; //  扩展字段

        public static class Geo {

            @JSONField(name = "country")
            public String country; // 设备地理位置获取到的国家

            /**
             * The JSON key is "long", hence the field name lon; both coordinates travel as
             * strings, not numbers.
             */
            @JSONField(name = "long")
            public String lon; // 设备经度

            @JSONField(name = "lat")
            public String lat; // 设备纬度
        }

        public static class DeviceExt {

            @JSONField(name = "oaid")
            public String oaid; // OAID 标识符

            @JSONField(name = "android_id")
            public String androidId;

            @JSONField(name = "time_zone")
            public String timeZone; // 设备拥有者所在的时区。例如：Asia/Shanghai
        }
    }

    public static class BidExt {

        @JSONField(name = "buyer_id")
        public String buyerId;

        @JSONField(name = "opensdk_ver")
        public String opensdkVersion; // 媒体使用的开屏渲染 SDK 版本

        /**
         * Boolean wrappers let an unset flag be omitted rather than sent as false; BidRequester
         * sets only buyerId here.
         */
        @JSONField(name = "wx_installed")
        public Boolean wxInstalled; // 用户设备是否安装微信

        @JSONField(name = "support_h265")
        public Boolean supportH265;

        @JSONField(name = "support_splash_zoomout")
        public Boolean supportSplashZoomout;
    }
}
