/*
 * Lets the parent draw a signature and returns it to the caller as a Base64 PNG. Done is enabled
 * only after the pad reports a stroke, and clear disables it again. The home button returns
 * RESULT_CANCELED with no data. The form and school names in the toolbar come from the extras that
 * getCallingIntent sets.
 */
package com.sylatix.labs.qkr.screen.merchant.school.forms.detail.sign

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.support.v7.widget.Toolbar
import android.util.Base64
import android.view.MenuItem
import android.widget.Button
import android.widget.TextView
import com.sylatix.labs.qkr.R
import com.sylatix.labs.qkr.common.utils.Constants
import com.sylatix.labs.qkr.ui.common.BaseActivity
import java.io.ByteArrayOutputStream

/**
 * The parent signs a school form: the signature pad, clear and done. Done hands the signature
 * back (RESULT_OK, Constants.INTENT_EXTRA_SIGNATURE: the PNG in Base64) to the form screen.
 */
class CaptureSignatureActivity : BaseActivity() {

    private lateinit var signatureView: SignatureView
    private lateinit var btnDone: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_capture_signature)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowTitleEnabled(false)
        }
        findViewById<TextView>(R.id.toolbarTitle).text = intent.getStringExtra(Constants.INTENT_EXTRA_FORM_NAME)
        findViewById<TextView>(R.id.toolbar_subtitle).text = intent.getStringExtra(Constants.INTENT_EXTRA_MERCHANT_NAME)

        signatureView = findViewById(R.id.signature_view)
        btnDone = findViewById(R.id.btn_done)
        // Done stays off until the pad reports signing, so an untouched pad cannot be returned.
        btnDone.isEnabled = false
        signatureView.onSignedListener = { btnDone.isEnabled = true }

        findViewById<Button>(R.id.btn_clear).setOnClickListener {
            signatureView.clear()
            btnDone.isEnabled = false
        }
        btnDone.setOnClickListener { onDoneClick() }
    }

    private fun onDoneClick() {
        // A second check on the pad itself: when it is empty, nothing is returned and the screen
        // stays open.
        if (signatureView.isEmpty) {
            return
        }
        val out = ByteArrayOutputStream()
        signatureView.getSignatureBitmap().compress(Bitmap.CompressFormat.PNG, 100, out)
        val data = Intent()
        // NO_WRAP keeps the Base64 text on a single line, with no line breaks.
        data.putExtra(Constants.INTENT_EXTRA_SIGNATURE, Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP))
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the home button is handled here; other items go to the base class.
        if (item.itemId == android.R.id.home) {
            setResult(Activity.RESULT_CANCELED)
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        /**
         * Both names are shown only in this screen's toolbar.
         */
        fun getCallingIntent(activity: Activity, merchantName: String, formName: String): Intent {
            val intent = Intent(activity, CaptureSignatureActivity::class.java)
            intent.putExtra(Constants.INTENT_EXTRA_MERCHANT_NAME, merchantName)
            intent.putExtra(Constants.INTENT_EXTRA_FORM_NAME, formName)
            return intent
        }
    }
}
