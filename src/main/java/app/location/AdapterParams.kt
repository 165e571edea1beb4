package app.location

/**
 * One row of [AnswerReactionAdapter]: the item it shows and the view type its holder is made for.
 */
class AdapterParams(val data: Any?, val viewType: Int)
