/*
 * Fills a collapsing toolbar header with a merchant's name, location, logo, cover image and
 * open/closed status, and switches between a full header and a compact toolbar title. ButterKnife
 * binds the child views in onFinishInflate, so the other methods must run only after inflation
 * finishes. setUpMerchant writes the text and images, and setupOpenCloseView writes the status
 * badge and the second subheader. showContents reads the badge's text to decide whether to show
 * it, so its result depends on what setupOpenCloseView last wrote.
 */
package com.sylatix.labs.qkr.screen.merchant.header

import android.content.Context
import android.support.design.widget.CollapsingToolbarLayout
import android.support.v4.app.FragmentActivity
import android.support.v4.content.ContextCompat
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import com.sylatix.labs.qkr.R
import com.sylatix.labs.qkr.common.model.MerchantHeaderModel
import com.sylatix.labs.qkr.common.utils.MyImageLoader
import com.sylatix.labs.qkr.common.utils.StringUtils
import com.sylatix.labs.qkr.util.DialogUtils

class MerchantHeaderView : CollapsingToolbarLayout, MerchantHeaderContract.View {

    @BindView(R.id.img_cover)
    lateinit var imgCover: ImageView

    @BindView(R.id.img_logo)
    lateinit var imgLogo: ImageView

    @BindView(R.id.tv_header)
    lateinit var tvHeader: TextView

    @BindView(R.id.tv_sub_header_1)
    lateinit var tvSubHeader1: TextView

    @BindView(R.id.tv_sub_header_2)
    lateinit var tvSubHeader2: TextView

    @BindView(R.id.open_state)
    lateinit var openState: TextView

    @BindView(R.id.toolbar_title)
    lateinit var toolbarTitle: TextView

    @BindView(R.id.toolbar_subtitle)
    lateinit var toolbarSubtitle: TextView

    private val imageLoader = MyImageLoader

    private var headerActionsListener: MerchantHeaderContract.UserActionsListener? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Child views exist only once inflation ends, so binding happens here; touching a lateinit
     * field before this throws.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        ButterKnife.bind(this)
    }

    /**
     * Name and location go to both the toolbar pair and the header pair, so whichever pair is
     * visible shows the same values.
     */
    override fun setUpMerchant(merchantHeaderModel: MerchantHeaderModel) {
        toolbarTitle.text = merchantHeaderModel.name
        toolbarSubtitle.text = merchantHeaderModel.location
        tvHeader.text = merchantHeaderModel.name
        tvSubHeader1.text = merchantHeaderModel.location

        // Only the logo gets a placeholder drawable; the cover load passes none.
        imageLoader.loadImage(context, merchantHeaderModel.logoImgUrl, ContextCompat.getDrawable(context, R.drawable.ic_placeholder_img), imgLogo)
        imageLoader.loadImage(context, merchantHeaderModel.coverImgUrl, imgCover)
    }

    override fun showLoginDialog(username: String) {
        // The dialog helper needs a FragmentActivity; with any other context nothing is shown and
        // the call is silently dropped.
        if (context is FragmentActivity) {
            DialogUtils.showLoginDialog(context as FragmentActivity, username, false, false)
        }
    }

    override fun showContents() {
        tvHeader.visibility = View.VISIBLE
        tvSubHeader1.visibility = View.VISIBLE
        tvSubHeader2.visibility = View.VISIBLE
        imgLogo.visibility = View.VISIBLE
        // INVISIBLE rather than GONE keeps the toolbar titles' layout space while they are hidden.
        toolbarTitle.visibility = View.INVISIBLE
        toolbarSubtitle.visibility = View.INVISIBLE
        // The open/closed badge is only shown once it has some text
        openState.visibility = if (openState.text.isNotEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * The reverse of showContents: header texts and logo collapse out of layout, toolbar titles
     * appear, and the badge is always hidden.
     */
    override fun hideContents() {
        tvHeader.visibility = View.GONE
        tvSubHeader1.visibility = View.GONE
        tvSubHeader2.visibility = View.GONE
        imgLogo.visibility = View.GONE
        toolbarTitle.visibility = View.VISIBLE
        toolbarSubtitle.visibility = View.VISIBLE
        openState.visibility = View.GONE
    }

    /**
     * Keeps the listener in a field.
     */
    override fun setUserActionsListener(actionsListener: MerchantHeaderContract.UserActionsListener) {
        headerActionsListener = actionsListener
    }

    override fun dismissProgress() {
        super.dismissProgress()
    }

    /**
     * Example: isOpen true with closeTimeStamp "22:00" gives a green "open now" badge and
     * closes_at formatted with "22:00". If the timestamp the current state needs is empty, the
     * badge is hidden and the category is shown instead.
     */
    override fun setupOpenCloseView(merchantHeaderModel: MerchantHeaderModel) {
        if (merchantHeaderModel.isOpen && !StringUtils.isEmpty(merchantHeaderModel.closeTimeStamp)) {
            openState.visibility = View.VISIBLE
            openState.setText(R.string.open_now)
            openState.background = ContextCompat.getDrawable(context, R.drawable.open_green_bg)
            tvSubHeader2.text = context.getString(R.string.closes_at, merchantHeaderModel.closeTimeStamp)
        } else if (!merchantHeaderModel.isOpen && !StringUtils.isEmpty(merchantHeaderModel.openTimeStamp)) {
            openState.visibility = View.VISIBLE
            openState.setText(R.string.closed)
            openState.background = ContextCompat.getDrawable(context, R.drawable.closed_red_bg)
            tvSubHeader2.text = context.getString(R.string.opens_at, merchantHeaderModel.openTimeStamp)
        } else {
            openState.visibility = View.GONE
            tvSubHeader2.text = merchantHeaderModel.category
        }
    }
}
