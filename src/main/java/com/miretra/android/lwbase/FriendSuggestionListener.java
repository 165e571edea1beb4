/*
 * Callback pair for a friend suggestion card: one for acceptance, one for dismissal.
 */
package com.miretra.android.lwbase;

import com.miretra.android.data.model.home.FriendSuggestionCard;

public interface FriendSuggestionListener {
   void onFriendSuggestionAccepted(FriendSuggestionCard card);

   void onFriendSuggestionDismissed(FriendSuggestionCard card);
}
