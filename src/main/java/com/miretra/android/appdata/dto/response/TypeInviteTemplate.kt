/*
 * Invite template with a nullable answers map; content, sparkId and type can be reassigned.
 */
package com.miretra.android.appdata.dto.response

data class TypeInviteTemplate(val answers: HashMap<String, String>?, var content: String?, var sparkId: String?, var type: String?)
