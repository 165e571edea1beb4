/*
 * Plain holder that copies four constructor arguments into read-only properties; only loginHash
 * may be null.
 */
package com.miretra.android.appdata.dto

class OtpHashFirstModel (deviceId: String, loginHash: String?, timestamp: Long, nationalNumber : String){
    val deviceId: String = deviceId
    val loginHash: String? = loginHash
    val timestamp: Long = timestamp
    val nationalNumber: String = nationalNumber
}
