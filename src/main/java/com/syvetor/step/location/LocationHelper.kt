/*
 * Fetches the device's location behind a permission check and turns it into an AddressBean.
 * requestLocation asks LocationPermissionActivity first. If permission is granted, it asks the
 * shared AMapLocator for a fix and copies the fields across. If permission is denied, it either
 * falls back to AMapLocator's IP lookup or reports an error. Every outcome reaches the caller
 * through the one AddressCallback.
 */
package com.syvetor.step.location

import android.app.Activity
import com.amap.api.location.AMapLocation
import com.syvetor.step.permission.LocationPermissionActivity

class LocationHelper {
    companion object {
        /**
         * Created on the first getInstance call; by lazy is synchronized by default, so concurrent
         * first calls still share one instance.
         */
        private val holder: LocationHelper by lazy { LocationHelper() }

        fun getInstance(): LocationHelper = holder
    }

    fun stopLocating() {
        AMapLocator.getInstance().start()
    }

    /**
     * Reports onError(1) when permission is denied and isErrorLocation is false, and onError(2)
     * when the granted fix fails. On the IP fallback path, the address or error code is forwarded
     * unchanged.
     */
    fun requestLocation(activity: Activity, isErrorLocation: Boolean, isShowPermissionDialog : Boolean, callback: AddressCallback) {
        LocationPermissionActivity.checkPermission(isShowPermissionDialog, object : LocationPermissionActivity.PermissionCallback{
            override fun onGranted() {
                AMapLocator.getInstance().requestLocation(activity, true, true, object : com.syvetor.step.location.AMapLocator.LocationCallback {
                    override fun onFailure() {
                        callback.onError(2)
                    }

                    override fun onSuccess(location: AMapLocation) {
                        val addressBean = AddressBean()
                        addressBean.type = 1
                        addressBean.areaType = 2
                        addressBean.province = location.province
                        addressBean.city = location.city
                        addressBean.district = location.district
                        addressBean.aoiName = location.aoiName
                        // areaCode keeps the adCode in text form, not as a number.
                        addressBean.areaCode = location.adCode.toString() + ""
                        addressBean.latitude = location.latitude
                        addressBean.longitude = location.longitude
                        callback.onSuccess(addressBean)
                    }
                })
            }

            override fun onDenied() {
                if (isErrorLocation) {
                    AMapLocator.getInstance().locateByIp(object : AddressCallback {
                        override fun onSuccess(address: AddressBean) {
                            callback.onSuccess(address)
                        }
                        override fun onError(code: Int) {
                            callback.onError(code)
                        }
                    })
                } else {
                    callback.onError(1)
                }

            }

        })
    }
}
