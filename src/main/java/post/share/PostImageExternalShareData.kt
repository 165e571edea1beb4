/*
 * Holds the image, text and links used to share a post externally.
 */
package post.share

data class PostImageExternalShareData(
    var imageUrl: String = "",
    var postTitle: String = "",
    var postDescription: String = "",
    var shareText: String = "",
    var shareUrl: String = ""
)
