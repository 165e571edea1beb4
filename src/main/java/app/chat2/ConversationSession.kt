package app.chat2

/**
 * The DM entry screen's chat session: made when the screen starts, before the conversations load.
 * The screen calls nothing on it.
 */
class ConversationSession
