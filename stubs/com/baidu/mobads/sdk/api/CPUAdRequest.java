// Stand-in for Baidu Mobads' CPUAdRequest (com.baidu.mobads.sdk.api.CPUAdRequest): the parameters of a content
// feed request, made with its Builder. The stand-in's feed names the city of a local channel; user id, page font
// size, dark mode and list scene change nothing in it.
package com.baidu.mobads.sdk.api;

public class CPUAdRequest {
    final String cityIfLocalChannel;

    private CPUAdRequest(String cityIfLocalChannel) {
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

        public Builder setListScene(int listScene) {
            return this;
        }

        public CPUAdRequest build() {
            return new CPUAdRequest(cityIfLocalChannel);
        }
    }
}
