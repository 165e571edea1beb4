package com.miretra.android.viewmodels.badges.detail

import android.content.Context
import android.net.Uri
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.binding.AppUtils
import com.miretra.android.appdata.dto.response.BadgeDetailResponse
import com.miretra.android.base.LWBaseViewModel
import com.miretra.android.repository.BadgeRepo
import io.reactivex.Observable

/**
 * Loads one badge's details by its label and shares a picture of the badge view.
 */
class BadgeDetailViewModel : LWBaseViewModel() {

    private val badgeDetail = MutableLiveData<BadgeDetailResponse>()

    fun getBadgeDetail(): LiveData<BadgeDetailResponse> = badgeDetail

    fun loadBadgeDetail(label: String) {
        setLoaderStatusLoading()
        compositeDisposable.add(BadgeRepo().getBadgeDetail(label).subscribe({
            setLoaderStatusSuccess()
            badgeDetail.value = it
        }, { dispatchOnError(it) }))
    }

    /** Captures view (already laid out), saves it for sharing and opens the share sheet; emits the saved image's uri. */
    fun shareView(context: Context, view: View): Observable<Uri> = Observable.fromCallable {
        AppUtils.saveBitmapForShare(AppUtils.captureViewBitmap(view), false)
            ?: throw IllegalStateException("Badge image could not be saved")
    }.doOnNext {
        setLoaderStatusSuccess()
        AppUtils.shareImage(context, it, "My badge")
    }.doOnError { dispatchOnError(it) }
}
