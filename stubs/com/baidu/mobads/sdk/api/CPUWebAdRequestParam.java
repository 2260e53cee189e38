// Stand-in for Baidu Mobads' CPUWebAdRequestParam (com.baidu.mobads.sdk.api.CPUWebAdRequestParam): the parameters
// of a CpuAdView content page, made with its Builder. The stand-in's page shows the city of a local channel; user
// id, font size and dark mode change nothing in it.
package com.baidu.mobads.sdk.api;

public class CPUWebAdRequestParam {
    final String cityIfLocalChannel;

    private CPUWebAdRequestParam(String cityIfLocalChannel) {
        this.cityIfLocalChannel = cityIfLocalChannel;
    }

    public static class Builder {
        private String cityIfLocalChannel;

        public Builder setCustomUserId(String customUserId) {
            return this;
        }

        public Builder setLpFontSize(CpuLpFontSize lpFontSize) {
            return this;
        }

        public Builder setLpDarkMode(boolean lpDarkMode) {
            return this;
        }

        public Builder setCityIfLocalChannel(String city) {
            this.cityIfLocalChannel = city;
            return this;
        }

        public CPUWebAdRequestParam build() {
            return new CPUWebAdRequestParam(cityIfLocalChannel);
        }
    }
}
