/*
 * Adds conversion extensions between PostCommentModel and PostCommentModelFirebase for either
 * direction.
 */
@file:JvmName("PostCommentModelFirebaseKt")

package com.miretra.android.appdata.dto.comments

fun PostCommentModel.toFirebasePostCommentModel() = PostCommentModelFirebase(this)
fun PostCommentModelFirebase.toPostCommentModel() = PostCommentModel(this)
