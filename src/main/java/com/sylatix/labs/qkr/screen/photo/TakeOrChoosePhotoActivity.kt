/*
 * Base activity that lets a subclass show a photo taken with the camera or picked from the
 * gallery, offered through a context menu. A menu choice first checks runtime permissions; if any
 * are missing it requests them, and onRequestPermissionsResult repeats the same launch once the
 * first result is granted. The picture comes back through onActivityResult, which decodes it
 * through BitMapUtils, keeps it in cameraImage and hands it to the subclass's setPhoto. The camera
 * URI is stored at launch and read back when the result arrives. cameraImage is also written to
 * the instance state and given to setPhoto again on restore.
 */
package com.sylatix.labs.qkr.screen.photo

import android.Manifest.permission
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.support.v4.app.ActivityCompat
import android.support.v4.content.ContextCompat
import android.view.ContextMenu
import android.view.MenuItem
import android.view.View
import com.sylatix.labs.qkr.R
import com.sylatix.labs.qkr.base.BasePresenterActivity
import com.sylatix.labs.qkr.util.AppUtils
import com.sylatix.labs.qkr.util.BitMapUtils

abstract class TakeOrChoosePhotoActivity : BasePresenterActivity() {

    /**
     * Last photo shown; saved under "imageFromCamera" so it survives activity recreation.
     */
    private var cameraImage: Bitmap? = null

    /**
     * Set when the camera is launched and read in onActivityResult; it is private and not saved,
     * so after recreation only the bitmap in cameraImage is kept.
     */
    private var mImageCaptureUri: Uri? = null

    /**
     * While false, the delete entry is removed from the context menu; it is not changed anywhere
     * in this class.
     */
    protected var photoUpdated = false

    override fun onCreateContextMenu(menu: ContextMenu, v: View, menuInfo: ContextMenu.ContextMenuInfo?) {
        super.onCreateContextMenu(menu, v, menuInfo)
        menuInflater.inflate(R.menu.camera_menu, menu)
        // The delete option is shown only once a photo has been set.
        if (!photoUpdated) {
            val item = menu.findItem(R.id.menu_profile_delete)
            menu.removeItem(item.itemId)
        }
    }

    override fun onContextItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_profile_camera) {
            // The camera path needs both CAMERA and WRITE_EXTERNAL_STORAGE; if either is missing,
            // both are requested together under one request code.
            if (ContextCompat.checkSelfPermission(this, permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this, permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
            ) {
                mImageCaptureUri = AppUtils.takePhotoFromCamera(this, CAPTURE_IMAGE_REQUEST_CODE)
            } else {
                ActivityCompat.requestPermissions(
                    this@TakeOrChoosePhotoActivity,
                    arrayOf(permission.CAMERA, permission.WRITE_EXTERNAL_STORAGE),
                    CAMERA_PERMISSION_REQUEST_CODE
                )
            }
        } else if (item.itemId == R.id.menu_profile_gallery) {
            // The gallery path needs only READ_EXTERNAL_STORAGE.
            if (ContextCompat.checkSelfPermission(this, permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                AppUtils.takePhotoFromGallery(this, CAPTURE_GALLERY_REQUEST_CODE)
            } else {
                ActivityCompat.requestPermissions(
                    this@TakeOrChoosePhotoActivity,
                    arrayOf<String>(permission.READ_EXTERNAL_STORAGE),
                    GALLERY_PERMISSION_REQUEST_CODE
                )
            }
        } else if (item.itemId == R.id.menu_profile_delete) {
            deletePhoto()
        } else {
            // Items not handled here go to the superclass; handled ones return true to consume the
            // click.
            return super.onContextItemSelected(item)
        }
        return true
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putParcelable("imageFromCamera", cameraImage)
        super.onSaveInstanceState(outState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Only a non-null saved bitmap is restored, so setPhoto is not called with null from here.
        savedInstanceState.getParcelable<Parcelable>("imageFromCamera")?.let {
            cameraImage = it as Bitmap
            setPhoto(cameraImage)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        // Cancelled or failed results are ignored and the current photo stays unchanged.
        if (resultCode == Activity.RESULT_OK) {

            if (requestCode == CAPTURE_GALLERY_REQUEST_CODE) {
                mImageCaptureUri = data!!.data
                if (mImageCaptureUri != null) {
                    // The picked URI is decoded into a bitmap and shown at once.
                    cameraImage = BitMapUtils.handleSamplingAndRotationBitmap(this, mImageCaptureUri!!)
                    setPhoto(cameraImage)
                }
            }
            // Camera results have three paths: a URI from the intent or from launch, a bitmap in
            // the "data" extra, or no extras at all.
            if (requestCode == CAPTURE_IMAGE_REQUEST_CODE) {
                if (data != null && data.extras != null) {
                    // A URI in data.data replaces the one stored at launch; with neither URI, the
                    // bitmap in the "data" extra is used instead.
                    mImageCaptureUri = data.data ?: mImageCaptureUri
                    if (mImageCaptureUri != null) {
                        cameraImage = BitMapUtils.handleSamplingAndRotationBitmap(this, mImageCaptureUri!!)
                        setPhoto(cameraImage)
                    } else if (data.extras!!.containsKey("data")) {
                        cameraImage = data.extras!!["data"] as Bitmap
                        if (cameraImage != null) {
                            if (mImageCaptureUri != null) {
                                cameraImage = BitMapUtils.handleSamplingAndRotationBitmap(this, mImageCaptureUri!!)
                            }
                            setPhoto(cameraImage)
                        }
                    }
                } else {
                    // Without data or extras, the URI stored at launch is decoded; if it is null,
                    // setPhoto gets the previous cameraImage, which may be null.
                    if (mImageCaptureUri != null) {
                        cameraImage = BitMapUtils.handleSamplingAndRotationBitmap(this, mImageCaptureUri!!)
                    }
                    setPhoto(cameraImage)
                }
                if (mImageCaptureUri != null) {
                    // 3 = read and write URI permission flags
                    revokeUriPermission(mImageCaptureUri, 3)
                }
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == CAMERA_PERMISSION_REQUEST_CODE) {
            // Only the first grant result is checked; on a grant the same launch as the menu item
            // is repeated.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                mImageCaptureUri = AppUtils.takePhotoFromCamera(this, CAPTURE_IMAGE_REQUEST_CODE)
            }

        } else if (requestCode == GALLERY_PERMISSION_REQUEST_CODE) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                AppUtils.takePhotoFromGallery(this, CAPTURE_GALLERY_REQUEST_CODE)
            }
        }
    }

    /**
     * Called with each newly obtained bitmap or a restored one.
     */
    protected abstract fun setPhoto(photo: Bitmap?)

    /**
     * Called when the delete entry is chosen.
     */
    protected abstract fun deletePhoto()

    companion object {
        // The capture codes are public so subclasses can recognise these results; the permission
        // codes are private and differ from them.
        val CAPTURE_IMAGE_REQUEST_CODE = 100

        val CAPTURE_GALLERY_REQUEST_CODE = 200

        private val CAMERA_PERMISSION_REQUEST_CODE = 6690

        private val GALLERY_PERMISSION_REQUEST_CODE = 6691
    }
}
