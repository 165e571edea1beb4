/*
 * Reports a login whenever CometChat has a logged-in user.
 */
package app.chat3;

import com.cometchat.pro.core.CometChat;

public final class LoggedInChecker {

    public final boolean isLoggedIn() {
        return CometChat.getLoggedInUser() != null;
    }
}
