/*
 * Request body for an info card action; remove and markAsDone stay null unless set.
 */
package com.miretra.android.appdata.dto.request

data class InfoCardActionRequest(val type:String,
                                 val remove:Boolean?=null,
                                 val markAsDone:Boolean?=null,
                                 val date:String)
