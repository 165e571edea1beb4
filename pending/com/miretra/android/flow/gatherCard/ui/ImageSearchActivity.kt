/*
 * Serves as an image picker, or as a host for a fragment that the caller names. With a "tag"
 * extra, it builds that fragment and shows it in the container. Otherwise the "args" extra selects
 * the camera or the gallery. The returned image is copied to a file and compressed. The file is
 * then either returned to the caller at once or shown in PhotoPreviewFragment, depending on
 * "showPreviewScreen". Results go back as RESULT_OK extras, and a cancelled pick finishes the
 * activity.
 */
package com.miretra.android.flow.gatherCard.ui

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import androidx.appcompat.app.AlertDialog
import com.miretra.android.base.LWBaseActivity
import com.miretra.android.R
import com.miretra.android.flow.path.PhotoPreviewFragment
import com.miretra.android.navigation.FragmentFactory
import com.miretra.android.utils.AppUtils
import com.miretra.android.utils.CameraHelper
import com.miretra.android.utils.files.FileUtil
import com.miretra.android.utils.files.ImageCompressor
import com.yanzhenjie.permission.Action
import com.yanzhenjie.permission.AndPermission
import com.yanzhenjie.permission.Permission
import java.io.File

/** Picks an image from the camera or gallery, or hosts a fragment given by tag */
class ImageSearchActivity : LWBaseActivity() {

    /**
     * Taken from the "showPreviewScreen" extra in onCreate, and true when that extra is absent.
     */
    private var showPreview: Boolean = false

    private fun compressImage(file: File): File? {
        val compressor = ImageCompressor()
        // Limits the image size to twice the screen width; for a 1080-pixel screen that limit is
        // 2160.
        compressor.setMaxSize(AppUtils.screenWidth() * 2)
        return compressor.compress(file)
    }

    private fun openFragmentFromIntent() {
        val fragmentTag = intent.getStringExtra("tag")
        val args = intent.getBundleExtra("args")
        val fragment = FragmentFactory.createFragment(fragmentTag, args)
        // Replaces the fragment's arguments with every intent extra, so the fragment also receives
        // the "tag" and "args" entries.
        fragment.arguments = intent.extras
        replaceFragment(
            R.id.container,
            fragment,
            fragmentTag
        )
    }

    private fun openGallery() {
        // Request code 1 marks a gallery pick in onActivityResult.
        startActivityForResult(
            Intent(
                Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            ),
            1
        )
    }

    private fun handleImageUri(uri1: Uri) {
        val file = FileUtil.from(this, uri1)
        val compressedImageFile = compressImage(file)
        // Without preview, the compressed file finishes the activity at once. With preview,
        // PhotoPreviewFragment receives the file and the caller's "hide_caption" flag.
        if (!showPreview) {
            returnImageFile(compressedImageFile!!)
        } else {
            val fragment = PhotoPreviewFragment()
            val bundle = Bundle()
            bundle.putSerializable("file", compressedImageFile)
            bundle.putBoolean("hide_caption", intent.getBooleanExtra("hide_caption", false))
            fragment.arguments = bundle
            replaceFragment(
                R.id.container,
                fragment
            )
        }
    }

    private fun showAlertDialog(message: String) {
        if (!isFinishing) {
            val builder = AlertDialog.Builder(this)
            builder.setMessage(message)
            builder.setPositiveButton(
                "OK",
                DismissClickListener
            )
            val alert = builder.create()
            alert.show()
        }
    }

    private fun requestCameraImage() {
        AndPermission.with(this)
            .permission(
                Permission.Group.CAMERA
            )
            .onGranted(Action {
                // Request code 2 marks a camera capture. The photo is later read from
                // CameraHelper.photoPath(), not from the result intent.
                startActivityForResult(
                    CameraHelper.createIntent(this),
                    2
                )
            }).onDenied(Action {
                // On denial, the activity stays open behind the alert.
                showAlertDialog("You have to give permission to open camera")
            }).start()
    }
    internal object DismissClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            dialog?.dismiss()
        }
    }

    /**
     * Returns remote image URLs with an optional caption and ends the activity; the caller reads
     * the "url", "thumbnailUrl" and "caption" extras.
     */
    fun returnImageUrl(
        imageUrl: String,
        thumbnailImageUrl: String,
        caption: String = ""
    ) {
        val intent = Intent()
        intent.putExtra("url", imageUrl)
        intent.putExtra("thumbnailUrl", thumbnailImageUrl)
        intent.putExtra("caption", caption)
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * Returns a local image file with an optional caption and ends the activity; the caller reads
     * the "file" and "caption" extras.
     */
    fun returnImageFile(imageFile: File, caption: String = "") {
        val intent = Intent()
        intent.putExtra("file", imageFile)
        intent.putExtra("caption", caption)
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only OK and CANCELED are handled. Another result code leaves the activity open, and an
        // OK with an unknown request code does nothing.
        if (resultCode == RESULT_OK) {
            if (requestCode == 2) {
                handleImageUri(Uri.fromFile(File(CameraHelper.photoPath())))
            } else if (requestCode == 1) {
                handleImageUri(Uri.fromFile(FileUtil.from(this, data?.data)))
            }
        } else if (resultCode == RESULT_CANCELED) {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.container_activity)
        val fragmentTag = intent.getStringExtra("tag")
        // Read before any branch, because handleImageUri checks showPreview once the pick result
        // returns.
        intent.apply {
            showPreview = getBooleanExtra("showPreviewScreen", true)
        }
        if (fragmentTag != null) {
            // When we open a fragment
            openFragmentFromIntent()
        } else {
            // Open camera or gallery
            val openMode = intent.getStringExtra("args")
            // Only exact "camera" or "gallery" values start a pick. For example, "gallery" opens
            // the picker, and its result comes back with request code 1. Any other value starts
            // nothing and leaves the container empty.
            if (!openMode.isNullOrBlank() && openMode.contentEquals("camera")) {
                requestCameraImage()
            } else if (!openMode.isNullOrBlank() && openMode.contentEquals("gallery")) {
                openGallery()
            }
        }
    }

}
