/*
 * Extends PhotoManager with a three-option source dialog that adds an in-app photo search to the
 * inherited camera and gallery flows. It reports the chosen source and the dialog's dismissal flag
 * through a PhotoSourceCallback. As with PhotoManager, registerLaunchers must have run before the
 * camera or gallery options are used.
 */
package app.photo.picker

import analytics.PhotoMethod
import analytics.Screen
import androidx.fragment.app.Fragment
import com.miretra.android.lwcommonui.model.ListDialogModel
import com.miretra.android.lwcommonui.view.ListDialog
import com.miretra.android.lwcore.photo.ui.SearchPhotoFragmentNew
import res.R

/**
optional to use class for choosing from photo source.

how to use? choose picture from new this class rather than define it in
[PhotoManager.showPhotoOptions].
 */
class PhotoSourcePicker(
	mPhotoSelectionListener: PhotoManager.PhotoSelectionListener,
	mScreen: Screen
) : PhotoManager(mPhotoSelectionListener, mScreen) {

	/**
	 * Callback for source events
	 */
	interface PhotoSourceCallback {
		fun onSourceSelected(method: PhotoMethod)
		fun onSelectionAllowed(allowed: Boolean)
	}

	/**
	 * Adds the search fragment into R.id.container through this fragment's child manager and onto
	 * the back stack, so Back removes it. commitAllowingStateLoss lets the commit go through even
	 * after state is saved, but the change may then be lost on restore.
	 */
	private fun Fragment.showSearchPhotoFragment() {
		val fragment = SearchPhotoFragmentNew()
		childFragmentManager.beginTransaction()
			.add(R.id.container, fragment, SearchPhotoFragmentNew::class.java.simpleName)
			.addToBackStack(SearchPhotoFragmentNew::class.java.simpleName)
			.commitAllowingStateLoss()
	}

	/**
	 * Open dialog
	 * @see ListDialog
	 */
	fun showPhotoSourceDialog(
		fragment: Fragment,
		callback: PhotoSourceCallback
	) {
		val model = ListDialogModel(
			"",
			arrayOf(
				fragment.getString(R.string.take_photo),
				fragment.getString(R.string.choose_photo),
				fragment.getString(R.string.search_photo)
			)
		)
		ListDialog.create(model).apply {
			setDismissListener(object : ListDialog.DismissListener {
				override fun onDialogDismissed(allowed: Boolean) {
					callback.onSelectionAllowed(allowed)
				}
			})
			setItemClickListener(object : ListDialog.ItemClickListener {
				override fun onItemClick(position: Int, item: String) {
					// The source is reported right after each flow starts, before any photo
					// arrives. Positions outside 1 to 3 do nothing and report no source.
					when (position) {
						1 -> {
							this@PhotoSourcePicker.openCamera(fragment)
							callback.onSourceSelected(PhotoMethod.TAKE_PHOTO)
						}
						2 -> {
							this@PhotoSourcePicker.openGallery()
							callback.onSourceSelected(PhotoMethod.CHOOSE_PHOTO)
						}
						3 -> {
							fragment.showSearchPhotoFragment()
							callback.onSourceSelected(PhotoMethod.SEARCH_PHOTO)
						}
					}
				}
			})
		}.show(fragment.childFragmentManager, "dialog")
	}
}
