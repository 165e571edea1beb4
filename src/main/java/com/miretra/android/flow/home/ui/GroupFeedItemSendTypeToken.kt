/*
 * A Gson TypeToken subclass that keeps GroupFeedItemSendModel available at runtime.
 */
package com.miretra.android.flow.home.ui

import com.google.gson.reflect.TypeToken
import com.miretra.android.appdata.dto.notification.GroupFeedItemSendModel

class GroupFeedItemSendTypeToken : TypeToken<GroupFeedItemSendModel>()
