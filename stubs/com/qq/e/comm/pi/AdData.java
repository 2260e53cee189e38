// Stand-in for GDT's (Tencent Ads) com.qq.e.comm.pi.AdData (no registry serves the SDK): the data bound to
// a loaded express ad view.
package com.qq.e.comm.pi;

public interface AdData {
    int getECPM();

    String getECPMLevel();
}
