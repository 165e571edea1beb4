/*
 * Drives photo selection from the camera or gallery for a fragment and reports the outcome to a
 * PhotoSelectionListener. registerLaunchers must run first, because it creates the four lateinit
 * launchers used by openCamera, openGallery, onPermissionGranted and releaseLaunchers. Camera
 * access goes through PermissionHelper. Its callbacks here track permission-popup analytics, and
 * when access is granted they launch the camera intent. A successful capture is then read back
 * from CameraCapture's file path. showPhotoOptions shows a two-item dialog, starts the chosen
 * flow, and tracks a cover event or a photo-selected event depending on whether setCoverData was
 * called.
 */
package app.photo.picker

import analytics.NativePopupActionClickedEvent
import analytics.NativePopupShownEvent
import analytics.Screen
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.miretra.android.lwcommonui.model.NewListDialogModel
import com.miretra.android.lwcommonui.view.NewListDialog
import app.analytics.events5.ProfileCoverClickedEvent
import app.analytics.events5.ProfilePhotoSelectedEvent
import app.image.CameraCapture
import app.image.PermissionHelper
import res.R
import app.setup.AppInitializer
import app.dispatch.DebugLog
import app.dispatch.R as UiR
import java.io.File
import java.io.IOException

/**
 * Helper for photo selection, providing take photo or choose photo; [PhotoSourcePicker] adds
 * search photo.
 * @param mPhotoSelectionListener Listener that can handle selection
 */
