package app.binding;

/**
 * What happened on an invite row, reported to the screen that shows the list.
 */
public enum InviteAction {

    FRIEND_INVITED_CTA_CLICKED,
    FRIEND_INVITE,
    FRIEND_INVITED,
    INVITE_REMINDER_SENT

}
