/*
 * Reports either a parsed IpLocateResponse or a failure that carries no details.
 */
package com.syvetor.step.location;

public interface IpLocateCallback {

    void onSuccess(IpLocateResponse response);

    void onFailure();
}
