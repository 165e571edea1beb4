/*
 * Holds five card type strings, word of the week, birthday, gather, weekly card and spark quote,
 * behind getters on the single Companion instance exposed as COMPANION.
 */
package com.miretra.android.data.configs;

public interface MyCards {
    final class Companion {
        static final Companion INSTANCE = new Companion();
        private static final String WORDOFTHEWEEK = "wordOfTheWeek";
        private static final String BIRTHDAY_CARD = "birthdayCard";
        private static final String GATHER = "gather";
        /**
         * The constant is named WEEKLY_CARD_TEMPLATE but its value is weeklyCard, which is the
         * string a comparison sees.
         */
        private static final String WEEKLY_CARD_TEMPLATE = "weeklyCard";
        private static final String SPARK_QUOTE = "sparkQuote";

        private Companion() {
        }

        public final String getBIRTHDAY_CARD() {
            return BIRTHDAY_CARD;
        }

        public final String getGATHER() {
            return GATHER;
        }

        public final String getSPARK_QUOTE() {
            return SPARK_QUOTE;
        }

        public final String getWEEKLY_CARD_TEMPLATE() {
            return WEEKLY_CARD_TEMPLATE;
        }

        public final String getWORDOFTHEWEEK() {
            return WORDOFTHEWEEK;
        }
    }
    Companion COMPANION = Companion.INSTANCE;
}
