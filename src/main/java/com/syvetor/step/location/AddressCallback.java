/*
 * Reports one lookup result: an AddressBean on success or an int error code.
 */
package com.syvetor.step.location;

public interface AddressCallback {

    void onSuccess(AddressBean addressBean);

    void onError(int code);
}
