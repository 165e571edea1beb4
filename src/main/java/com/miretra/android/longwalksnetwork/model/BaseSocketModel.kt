/*
 * Open base supplying user ID and token, read from preferences whenever constructed.
 */
package com.miretra.android.longwalksnetwork.model

import app.config.AppConfig

open class BaseSocketModel (val userId:String = AppConfig.appPreferences.getString("USER_ID",""),val SSO_TOKEN:String? = AppConfig.appPreferences.getString("TOKEN",""))
