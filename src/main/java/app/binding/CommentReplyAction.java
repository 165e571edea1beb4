/*
 * Names twelve comment and reply operations, as comment and reply pairs for posting, listening,
 * real-time listening, updating, deleting and reporting; each constant carries the snake_case name
 * that getActionName returns.
 */
package app.binding;

public enum CommentReplyAction {

    CommentPosting("post_comment"),
    ReplyPosting("post_reply"),

    CommentListener("listen_comment"),
    ReplyListener("listen_reply"),

    CommentRealTimeListener("real_time_listen_comment"),
    ReplyRealTimeListener("real_time_listen_reply"),

    UpdateComment("update_comment"),
    UpdateReply("update_reply"),

    DeleteComment("delete_comment"),
    DeleteReply("delete_reply"),

    ReportComment("report_comment"),
    ReportReply("report_reply")
    ;

    private final String actionName;

    CommentReplyAction(String actionName) {
        this.actionName = actionName;
    }

    public final String getActionName() {
        return actionName;
    }
}
