package app.dispatch

// Extension function to make posting events easier from classes that implement EventTagged
fun EventTagged.postEventForTag(code: Int, data: Any?) {
    // Always posts sticky, using this receiver's eventTag as the message fID.
    EventBus.postStickyTagged(code, data, tag = this.eventTag)
}
