// Stand-in for Kuaishou's KSAdVideoPlayConfigImpl (com.kwad.components.core.internal.api.KSAdVideoPlayConfigImpl):
// how a native ad's video view plays (sound on or off).
package com.kwad.components.core.internal.api;

public class KSAdVideoPlayConfigImpl {
    private boolean videoSoundEnable = true;

    public void setVideoSoundEnable(boolean enable) {
        this.videoSoundEnable = enable;
    }

    public boolean isVideoSoundEnable() {
        return videoSoundEnable;
    }
}
