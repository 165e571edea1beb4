package app.dispatch

// Extension function to make posting events easier from classes that implement EventTagged
fun EventTagged.postEventForTag(code: Int, data: Any?) {
    // Always posts sticky, using this receiver's eventTag as the message fID.
    EventBus.postStickyTagged(code, data, tag = this.eventTag)
}

// The same call with the tagged sender passed first, as some view holders write it.
@JvmName("postEventForSender")
fun postEventForTag(listener: EventTagged, code: Int, data: Any?) = listener.postEventForTag(code, data)
