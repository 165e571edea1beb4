package events

import app.dispatch.EventBus

/** Posts the onboarding checklist's events sticky: their receiver (HomeFeedFragment, code 1111) takes them when it next starts. */
object EventPoster {
    fun post(code: Int, data: Any?) = EventBus.postSticky(code, data)
}
