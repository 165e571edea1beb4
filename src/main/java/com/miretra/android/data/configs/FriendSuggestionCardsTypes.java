/*
 * Gives five friend suggestion card type strings through getters on the nested Companion, reached
 * via COMPANION. Three of them are also exposed as interface constants, while MIRETRA and
 * NON_MIRETRA are reachable only through getters.
 */
package com.miretra.android.data.configs;

public interface FriendSuggestionCardsTypes {
    final class Companion {
        static final Companion INSTANCE = new Companion();
        private static final String FRIEND = "friend";
        private static final String INVITE_MORE_FRIENDS = "inviteMore";
        private static final String PLACEHOLDER = "PLACEHOLDER";
        private static final String MIRETRA = "miretra";
        private static final String NON_MIRETRA = "nonMiretra";

        private Companion() {
        }

        public final String getFRIEND() {
            return FRIEND;
        }

        public final String getINVITE_MORE_FRIENDS() {
            return INVITE_MORE_FRIENDS;
        }

        public final String getMIRETRA() {
            return MIRETRA;
        }

        public final String getNON_MIRETRA() {
            return NON_MIRETRA;
        }

        public final String getPLACEHOLDER() {
            return PLACEHOLDER;
        }
    }
    /**
     * Interface fields are implicitly public static final. The constants below can read
     * Companion's private fields because Companion is nested inside this interface.
     */
    Companion COMPANION = Companion.INSTANCE;

    /** The same values as constants, under the names the Kotlin callers read. */
    String FRIEND = Companion.FRIEND;
    String INVITE_MORE_FRIENDS = Companion.INVITE_MORE_FRIENDS;
    String PLACEHOLDER = Companion.PLACEHOLDER;
}
