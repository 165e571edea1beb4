/*
 * Six categories of friend entries, with no data attached to any constant.
 */
package app.image;

public enum FriendCategory {
    FRIEND, FRIEND_SUGGESTION, INVITE_MORE_FRIENDS, PLACEHOLDER, MIRETRA, NON_MIRETRA
}
