// Stands in for the location device under Robolectric: a shadow of the location manager inside AMap's client
// (com.loc.r, "AmapLocationManager" in AMap location 11.1.001). The served client answers only from AMap's network
// service (error 4 here), and Robolectric cannot instrument AMapLocationClient itself. The client keeps its own
// work (privacy check, listener, option); started, the manager reports the device's fix, Android's last known
// GPS location (set by a test through ShadowLocationManager), to the client's listener with error code 0.
package com.step.antstep.standin;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.loc.r")
public class ShadowAmapLocationManager {

    private Context context;
    private AMapLocationListener listener;

    @Implementation
    protected void __constructor__(Context context, Intent intent, Looper looper) {
        this.context = context;
    }

    /** AMapLocationClient.setLocationListener */
    @Implementation
    protected void a(AMapLocationListener listener) {
        this.listener = listener;
    }

    /** AMapLocationClient.startLocation, once AMap's privacy check passes */
    @Implementation
    protected void k() {
        LocationManager device = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        AMapLocation fix = new AMapLocation(device.getLastKnownLocation(LocationManager.GPS_PROVIDER));
        fix.setErrorCode(0);
        listener.onLocationChanged(fix);
    }
}
