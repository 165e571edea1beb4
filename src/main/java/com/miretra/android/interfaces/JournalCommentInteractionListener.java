/*
 * One no-argument callback method with no parameters or return value.
 */
package com.miretra.android.interfaces;

public interface JournalCommentInteractionListener
{

    void onCommentClick();
}
