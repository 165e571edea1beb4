/*
 * Holds a friend's name, display name, user id, image initial and image URL.
 */
package app.friends

class FriendInfo(
        val name: String,
        val displayName: String,
        val userId: String,
        val imageNameInitial: String,
        val imageUrl: String
)
