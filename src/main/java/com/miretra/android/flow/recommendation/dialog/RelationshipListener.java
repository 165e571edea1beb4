/*
 * Declares a single callback method, taking one string, for implementers to handle.
 */
package com.miretra.android.flow.recommendation.dialog;

public interface RelationshipListener {
    void loadUserDataOnRelationshipChange(String str);
}
