/*
 * Feeds SmsBroadcastReceiver hand-built SMS Retriever broadcasts and records each PIN its
 * registered listener receives. A success status should yield the six digits and a timeout should
 * yield none.
 */
package com.miretra.android.flow.login.loginViaMobile

import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.Status
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import sms.PinReceivedListener

@RunWith(RobolectricTestRunner::class)
class SmsBroadcastReceiverTest {
    private val pins = mutableListOf<String>()

    /**
     * The listener is registered on the receiver's class, not on an instance, so it is removed
     * after each test to keep one test's pins out of the next.
     */
    @After
    fun unregister() = SmsBroadcastReceiver.unregister()

    private fun receive(status: Status, message: String?) {
        SmsBroadcastReceiver.register(object : PinReceivedListener {
            override fun onPINReceived(pin: String) {
                pins += pin
            }
        })
        val intent = Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
            .putExtra(SmsRetriever.EXTRA_STATUS, status)
            .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, message)
        // onReceive is called directly with the application context; no system broadcast is sent.
        SmsBroadcastReceiver().onReceive(RuntimeEnvironment.getApplication(), intent)
    }

    @Test
    fun retrievedSmsHandsOnTheSixDigitsAfterThePrefix() {
        receive(Status.RESULT_SUCCESS, "<#> 482913 is your code\nFA+9qCX9VSu")
        assertEquals(listOf("482913"), pins)
    }

    @Test
    fun timedOutRetrieverHandsOnNothing() {
        receive(Status.RESULT_TIMEOUT, null)
        assertEquals(emptyList<String>(), pins)
    }
}
