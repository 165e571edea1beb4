// Replacement for the CometChat Pro SDK (not available here): a group action message. The in-memory service
// holds one-to-one conversations only, so it never hands one out.
package com.cometchat.pro.models;

public class Action extends BaseMessage {

    private String action;
    private AppEntity actioBy;
    private AppEntity actionOn;
    private String newScope;
    private String message;

    public Action(String receiverUid, String receiverType) {
        super(receiverUid, receiverType, "action", "action");
    }

    public String getAction() {
        return action;
    }

    public AppEntity getActioBy() {
        return actioBy;
    }

    public AppEntity getActionOn() {
        return actionOn;
    }

    public String getNewScope() {
        return newScope;
    }

    public String getMessage() {
        return message;
    }
}
