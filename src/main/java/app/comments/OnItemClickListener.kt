package app.comments

/**
 * A comment chosen, passed over or tapped in a comment list.
 */
interface OnItemClickListener<T> {
    fun onCommentSelected(model: T)
    fun onCommentIgnored(model: T)
    fun onCommentClicked(model: T)
}
