/*
 * Gets an image from the camera or gallery, or hosts a fragment named by the launching intent.
 * onCreate reads the intent: a "tag" extra makes loadFragments build and show that fragment,
 * otherwise an "args" string of "camera" or "gallery" starts the matching launcher, with the
 * camera opened only after permission is granted. Both launchers turn their result into a file URI
 * and pass it to handleImageUri. handleImageUri compresses the image and either returns it through
 * finishWithFile or, when previews are enabled, shows it in PhotoPreviewFragment.
 */
package com.miretra.android.lwcore.photo.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import app.common.getScreenWidth
import app.config2.IdRes
import app.config2.R
import com.miretra.android.lwbase.FragmentFactory
import app.image.CameraCapture
import app.image.FileUtils
import app.image.ImageCompressor
import com.yanzhenjie.permission.Permission
import com.miretra.android.base.LWBaseActivity
import com.yanzhenjie.permission.AndPermission
import java.io.File

class ImageSearchActivity : LWBaseActivity() {

    /**
     * Set in onCreate from the "showPreviewScreen" extra, which counts as true when absent, and
     * read by handleImageUri to choose between returning at once and previewing.
     */
    private var isPreviewEnabled: Boolean = false
    /**
     * Registered as a field because launchers must be registered before the activity is started;
     * FileUtils.from turns the picked content URI into a File, which is then wrapped in a file
     * URI.
     */
    private val pickImageLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            val resultUri = it.data?.data
            Uri.fromFile(FileUtils.from(this@ImageSearchActivity, resultUri)).let { handleImageUri(it) }
        }
    }

    /**
     * The result intent is not read. The captured image is taken from the path given by
     * CameraCapture.getFilePath().
     */
    private val cameraLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            val resultUri = Uri.fromFile(File(CameraCapture.getFilePath()!!))
            resultUri.let { handleImageUri(it) }
        }
    }

    /**
     * Hands back image URLs instead of a local file; the caption is optional.
     */
    fun finishWithImage(imageUrl: String, thumbnailImageUrl: String, caption: String = "") {
        val data = Intent()
        data.putExtra("url", imageUrl)
        data.putExtra("thumbnailUrl", thumbnailImageUrl)
        data.putExtra("caption", caption)
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    fun finishWithFile(imageFile: File, caption: String = "") {
        val data = Intent()
        data.putExtra("file", imageFile)
        data.putExtra("caption", caption)
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    private fun compressFile(file: File): File? {
        // Caps the width at twice the screen width, for example 2160 on a 1080-pixel-wide screen;
        // the result type allows null.
        return ImageCompressor().setMaxWidth(getScreenWidth() * 2).compress(file)
    }

    private fun launchGalleryPicker() {
        val pickIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        pickImageLauncher.launch(pickIntent)
    }

    private fun handleImageUri(uri: Uri) {
        val file = FileUtils.from(this, uri)
        val compressed = compressFile(file)
        if (isPreviewEnabled.not()) {
            // Without a preview the compressed file goes straight back to the caller, so
            // compressFile must return a file here.
            finishWithFile(compressed!!)
        } else {
            val fragment = PhotoPreviewFragment()
            val bundle = Bundle()
            bundle.putSerializable("file", compressed)
            // Passes on the caller's hide_caption choice, which is false when the extra is absent.
            bundle.putBoolean("hide_caption", intent.getBooleanExtra("hide_caption", false))
            fragment.arguments = bundle
            LWBaseActivity.replaceFragment(this, IdRes.fragmentContainer, fragment)
        }
    }

    private fun showAlert(message: String) {
        // The dialog is only built while the activity is not finishing.
        if (!isFinishing) {
            val alertDialogBuilder = AlertDialog.Builder(this)
            alertDialogBuilder.setMessage(message)
            alertDialogBuilder.setPositiveButton("OK") { di, i -> di.dismiss() }
            val alertDialog = alertDialogBuilder.create()
            alertDialog.show()
        }
    }

    // Opens the camera once the camera permission is granted, otherwise explains why it is needed.
    private fun requestCameraPermission() {
        AndPermission.with(this)
            .runtime()
            .permission(Permission.Group.CAMERA)
            .onGranted {
                val intent = CameraCapture.createCameraIntent(this)
                cameraLauncher.launch(intent)
            }
            .onDenied {
                showAlert("You have to give permission to open camera")
            }
            .start()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_frame)

        val tag = intent.getStringExtra("tag")
        isPreviewEnabled = intent.getBooleanExtra("showPreviewScreen", true)
        if (tag != null) {
            loadFragments()
        } else {
            val args = intent.getStringExtra("args")
            // Any other value, or none, leaves just the frame layout on screen.
            if (!args.isNullOrBlank()) {
                when {
                    args.contentEquals("camera") -> requestCameraPermission()
                    args.contentEquals("gallery") -> launchGalleryPicker()
                }
            }
        }
    }

    private fun loadFragments() {
        val fragmentTag = intent.getStringExtra("tag")
        val args = intent.getBundleExtra("args")
        // FragmentFactory maps the tag to a fragment, and a null result means nothing is shown.
        val fragment: Fragment? = fragmentTag?.let { FragmentFactory.createFragment(fragmentTag, args) }
        // This assignment replaces any arguments the factory set with all of the intent's extras,
        // including the tag and args themselves.
        fragment?.arguments = intent.extras
        fragment?.let { LWBaseActivity.replaceFragment(this, IdRes.fragmentContainer, it, fragmentTag) }
    }

}
