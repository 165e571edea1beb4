package app.dispatch

// EventMessage class, incorporating code and tag for event identification
class EventMessage(val data: Any?, val code: Int, val fID: String = "") {
    val tag: String get() = fID
    val fid: String get() = fID
    val type: Int get() = code
}
