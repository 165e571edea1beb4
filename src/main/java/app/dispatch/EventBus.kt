package app.dispatch

import org.greenrobot.eventbus.EventBus as GreenRobotBus

object EventBus {
    // Utility functions for common eventBus operations
    fun postEvent(event: EventMessage) {
        GreenRobotBus.getDefault().post(event)
    }

    // Utility function to post tagged events
    fun postTagged(code: Int, data: Any?, tag: String = "") {
        // The tag is stored as EventMessage.fID; constructor order is data, code, tag.
        GreenRobotBus.getDefault().post(EventMessage(data, code, tag))
    }

    // An untagged event, as postTagged posts it with no tag
    fun post(code: Int, data: Any?) = postTagged(code, data)

    // Utility function to post sticky events
    fun postSticky(code: Int, data: Any?) {
        // Untagged sticky events get an empty fID, matching postTagged's default.
        GreenRobotBus.getDefault().postSticky(EventMessage(data, code, ""))
    }

    // Post a sticky event with a tag
    fun postStickyTagged(code: Int, data: Any?, tag: String) {
        GreenRobotBus.getDefault().postSticky(EventMessage(data, code, tag))
    }
}
