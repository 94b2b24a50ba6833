/*
 * Runs a camera preview on a SurfaceView and hands its frames, one at a time, to a background
 * HandlerThread that decodes them with ZXing until a QR code is read; the text then returns to the
 * caller as the activity result. The camera starts only once both the permission is granted and
 * the surface is valid. For that reason startCamera is tried from onResume, from the permission
 * answer and from surfaceCreated, and it ignores repeat calls. onPause and surfaceDestroyed stop
 * the camera, and onPause also ends the decode thread, which onResume creates anew.
 */
package com.sylatix.labs.qkr.screen.scan

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.Camera
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.support.v4.app.ActivityCompat
import android.support.v4.content.ContextCompat
import android.support.v7.app.AppCompatActivity
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.widget.Toast
import com.ech0s7r.android.log.Logger
import com.google.zxing.BinaryBitmap
import com.google.zxing.NotFoundException
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.ReaderException
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.integration.android.IntentIntegrator
import com.google.zxing.multi.qrcode.QRCodeMultiReader
import com.sylatix.labs.qkr.R

/**
 * The app's own QR code scanner. It answers the scan intent that [IntentIntegrator] sends (the
 * integrator is pointed at this app's package), shows the camera and decodes its preview frames
 * until a QR code is read, then returns the text as the integrator's result
 * (SCAN_RESULT / SCAN_RESULT_FORMAT), so callers read it with IntentIntegrator.parseActivityResult.
 */
class ScanQRCodeActivity : AppCompatActivity(), SurfaceHolder.Callback, Camera.PreviewCallback {

