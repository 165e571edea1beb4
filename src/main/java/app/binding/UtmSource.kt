package app.binding

/**
 * Where an invite link was made, as its utm source reports it (the name made readable).
 */
enum class UtmSource(val value: String) {
    PUBLIC_INVITE("Public Invite"),
    CONVO_INVITE("Convo Invite")
}
