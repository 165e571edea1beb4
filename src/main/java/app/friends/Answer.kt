package app.friends

/**
 * The text typed into one blank of a path, under its key answer_N; value is null while the blank
 * is empty.
 */
class Answer(val key: String, val value: String?)
