// Stand-in for Baidu Mobads' CPUAdRequest (com.baidu.mobads.sdk.api.CPUAdRequest): the parameters of a content
// feed request (user id, page font size and dark mode, city of a local channel, list scene), made with its Builder.
package com.baidu.mobads.sdk.api;

public class CPUAdRequest {
    final String customUserId;
    final CpuLpFontSize lpFontSize;
    final boolean lpDarkMode;
    final String cityIfLocalChannel;
    final int listScene;

    private CPUAdRequest(Builder builder) {
        this.customUserId = builder.customUserId;
        this.lpFontSize = builder.lpFontSize;
        this.lpDarkMode = builder.lpDarkMode;
        this.cityIfLocalChannel = builder.cityIfLocalChannel;
        this.listScene = builder.listScene;
    }

    public static class Builder {
        private String customUserId;
        private CpuLpFontSize lpFontSize = CpuLpFontSize.REGULAR;
        private boolean lpDarkMode;
        private String cityIfLocalChannel;
        private int listScene;

        public Builder setCustomUserId(String customUserId) {
            this.customUserId = customUserId;
            return this;
        }

        public Builder setLpFontSize(CpuLpFontSize lpFontSize) {
            this.lpFontSize = lpFontSize;
            return this;
        }

        public Builder setLpDarkMode(boolean lpDarkMode) {
            this.lpDarkMode = lpDarkMode;
            return this;
        }

        public Builder setCityIfLocalChannel(String city) {
            this.cityIfLocalChannel = city;
            return this;
        }

        public Builder setListScene(int listScene) {
            this.listScene = listScene;
            return this;
        }

        public CPUAdRequest build() {
            return new CPUAdRequest(this);
        }
    }
}
