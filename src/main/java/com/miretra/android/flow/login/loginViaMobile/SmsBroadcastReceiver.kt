/*
 * Receives SMS Retriever broadcasts and passes a six-character PIN from each successful message to
 * one listener stored in the companion object. register sets that listener and unregister clears
 * it, so codes arriving while none is set are dropped. Statuses other than SUCCESS are ignored.
 */
package com.miretra.android.flow.login.loginViaMobile

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import sms.PinReceivedListener

class SmsBroadcastReceiver : BroadcastReceiver() {

    companion object {
        /**
         * Held in the companion so receiver instances created by the system share the listener
         * without being handed a reference.
         */
        private var smsManager: PinReceivedListener? = null

        fun register(mySMSManager: PinReceivedListener) {
            SmsBroadcastReceiver.setSmsManager(mySMSManager)
        }

        fun unregister() {
            SmsBroadcastReceiver.setSmsManager(null)
        }

        fun setSmsManager(smsMan: PinReceivedListener?) {
            smsManager = smsMan
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
            val extras = intent.extras ?: return
            val status = extras.get(SmsRetriever.EXTRA_STATUS) as Status

            when (status.statusCode) {
                CommonStatusCodes.SUCCESS -> {
                    var message = extras.get(SmsRetriever.EXTRA_SMS_MESSAGE) as String
                    // For example, "<#> 123456 is your code" becomes " 123456 is your code", and
                    // trimming then taking six characters gives "123456".
                    message = message.removePrefix("<#>")
                    // The PIN is the first six characters after the retriever prefix
                    val code = message.trim().substring(0, 6)

                    if (!code.isBlank()) {
                        smsManager?.onPINReceived(code)
                    }
                }
            }
        }
    }
}
