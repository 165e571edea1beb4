/*
 * Holds four template card type strings, template, spark, bio and quoteTemplate, reachable only
 * through getters on the single Companion instance exposed as COMPANION.
 */
package com.miretra.android.data.configs;

public interface InviteTypeOfTemplateCard {
    final class Companion {
        static final Companion INSTANCE = new Companion();
        private static final String TEMPLATE = "template";
        private static final String SPARK = "spark";
        private static final String BIO = "bio";
        private static final String QUOTETEMPLATE = "quoteTemplate";

        private Companion() {
        }

        public final String getBIO() {
            return BIO;
        }

        public final String getQUOTETEMPLATE() {
            return QUOTETEMPLATE;
        }

        public final String getSPARK() {
            return SPARK;
        }

        public final String getTEMPLATE() {
            return TEMPLATE;
        }
    }
    /**
     * Implicitly public static final, so every caller and implementor shares this one instance.
     */
    Companion COMPANION = Companion.INSTANCE;
}
