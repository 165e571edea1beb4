package sms

/**
 * Gets the PIN that SmsBroadcastReceiver read from a verification SMS.
 */
interface PinReceivedListener {
    fun onPINReceived(pin: String)
}
