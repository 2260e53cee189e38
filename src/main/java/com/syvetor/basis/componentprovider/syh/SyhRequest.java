package com.syvetor.basis.componentprovider.syh;

import com.syvetor.basis.componentprovider.syh.bean.SyhResult;

public interface SyhRequest {
    void setCallback(SyhCallback callback);

    void execute();

    /**
     * The result of the last execute, or null before it succeeded.
     */
    SyhResult getResult();

    void release();
}
