/*
 * Maps a mailbox direction string to a side: "sent" gives END and "received" gives START. Any
 * other value, including null, is logged and falls back to START.
 */
package com.miretra.android.appdata.view.mailbox;

import app.binding.FeedUtilsKtKt;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum MailboxDirection {
    START, END;

    public static final Companion Companion = new Companion(null);

    public static final class Companion {

        private Companion() {
        }

        public final MailboxDirection getDirection(String direction) {
            if (direction != null) {
                int hashCode = direction.hashCode();
                // The hash code is compared first and then confirmed with equals, because two
                // different strings can share a hash code.
                if (hashCode != -808719903) {
                    if (hashCode == 3526552 && direction.equals("sent")) {
                        return END;
                    }
                } else if (direction.equals("received")) {
                    return START;
                }
            }
            // Reached for null, for unknown text, and for values that differ only in case, since
            // equals is case-sensitive.
            FeedUtilsKtKt.printLog("Wrong direction value passed");
            return START;
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
