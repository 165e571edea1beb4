/*
 * Tags a payload of any type with a mailbox direction.
 */
package com.miretra.android.appdata.view.mailbox

data class DirectionData<M>(val direction: MailboxDirection, val data: M)
