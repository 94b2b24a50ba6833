/*
 * Asks the user yes or no about a merchant's promotions and returns the choice as the activity
 * result. The caller builds the intent with getCallingIntent, and merchantName and merchantId read
 * those extras back. Only the no choice reaches MerchantPromoPresenter, through onMarCommNoClick
 * with the merchant id, before the activity finishes.
 */
package com.sylatix.labs.qkr.screen.whatsnew.promotions

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import com.sylatix.labs.qkr.QkrApplication
import com.sylatix.labs.qkr.R
import com.sylatix.labs.qkr.base.BasePresenterActivity
import com.sylatix.labs.qkr.common.utils.Constants
import com.sylatix.labs.qkr.util.Presenter

/**
 * Asks whether the user wants the merchant's promotions. Yes returns YES_CODE (the caller then
 * opens the marketing consent page); no is stored with the merchant and returns NO_CODE.
 */
class MerchantPromoActivity : BasePresenterActivity(), Presenter.View {

    private var presenter: MerchantPromoPresenter? = null

    /**
     * Read from the intent on every access; null when the extra is missing.
     */
    val merchantName: String?
        get() = intent.getStringExtra(EXTRA_MERCHANT_NAME)

    val merchantId: String?
        get() = intent.getStringExtra(EXTRA_MERCHANT_ID)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_merchant_promo)
        presenter = MerchantPromoPresenter(QkrApplication.apiLib, this)
        findViewById<TextView>(R.id.tvPromoTitle).text =
                getString(R.string.scr_home2_promo_title, merchantName ?: "")
        findViewById<Button>(R.id.btnPromoYes).setOnClickListener {
            // Yes only sets the result; nothing is sent to the server from this screen.
            setResult(Constants.YES_CODE)
            finish()
        }
        findViewById<Button>(R.id.btnPromoNo).setOnClickListener {
            // With no merchant id in the intent nothing is sent, yet NO_CODE is still returned.
            merchantId?.let { presenter?.onMarCommNoClick(it) }
            // The result is set before finish so the caller receives it in onActivityResult.
            setResult(Constants.NO_CODE)
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter?.onDestroy()
    }

    companion object {
        /**
         * Public so that callers can start this screen for a result with it and recognise the
         * answer.
         */
        const val PROMO_SCREEN_REQUEST_CODE = 4242

        private const val EXTRA_MERCHANT_NAME = "merchantName"
        private const val EXTRA_MERCHANT_ID = "merchantId"

        @JvmStatic
        fun getCallingIntent(activity: Activity?, merchantName: String, merchantId: String): Intent {
            val intent = Intent(activity, MerchantPromoActivity::class.java)
            intent.putExtra(EXTRA_MERCHANT_NAME, merchantName)
            intent.putExtra(EXTRA_MERCHANT_ID, merchantId)
            return intent
        }
    }
}
