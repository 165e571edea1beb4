// Plain stand-in for Mixpanel (com.mixpanel.android:mixpanel-android), whose real instance needs the
// app's project token, which this code does not hold, and sends to Mixpanel's servers. It takes the
// calls and records them: the tracked events with the super properties, the ids and people properties.
package com.mixpanel.android.mpmetrics

import org.json.JSONObject

class MixpanelAPI private constructor() {
    class People internal constructor() {
        var distinctId: String? = null
            private set
        val properties = mutableMapOf<String, Any?>()

        fun identify(distinctId: String?) {
            this.distinctId = distinctId
        }

        fun set(propertyName: String, value: Any?) {
            properties[propertyName] = value
        }
    }

    val people = People()
    private val superProperties = JSONObject()
    var distinctId: String? = null
        private set
    /** Events come from the app's analytics threads at once, as to the real SDK. */
    val events: MutableList<Pair<String, JSONObject>> = java.util.concurrent.CopyOnWriteArrayList()

    fun identify(distinctId: String?) {
        this.distinctId = distinctId
    }

    @Synchronized
    fun registerSuperProperties(superProperties: JSONObject?) {
        superProperties?.keys()?.forEach { this.superProperties.put(it, superProperties.get(it)) }
    }

    @Synchronized
    fun track(eventName: String, properties: JSONObject?) {
        val sent = JSONObject(superProperties.toString())
        properties?.keys()?.forEach { sent.put(it, properties.get(it)) }
        events.add(eventName to sent)
    }

    companion object {
        private var instance: MixpanelAPI? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): MixpanelAPI = instance ?: MixpanelAPI().also { instance = it }
    }
}
