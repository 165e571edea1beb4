/*
 * Supplies Gson with the ClubActivityErrorModel type for parsing error bodies.
 */
package com.miretra.android.flow.home.vm

import com.google.gson.reflect.TypeToken
import com.miretra.android.appdata.dto.response.clubs.ClubActivityErrorModel

class ClubActivityErrorTypeToken : TypeToken<ClubActivityErrorModel>()
