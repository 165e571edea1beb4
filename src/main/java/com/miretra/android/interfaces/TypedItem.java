/*
 * Items expose a type string; Companion holds the only Default instance, whose constructor is
 * private.
 */
package com.miretra.android.interfaces;

public interface TypedItem {

    Default Companion = Default.INSTANCE;

    final class Default {
        final static TypedItem.Default INSTANCE = new TypedItem.Default();

        private Default() {
        }
    }

    String getType();

}
