/*
 * Six card kinds as enum constants, whose ordinals follow the order listed.
 */
package com.miretra.android.data.configs;

public enum RemindFriendCardsTypes {
   FRIEND,   FRIEND_SUGGESTION,   INVITE_MORE_FRIENDS,   PLACEHOLDER,   MIRETRA,   NON_MIRETRA;

}
