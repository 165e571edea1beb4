/*
 * Suspends while the shared Retrofit service fetches permissions for one user id.
 */
package com.miretra.android.repository

import com.miretra.android.appdata.NewNetworkManager

suspend fun getUserPermissions(id: String) =
    NewNetworkManager.retrofit.getUserPermissions(id)