open class PhotoManager(
	private val mPhotoSelectionListener: PhotoSelectionListener,
	private var screen: Screen
) : PermissionHelper.PermissionCallback {

	/**
	 * Receives the result: a Uri when an image is found, or an error kind when camera permission
	 * is denied or no image is available.
	 */
	interface PhotoSelectionListener {
		fun onPhotoSelected(uri: Uri)
		fun onPhotoSelectedError(selectionError: PhotoSelectionError)
	}

	private val logTag = "LwPhotoManager"
	private lateinit var mCameraPermissionResultLauncher: ActivityResultLauncher<String>
	private lateinit var mPhotoPickerLauncher: ActivityResultLauncher<Intent>
	/**
	 * Set only through setCoverData. While it is unset, showPhotoOptions tracks
	 * ProfilePhotoSelectedEvent instead of ProfileCoverClickedEvent.
	 */
	private lateinit var profileCoverData: Pair<Int, Boolean>
	private val permissionManager = PermissionHelper()
	private lateinit var mCameraSettingPermissionResultLauncher: ActivityResultLauncher<Intent>
	private lateinit var mCameraLauncher: ActivityResultLauncher<Intent>

	/**
	 * Only the camera permission is handled. A denial tracks a Dismiss action and reports
	 * PERMISSION_PHOTO_ERROR to the listener.
	 */
	override fun onPermissionDenied(permission: String) {
		if (permission == Manifest.permission.CAMERA) {
			NativePopupActionClickedEvent("camera_permission", "Dismiss", screen).track()
			mPhotoSelectionListener.onPhotoSelectedError(PhotoSelectionError.PERMISSION_PHOTO_ERROR)
		}
	}

	override fun onPermissionRequested(permission: String) {
		if (permission == Manifest.permission.CAMERA) {
			NativePopupShownEvent("camera_permission", screen).track()
		}
	}

	/**
	 * The flag only decides whether an Allow action is tracked. The camera launches on every
	 * camera grant, so mCameraLauncher must already be registered.
	 */
	override fun onPermissionGranted(permission: String, it: Boolean) {
		if (permission == Manifest.permission.CAMERA) {
			if (it) {
				NativePopupActionClickedEvent("camera_permission", "Allow", screen).track()
			}
			val intent = CameraCapture.createCameraIntent(AppInitializer.ServiceLocator.getAppContext())
			mCameraLauncher.launch(intent)
		}
	}

	/**
	 * Unregisters all four launchers. Calling this before registerLaunchers throws, because the
	 * lateinit fields are still unset.
	 */
	fun releaseLaunchers() {
		mCameraLauncher.unregister()
		mPhotoPickerLauncher.unregister()
		mCameraPermissionResultLauncher.unregister()
		mCameraSettingPermissionResultLauncher.unregister()
	}

	/**
	 * The settings launcher is registered before the permission launcher, which takes it as an
	 * argument.
	 */
	fun registerLaunchers(fragment: Fragment) {
		// The rationale flag is read from the fragment once, at registration time.
		permissionManager.setRationaleMap(
			mutableMapOf(
				Manifest.permission.CAMERA to fragment.shouldShowRequestPermissionRationale(
					Manifest.permission.CAMERA
				)
			)
		)
		mCameraSettingPermissionResultLauncher = permissionManager.registerFragmentSettingsLauncher(
			fragment,
			this,
			Manifest.permission.CAMERA
		)
		mCameraPermissionResultLauncher = permissionManager.registerPermissionLauncher(
			fragment,
			this,
			mCameraSettingPermissionResultLauncher,
			Manifest.permission.CAMERA
		)
		mCameraLauncher = registerCameraLauncher(fragment)
		mPhotoPickerLauncher = registerPickerLauncher(fragment)
	}

	fun setCoverData(pair: Pair<Int, Boolean>) {
		profileCoverData = pair
	}

	/**
	 * choose image from gallery [mPhotoPickerLauncher]
	 */
	protected fun openGallery() {
		// Launch failures, including a missing handler for ACTION_PICK, are only logged, and the
		// listener gets no callback.
		try {
			val pickPhoto = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
			pickPhoto.type = "image/*"
			mPhotoPickerLauncher.launch(pickPhoto)
		} catch (e: Exception) {
			DebugLog.logToCrashlytics(logTag, "error while opening gallery for image selection ", e)
		}
	}

	/**
	 * take image from camera [mCameraLauncher]
	 */
	@Throws(IOException::class)
	protected fun openCamera(fragment: Fragment) {
		// The camera itself starts only from onPermissionGranted, once the camera permission is
		// reported as granted.
		permissionManager.requestPermission(
			fragment,
			this,
			mCameraPermissionResultLauncher,
			Manifest.permission.CAMERA
		)
	}

	/**
	 * Method for opening the photo selection. Use this method to take picture from camera or choose from gallery
	 * @param fragment Calling fragment
	 */
	fun showPhotoOptions(fragment: Fragment, screen: Screen) {
		// Set only by positions 1 and 2. Until one of them is clicked, the let block below tracks
		// nothing.
		var photoMethod: ProfilePhotoSelectedEvent.PhotoMethod? = null
		// Read once when the dialog is shown. Whether it is empty or null becomes the first
		// argument of ProfilePhotoSelectedEvent.
		val profilePic = AppInitializer.ServiceLocator.appPreferences.getString("PROFILE_PIC", "")

		val items = arrayOf(
			Pair(
				R.drawable.ic_camera,
				fragment.getString(UiR.string.camera)
			),
			Pair(
				R.drawable.ic_gallery,
				fragment.getString(UiR.string.gallery)
			)
			)
		// The screen parameter shadows the screen property. Events tracked from this dialog use
		// the caller's screen, while permission events use the constructor's screen.
		val model = NewListDialogModel("Add Photo", items)
			NewListDialog.create(model).apply {
				setItemClickListener(object : NewListDialog.ItemClickListener {
				override fun onItemClick(position: Int, item: String) {
					// Positions 1 and 2 map to the camera and gallery items, and any other
					// position opens nothing.
					when (position) {
						1 -> {
							photoMethod = ProfilePhotoSelectedEvent.PhotoMethod.TAKE_PHOTO
							this@PhotoManager.openCamera(fragment)
						}
						2 -> {
							photoMethod = ProfilePhotoSelectedEvent.PhotoMethod.CHOOSE_PHOTO
							this@PhotoManager.openGallery()
						}
					}
					photoMethod?.let {
						// Checked through the property reference, because reading an unset
						// lateinit would throw.
						if (this@PhotoManager::profileCoverData.isInitialized) {
							ProfileCoverClickedEvent(
								it, profileCoverData.second,
								profileCoverData.first, screen
							).track()
						} else {
							ProfilePhotoSelectedEvent(
								!TextUtils.isEmpty(profilePic),
								screen,
								it
							).track()
						}
					}
				}
			})
		}.show(fragment.childFragmentManager, "dialog")
	}

	/**
	 * camera launcher is used when user tap on take photo using camera option.
	 * @return [mCameraLauncher]
	 */
	private fun registerCameraLauncher(fragment: Fragment): ActivityResultLauncher<Intent> =
		fragment.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
			if (result.resultCode == Activity.RESULT_OK) {
				// Only RESULT_OK reads the captured file. A cancelled capture sends nothing to the
				// listener.
				handleCapturedImage()
			}
		}

	/**
	 * launcher for choose photo from gallery works with [openGallery]
	 * @return [mPhotoPickerLauncher]
	 */
	private fun registerPickerLauncher(fragment: Fragment): ActivityResultLauncher<Intent> =
		fragment.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
			try {
				if (result.resultCode == Activity.RESULT_OK) {
					// A null result Intent throws here and is caught below without notifying the
					// listener. A null Uri instead reports OTHER.
					val selectedImage = result.data!!.data
					if (selectedImage != null) {
						mPhotoSelectionListener.onPhotoSelected(selectedImage)
					} else {
						mPhotoSelectionListener.onPhotoSelectedError(PhotoSelectionError.OTHER)
					}
				}
			} catch (e: Exception) {
				Log.e(logTag, "photoPickerResultLauncer: ", e)
			}
		}

	/**
	 * Used to handle the the captured image
	 */
	private fun handleCapturedImage() {
		try {
			// With no stored path nothing is reported. Otherwise, whether the file exists decides
			// between onPhotoSelected and OTHER.
			CameraCapture.getFilePath()?.let {
				val file = File(it)
				val uri = Uri.fromFile(file)
				if (file.exists()) {
					// image exists in directory
					mPhotoSelectionListener.onPhotoSelected(uri)
				} else {
					mPhotoSelectionListener.onPhotoSelectedError(PhotoSelectionError.OTHER)
				}
			}
		} catch (e: Exception) {
			Log.e(logTag, "handleCapturedImage: ", e)
		}
	}

	/**
	 * Selection error enum
	 */
	enum class PhotoSelectionError(val error: Int) {
		PERMISSION_PHOTO_ERROR(1),
		OTHER(2)
	}
}
