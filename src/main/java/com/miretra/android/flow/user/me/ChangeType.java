/*
 * Enumerates three kinds of change: added, removed and updated.
 */
package com.miretra.android.flow.user.me;

public enum ChangeType {
    ADD,
    REMOVED,
    UPDATED
}
