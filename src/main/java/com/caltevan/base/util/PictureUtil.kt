/*
 * Lets the user choose a gallery image or a new camera photo and hands its Uri to an
 * ITakePhotoResult. create() must run while the activity is being set up, before it starts,
 * because it registers both result launchers; until then the launch calls do nothing. The latest
 * ITakePhotoResult is kept in one field and receives whichever result arrives.
 */
package com.caltevan.base.util

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import com.caltevan.base.data.bean.ITakePhotoResult
import com.caltevan.base.data.bean.OnPermissionListener
import com.caltevan.base.data.enums.PermissionType
import java.io.File
import popup.ListPopup

class PictureUtil(var context: ComponentActivity, var permission: PermissionUtil?) {
    //相册launcher
    private var photoLauncher: ActivityResultLauncher<Intent>? = null

    //相机launcher
    private var cameraLauncher: ActivityResultLauncher<Uri>? = null

    /**
     * Holds the target of the current capture, because the TakePicture callback only reports a
     * Boolean, so success is reported with this Uri.
     */
    private var cameraUri: Uri? = null

    private var choicePopup: ListPopup? = null
    private var iTakePhotoResult: ITakePhotoResult? = null

    @SuppressLint("CheckResult", "IntentReset")
    private fun photoPermission() {
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        intent.type = "image/*"
        // This path asks for no permission; if create() has not run, the launcher is null and the
        // launch is skipped silently.
        photoLauncher?.launch(intent)
    }

    fun choicePicturePopup(purpose: String, result: ITakePhotoResult) {
        iTakePhotoResult = result
        val list = arrayListOf("相册", "相机")
        // Each call builds a new popup that replaces the earlier one, so destroy() only dismisses
        // the latest popup.
        choicePopup = ListPopup(context)
        choicePopup!!.setItems(list)
        choicePopup!!.listener = ListPopup.OnItemClickListener { _, _, position ->
            when (position) {
                0 -> {//相册
                    photoPermission()
                }

                1 -> {//相机
                    cameraPermission(purpose, result)
                }
            }
        }
        choicePopup!!.showPopup()
    }

    /**
     * Reuses one fixed name in cacheDir, so each capture overwrites the previous picture; deleting
     * and recreating the file leaves an empty file for the camera to fill.
     */
    private fun getPhotoFileUri(): Uri {
        val photoFile = File(context.cacheDir, "tmp_image_file.png")
        if (photoFile.exists()) {
            photoFile.delete()
        }
        photoFile.createNewFile()
        return FileProvider.getUriForFile(
            context, context.packageName + ".fileProvider", photoFile
        )
    }

    @SuppressLint("CheckResult")
    fun cameraPermission(purpose: String, result: ITakePhotoResult) {
        // The file is created before the permission answer, so it exists even when the permission
        // is refused.
        cameraUri = getPhotoFileUri()
        iTakePhotoResult = result
        permission?.requestPermission(
            PermissionType.CAMERA,
            "通过授权相机权限，$purpose",
            object : OnPermissionListener {
                override fun onGranted() {
                    cameraLauncher?.launch(cameraUri)
                }

                override fun onRefuse() {
                    result.takeFailure("相机权限已被您拒绝")
                }
            })
    }

    fun create() {
        photoLauncher = context.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Cancelled picks are not reported, and an OK result that carries no data passes null
            // to takeSuccess.
            if (it.resultCode == Activity.RESULT_OK) {
                iTakePhotoResult?.takeSuccess(it.data?.data)
            }
        }
        cameraLauncher = context.registerForActivityResult(ActivityResultContracts.TakePicture()) {
            if (it) {
                iTakePhotoResult?.takeSuccess(cameraUri)
            }
        }
    }

    fun destroy() {
        choicePopup?.dismiss()
    }
}