    private lateinit var surfaceView: SurfaceView
    private var camera: Camera? = null
    private var decodeThread: HandlerThread? = null
    private var decodeHandler: Handler? = null
    /**
     * Set in onPreviewFrame and cleared on the decode thread, hence volatile; while it is set, new
     * frames are dropped.
     */
    @Volatile
    private var decoding = false
    /**
     * Once set, no more frames are posted and no second result is delivered.
     */
    @Volatile
    private var done = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        surfaceView = SurfaceView(this)
        setContentView(surfaceView)
        surfaceView.holder.addCallback(this)
    }

    override fun onResume() {
        super.onResume()
        // A new thread on each resume, since onPause quits the previous one.
        decodeThread = HandlerThread("qr-decode").also {
            it.start()
            decodeHandler = Handler(it.looper)
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // The answer arrives in onRequestPermissionsResult, which starts the camera if the
            // surface is ready by then.
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), CAMERA_PERMISSION_REQUEST)
        } else if (surfaceView.holder.surface?.isValid == true) {
            startCamera(surfaceView.holder)
        }
    }

    override fun onPause() {
        // The camera stops before the decode thread quits, so no further frames are posted to it.
        stopCamera()
        decodeThread?.quitSafely()
        decodeThread = null
        decodeHandler = null
        super.onPause()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode != CAMERA_PERMISSION_REQUEST) return
        // An empty result counts as a refusal.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (surfaceView.holder.surface?.isValid == true) startCamera(surfaceView.holder)
        } else {
            // Without the camera there is nothing to scan: the caller gets a cancelled scan.
            Toast.makeText(this, R.string.scr_misc_scan_no_camera, Toast.LENGTH_LONG).show()
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            startCamera(holder)
        }
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        stopCamera()
    }

    private fun startCamera(holder: SurfaceHolder) {
        // Repeat calls from the three entry points open the camera only once.
        if (camera != null) return
        try {
            // Camera.open() gives null on a device without a back-facing camera; the screen then
            // stays open with a message and no preview.
            val opened = Camera.open() ?: run {
                Toast.makeText(this, R.string.scr_misc_scan_no_camera, Toast.LENGTH_LONG).show()
                return
            }
            camera = opened
            // This turns only the on-screen preview; the frames passed to onPreviewFrame keep the
            // sensor's orientation.
            opened.setDisplayOrientation(90)
            opened.setPreviewDisplay(holder)
            opened.setPreviewCallback(this)
            opened.startPreview()
        } catch (e: Exception) {
            // A failure while opening or starting releases whatever was opened and sets camera
            // back to null, so a later call can try again.
            Logger.e(e)
            stopCamera()
        }
    }

    private fun stopCamera() {
        camera?.let {
            // The callback is removed first, so no frame arrives during or after release.
            it.setPreviewCallback(null)
            it.stopPreview()
            it.release()
        }
        camera = null
    }

    /** Each frame is decoded on the decode thread; frames arriving meanwhile are skipped. */
    override fun onPreviewFrame(data: ByteArray?, camera: Camera?) {
        if (data == null || camera == null || decoding || done) return
        // The frame size is read from the camera's current parameters on each frame and passed
        // along with the bytes.
        val size = camera.parameters.previewSize ?: return
        val handler = decodeHandler ?: return
        // Set before posting, so frames that arrive during this decode are skipped: if a decode
        // lasts three frame intervals, the two frames in between are dropped.
        decoding = true
        val width = size.width
        val height = size.height
        handler.post {
            val text = decode(data, width, height)
            decoding = false
            // Only the decode thread sets done, so at most one text is delivered.
            if (text != null && !done) {
                done = true
                // setResult and finish run on the main thread.
                runOnUiThread { deliver(text) }
            }
        }
    }

    private fun deliver(text: String) {
        // Carries the action, extras and format name that the integrator reads back.
        val result = Intent(ACTION_SCAN)
        result.putExtra(EXTRA_SCAN_RESULT, text)
        result.putExtra(EXTRA_SCAN_RESULT_FORMAT, FORMAT_QR_CODE)
        setResult(Activity.RESULT_OK, result)
        finish()
    }

    companion object {
        /** The action, result extras and format name the ZXing integrator sends and reads. */
        const val ACTION_SCAN = "com.google.zxing.client.android.SCAN"
        const val EXTRA_SCAN_RESULT = "SCAN_RESULT"
        const val EXTRA_SCAN_RESULT_FORMAT = "SCAN_RESULT_FORMAT"
        const val FORMAT_QR_CODE = "QR_CODE"
        private const val CAMERA_PERMISSION_REQUEST = 4711

        /**
         * An integrator whose scan intent is answered by this screen: initiateScan() starts it
         * for a QR code, and the result comes back to the activity under IntentIntegrator.REQUEST_CODE.
         */
        @JvmStatic
        fun getCallingIntent(activity: Activity): QrScan {
            val integrator = IntentIntegrator(activity)
            // Limits the scan intent to this app's package, so this activity answers it instead of
            // another scanner.
            integrator.setSingleTargetApplication(activity.packageName)
            return QrScan(integrator)
        }

        /**
         * Reads a QR code in a luminance (Y) frame of the given size, as the camera delivers it
         * (NV21: the first width*height bytes). Null when there is none. The multi-code reader
         * tries each likely trio of finder patterns: the single-code one takes the three of most
         * alike module size, and a finder-like run among a code's data can displace a true one.
         */
        @JvmStatic
        fun decode(frame: ByteArray, width: Int, height: Int): String? {
            // A frame shorter than width*height bytes cannot hold the luminance plane; a 640 x 480
            // preview needs at least 307200 bytes, while an NV21 frame of that size carries
            // 460800.
            if (frame.size < width * height) return null
            return try {
                // The crop covers the whole frame from the top-left corner, and the final false
                // leaves it unmirrored.
                val source = PlanarYUVLuminanceSource(frame, width, height, 0, 0, width, height, false)
                // Only the first decoded code's text is returned.
                QRCodeMultiReader().decodeMultiple(BinaryBitmap(HybridBinarizer(source)))[0].text
            } catch (e: NotFoundException) {
                null
            } catch (e: ReaderException) {
                null
            }
        }
    }

    /** What [getCallingIntent] gives its caller: starts the QR scan. */
    class QrScan(private val integrator: IntentIntegrator) {
        fun initiateScan() {
            // Asks for QR codes only, matching the single format this activity reports.
            integrator.initiateScan(IntentIntegrator.QR_CODE_TYPES)
        }
    }
}
