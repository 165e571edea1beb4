/*
 * Three invite link flows, login, signup and already logged in, numbered 1 to 3 by
 * getInviteLinkFlow.
 */
package app.binding;

public enum InviteLinkFlow {

    LOGIN(1),SIGNUP(2),ALREADY_LOGGED_IN(3);

    private final int inviteLinkFlow;

    InviteLinkFlow(int inviteLinkFlow) {
        this.inviteLinkFlow = inviteLinkFlow;
    }

    public final int getInviteLinkFlow() {
        return inviteLinkFlow;
    }
}
