/*
 * Lists the charities the presenter hands over and passes a tap on one back to it, then carries
 * out whichever navigation the presenter picks. onCreate binds the views and sets up the list
 * before creating CharityMerchantsPresenter with this activity as its view, and the lifecycle
 * calls are forwarded to it. The presenter installs its listener through setUserActionsListener.
 * Each row's click reaches the presenter through that listener, and the presenter answers by
 * calling one of the navigate, dialog or error methods here.
 */
package com.sylatix.labs.qkr.screen.charity.list

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.sylatix.labs.qkr.QkrApplication
import com.sylatix.labs.qkr.R
import com.sylatix.labs.qkr.base.BasePresenterActivity
import com.sylatix.labs.qkr.common.model.CardVerificationModel
import com.sylatix.labs.qkr.common.model.DiscoverMerchantModel
import com.sylatix.labs.qkr.common.utils.MyImageLoader
import com.sylatix.labs.qkr.util.DialogUtils
import com.sylatix.labs.qkr.util.Navigator

/**
 * The charities the user can give to (the featured merchants that are charities). Picking one
 * opens it the way any merchant is opened; a charity goes to its donation page.
 */
class CharityMerchantsActivity : BasePresenterActivity(), CharityMerchantsContract.View {

    @BindView(R.id.toolbar)
    lateinit var toolbar: Toolbar
    @BindView(R.id.toolbar_title)
    lateinit var toolbarTitle: TextView
    @BindView(R.id.recyclerview)
    lateinit var recyclerView: RecyclerView
    @BindView(R.id.title)
    lateinit var title: TextView
    @BindView(R.id.subTitle)
    lateinit var subTitle: TextView

    /**
     * Kept to release the bound views in onDestroy.
     */
    private var unbinder: Unbinder? = null
    private var presenter: CharityMerchantsPresenter? = null
    private var actionsListener: CharityMerchantsContract.UserActionsListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_charity_merchants)
        // Binding must come before any use of the @BindView fields above.
        unbinder = ButterKnife.bind(this)
        recyclerView.layoutManager = LinearLayoutManager(this)
        // Created last, so the views are bound and the list has its layout manager before the
        // presenter can drive them.
        presenter = CharityMerchantsPresenter(QkrApplication.apiLib, this)
        presenter?.onCreate()
    }

    override fun onResume() {
        super.onResume()
        presenter?.onResume()
    }

    override fun onPause() {
        super.onPause()
        presenter?.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        unbinder?.unbind()
        presenter?.onDestroy()
    }

    override fun setUpToolbar() {
        toolbarTitle.setText(R.string.scr_misc_charity_title)
        setSupportActionBar(toolbar)
        // The title comes from toolbarTitle, so the action bar's own title is turned off.
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(true)
            it.setDisplayShowTitleEnabled(false)
        }
    }

    override fun setupTextViews() {
        title.setText(R.string.scr_misc_charity_list_title)
        subTitle.setText(R.string.scr_misc_charity_list_subtitle)
    }

    override fun setUserActionsListener(actionsListener: CharityMerchantsContract.UserActionsListener) {
        // Until this is set, row taps do nothing because of the ?. call in onBindViewHolder.
        this.actionsListener = actionsListener
    }

    override fun showCharities(discoverMerchantModel: List<DiscoverMerchantModel>) {
        // A new adapter per call replaces the whole list.
        recyclerView.adapter = CharityAdapter(discoverMerchantModel)
    }

    override fun showFailedToOpenMerchantError(showNoProducts: Boolean?) {
        // A null flag counts as false.
        DialogUtils.showOpenMerchantError(this, showNoProducts == true)
    }

    override fun showAddCardDialog() {
        // Only the positive button acts, opening the add-card screen.
        DialogUtils.showAddCardDialog(this, getString(R.string.dialog_add_card_msg), DialogInterface.OnClickListener { _, which ->
            if (which == DialogInterface.BUTTON_POSITIVE) Navigator.navigateToAddCard(this@CharityMerchantsActivity)
        })
    }

    override fun navigateToVerifyBankStatement(cardVerificationModel: CardVerificationModel) {
        Navigator.navigateToVerifyBankStatement(this, cardVerificationModel)
    }

    override fun navigateToVerifyCard(cardId: String?) {
        Navigator.navigateToVerifyCard(this, cardId)
    }

    override fun navigateToMerchantSchoolPage() {
        Navigator.navigateToMerchantSchool(this)
    }

    override fun navigateToMerchantSeatPage() {
        Navigator.navigateToMerchantSeat(this)
    }

    override fun navigateToMerchantSeatMapPage() {
        Navigator.navigateToMerchantSeatMap(this)
    }

    override fun navigateToCharityPage() {
        Navigator.navigateToCharityPage(this)
    }

    /**
     * featureToShow may be null and is passed through as is.
     */
    override fun navigateToMerchantLandingPage(featureToShow: String?) {
        Navigator.navigateToMerchantLanding(this, featureToShow)
    }

    /**
     * Like the other navigate methods, this goes through Navigator with this activity as the
     * starting point.
     */
    override fun navigateToOAMenuPage() {
        Navigator.navigateToOAMenu(this)
    }

    /**
     * inner so rows can reach actionsListener and the activity for image loading.
     */
    private inner class CharityAdapter(private val items: List<DiscoverMerchantModel>) : RecyclerView.Adapter<CharityHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CharityHolder =
                CharityHolder(LayoutInflater.from(parent.context).inflate(R.layout.section_charity_merchant, parent, false))

        override fun onBindViewHolder(holder: CharityHolder, position: Int) {
            val model = items[position]
            holder.header.text = model.name
            MyImageLoader.loadImage(this@CharityMerchantsActivity, model.imageUrl, holder.image)
            // The model is captured at bind time, so a tap sends the merchant shown in that row.
            holder.main.setOnClickListener { actionsListener?.onFeaturedLocationClicked(model) }
        }

        override fun getItemCount(): Int = items.size
    }

    /**
     * Looks its views up once per holder, not once per bind.
     */
    private class CharityHolder(view: View) : RecyclerView.ViewHolder(view) {
        val main: View = view.findViewById(R.id.mainView)
        val image: ImageView = view.findViewById(R.id.imgItem)
        val header: TextView = view.findViewById(R.id.tvHeader)
    }

    companion object {
        /**
         * JvmStatic lets Java code call CharityMerchantsActivity.getCallingIntent directly,
         * without Companion.
         */
        @JvmStatic
        fun getCallingIntent(activity: Activity?): Intent = Intent(activity, CharityMerchantsActivity::class.java)
    }
}
