package app.dispatch

import mn.c_2

object EventBus {
    // Utility functions for common eventBus operations
    fun postEvent(event: EventMessage) {
        c_2.c().r(event)
    }

    // Utility function to post tagged events
    fun postTagged(code: Int, data: Any?, tag: String = "") {
        // The tag is stored as EventMessage.fID; constructor order is data, code, tag.
        c_2.c().o(EventMessage(data, code, tag))
    }

    // Utility function to post sticky events
    fun postSticky(code: Int, data: Any?) {
        // Untagged sticky events get an empty fID, matching postTagged's default.
        c_2.c().l(EventMessage(data, code, ""))
    }

    // Post a sticky event with a tag
    fun postStickyTagged(code: Int, data: Any?, tag: String) {
        c_2.c().l(EventMessage(data, code, tag))
    }
}
