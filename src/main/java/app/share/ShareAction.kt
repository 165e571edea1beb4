package app.share

sealed class ShareAction {

    data class ShareAsText(val shareable: Shareable) : ShareAction()
    /**
     * type is a MIME type and defaults to any text subtype.
     */
    data class ShareAsFile(val shareable: Shareable, val type: String = "text/*") : ShareAction()
    data class ShareAsCopy(val shareable: Shareable) : ShareAction()

}
