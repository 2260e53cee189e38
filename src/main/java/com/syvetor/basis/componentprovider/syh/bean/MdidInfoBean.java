/*
 * Immutable pair of oaid and cdid strings set in the constructor. Each holds whatever was passed,
 * including null.
 */
package com.syvetor.basis.componentprovider.syh.bean;

/**
 * The device's MSA ids.
 */
public class MdidInfoBean {
    private final String oaid;
    private final String cdid;

    public MdidInfoBean(String oaid, String cdid) {
        this.oaid = oaid;
        this.cdid = cdid;
    }

    public String getOaid() {
        return oaid;
    }

    public String getCdid() {
        return cdid;
    }
}
