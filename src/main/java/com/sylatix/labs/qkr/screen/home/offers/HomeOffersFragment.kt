package com.sylatix.labs.qkr.screen.home.offers

import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import butterknife.ButterKnife
import butterknife.Unbinder

import com.sylatix.labs.qkr.QkrApplication
import com.sylatix.labs.qkr.R
import com.sylatix.labs.qkr.api.response.GetCreditSummaryForUserResponse
import com.sylatix.labs.qkr.base.BaseFragment
import com.sylatix.labs.qkr.common.model.CouponModel
import com.sylatix.labs.qkr.common.model.MyCreditOfferModel
import com.sylatix.labs.qkr.common.utils.MyImageLoader
import com.sylatix.labs.qkr.model.mapper.CouponModelUIMapper
import com.sylatix.labs.qkr.screen.wallet.UIMapperMyCredit
import com.sylatix.labs.qkr.util.BusProvider
import com.sylatix.labs.qkr.util.Navigator

/**
 * Offers tab: the unused credits, the refer-a-friend perk when the user has one, and the saved
 * coupons, each under its title. Pull to refresh asks for all three again.
 */
class HomeOffersFragment : BaseFragment(), HomeOffersContract.View, SwipeRefreshLayout.OnRefreshListener {

    lateinit var recyclerView: RecyclerView
    lateinit var swipeLayout: SwipeRefreshLayout

    private var unbinder: Unbinder? = null
    private var presenter: HomeOffersPresenter? = null
    private var actionsListener: HomeOffersContract.UserActionsListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_home_offers, container, false)
        unbinder = ButterKnife.bind(this, view)
        recyclerView.layoutManager = LinearLayoutManager(context)
        swipeLayout.setOnRefreshListener(this)
        presenter = HomeOffersPresenter(QkrApplication.apiLib, this)
        presenter!!.onCreate()
        return view
    }

    override fun onResume() {
        super.onResume()
        presenter?.onResume()
    }

    override fun onPause() {
        presenter?.onPause()
        super.onPause()
    }

    override fun onDestroyView() {
        presenter?.onDestroy()
        presenter = null
        unbinder?.unbind()
        unbinder = null
        super.onDestroyView()
    }

    override fun onRefresh() {
        actionsListener?.onRefreshTab()
    }

    override fun setUserActionsListener(actionsListener: HomeOffersContract.UserActionsListener) {
        this.actionsListener = actionsListener
    }

    override fun buildSectionAdapter(creditSummary: GetCreditSummaryForUserResponse, hasMgmPerk: Boolean) {
        val context = context ?: return
        swipeLayout.isRefreshing = false
        val rows = ArrayList<Row>()

        val credits = UIMapperMyCredit.INSTANCE.getUnused(context, creditSummary)
        if (credits.isNotEmpty()) {
            rows.add(Row.Title(getString(R.string.scr_home_offers_credits)))
            credits.forEach { rows.add(Row.Credit(it)) }
        }
        if (hasMgmPerk) {
            rows.add(Row.Title(getString(R.string.scr_home_offers_perks)))
            rows.add(Row.ReferFriends)
        }
        val coupons = QkrApplication.apiLib.couponList
        if (coupons != null && coupons.isNotEmpty()) {
            rows.add(Row.Title(getString(R.string.scr_home_offers_coupons)))
            CouponModelUIMapper.INSTANCE.transform(coupons).forEach { rows.add(Row.Coupon(it)) }
        }
        if (rows.isEmpty()) {
            rows.add(Row.Title(getString(R.string.scr_home_offers_none)))
        }
        recyclerView.adapter = OffersAdapter(rows)
    }

    override fun navigateToCreditDetails(model: MyCreditOfferModel) {
        Navigator.navigateToCreditDetails(activity, model)
    }

    /** One line of the list. */
    private sealed class Row {
        class Title(val text: String) : Row()
        class Credit(val model: MyCreditOfferModel) : Row()
        class Coupon(val model: CouponModel) : Row()
        object ReferFriends : Row()
    }

    private inner class OffersAdapter(private val rows: List<Row>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun getItemCount(): Int = rows.size

        override fun getItemViewType(position: Int): Int = if (rows[position] is Row.Title) TYPE_TITLE else TYPE_OFFER

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return if (viewType == TYPE_TITLE) {
                object : RecyclerView.ViewHolder(inflater.inflate(R.layout.section_title_default, parent, false)) {}
            } else {
                OfferItemViewHolder(inflater.inflate(R.layout.item_home_offer, parent, false))
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val row = rows[position]
            when (row) {
                is Row.Title -> holder.itemView.findViewById<TextView>(R.id.tvTitle).text = row.text
                is Row.Credit -> bindOffer(holder as OfferItemViewHolder, row.model.title,
                        row.model.currency + row.model.amount, null, row.model.iconUrl) {
                    // The presenter opens the credit's details from the bus, as the credit
                    // views elsewhere do.
                    showProgress()
                    BusProvider.getEventBus().post(row.model)
                }
                is Row.Coupon -> bindOffer(holder as OfferItemViewHolder, row.model.name, row.model.merchantName,
                        row.model.expiryDateFormatted, row.model.thumbnailImageUrl) {
                    QkrApplication.apiLib.couponList?.firstOrNull { it.couponId == row.model.couponId }
                            ?.let { QkrApplication.apiLib.setOpenedCoupon(it) }
                    Navigator.navigateToSingleCouponFromOffers(activity, row.model, false)
                }
                Row.ReferFriends -> bindOffer(holder as OfferItemViewHolder, getString(R.string.scr_home_offers_refer),
                        getString(R.string.scr_home_offers_refer_sub), null, null) {
                    Navigator.navigateToShareCodePage(activity, false, REQUEST_CODE_SHARE)
                }
            }
        }

        private fun bindOffer(holder: OfferItemViewHolder, header: String?, sub: String?, expire: String?,
                              imageUrl: String?, onClick: () -> Unit) {
            holder.tvHeader.text = header
            holder.tvSubHeader1.text = sub
            holder.tvExpire.text = expire
            holder.tvExpire.visibility = if (expire == null) View.GONE else View.VISIBLE
            MyImageLoader.loadImage(holder.itemView.context, imageUrl,
                    ContextCompat.getDrawable(holder.itemView.context, R.drawable.ic_placeholder_img), holder.imgItem)
            holder.mainView.setOnClickListener { onClick() }
        }
    }

    companion object {
        private const val TYPE_TITLE = 0
        private const val TYPE_OFFER = 1
        private const val REQUEST_CODE_SHARE = 2200
    }
}
