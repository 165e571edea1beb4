package app.chat.viewholder

/**
 * Gets the chosen item of a message row's long-press menu: the row's position and its message.
 */
interface ItemLongPressClickListener {
    fun onItemLongClick(position: Int, itemData: Any)
}
