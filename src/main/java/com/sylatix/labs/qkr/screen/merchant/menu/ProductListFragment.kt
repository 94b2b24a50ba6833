/*
 * Hosts one tab of product rows. The arguments set by newInstance choose the category and the
 * presenter: order-at-table, school, or order-ahead by default. That presenter is also the
 * adapter's listener, and the fragment forwards its lifecycle to it. The presenter answers through
 * loadProducts and the navigate methods, which read the product group from the opened merchant and
 * open its screen, with a transition from the tapped row when one is available.
 */
package com.sylatix.labs.qkr.screen.merchant.menu

import android.os.Bundle
import android.support.v4.app.ActivityOptionsCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sylatix.labs.qkr.QkrApplication
import com.sylatix.labs.qkr.R
import com.sylatix.labs.qkr.base.BaseFragment
import com.sylatix.labs.qkr.common.model.OAMenuProductModel
import com.sylatix.labs.qkr.common.service.repository.OpenedMerchant
import com.sylatix.labs.qkr.screen.merchant.adapter.ProductAdapter
import com.sylatix.labs.qkr.util.Navigator

/**
 * One tab of a menu: the products of a category (or the favourites) in a list. Which presenter
 * runs it follows the menu's kind of order (KIND_*).
 */
class ProductListFragment : BaseFragment(), ProductListContract.View {

    /**
     * Created in onViewCreated and dropped in onDestroyView, so resume and pause calls while there
     * is no view reach nothing.
     */
    private var presenter: ProductListPresenter? = null
    /**
     * Kept when the presenter hands it over; the adapter is given the presenter directly instead.
     */
    private var actionsListener: ProductListContract.UserActionsListener? = null
    private var adapter: ProductAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_product_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing category becomes an empty string; a kind that is neither table nor school, or
        // none at all, gets the order-ahead presenter.
        val category = arguments?.getString(ARG_CATEGORY) ?: ""
        val qkrLib = QkrApplication.apiLib
        val listPresenter = when (arguments?.getString(ARG_KIND)) {
            KIND_ORDER_AT_TABLE -> OATProductListPresenter(qkrLib, this, category)
            KIND_SCHOOL -> SchoolProductListPresenter(qkrLib, this, category)
            else -> OAProductListPresenter(qkrLib, this, category)
        }
        presenter = listPresenter
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(context)
        val productAdapter = ProductAdapter(requireContext(), listPresenter)
        adapter = productAdapter
        recyclerView.adapter = productAdapter
        // onCreate comes last because the presenter may call loadProducts from it, and products
        // sent before the adapter exists would be dropped by the adapter?. calls.
        listPresenter.onCreate()
    }

    override fun onResume() {
        super.onResume()
        presenter?.onResume()
    }

    override fun onPause() {
        super.onPause()
        presenter?.onPause()
    }

    override fun onDestroyView() {
        // The presenter ends with the view, not the fragment; a recreated view builds a new one.
        presenter?.onDestroy()
        presenter = null
        super.onDestroyView()
    }

    override fun setUserActionsListener(actionsListener: ProductListContract.UserActionsListener) {
        this.actionsListener = actionsListener
    }

    override fun loadProducts(oaMenuProductModelList: List<OAMenuProductModel>) {
        // The whole list is replaced and every row is redrawn.
        adapter?.setOaMenuProductModelList(oaMenuProductModelList)
        adapter?.notifyDataSetChanged()
    }

    override fun finishActivity() {
        // When the fragment is detached, activity is null and nothing happens.
        activity?.finish()
    }

    /** The transition from the tapped row's image and name, when a row was tapped. */
    private fun transitionOptions(): ActivityOptionsCompat? {
        // Null when the fragment is detached or no row has been tapped yet; the navigate methods
        // then use the call without a transition.
        val activity = activity ?: return null
        val animateViewHolder = adapter?.animateViewHolder ?: return null
        return ActivityOptionsCompat.makeSceneTransitionAnimation(activity,
                animateViewHolder.productImageView, animateViewHolder.productNameView)
    }

    override fun navigateToProduct(openedMerchant: OpenedMerchant) {
        // Without a merchant or a product group, nothing opens and no message shows.
        val merchant = openedMerchant.merchant ?: return
        val productGroup = openedMerchant.openedMenu?.productGroup ?: return
        // Uses locatedScanId first, then scanID, then an empty string; a group with only scanID
        // "S1", for example, sends "S1".
        val locatedScanId = productGroup.locatedScanId ?: productGroup.scanID ?: ""
        val options = transitionOptions()
        if (options != null) {
            Navigator.navigateToOAProduct(activity, options, merchant.merchantId ?: "", merchant.merchantName ?: "",
                    productGroup.prodGroupId ?: "", locatedScanId)
        } else {
            Navigator.navigateToOAProduct(activity, merchant.merchantId ?: "", merchant.merchantName ?: "",
                    productGroup.prodGroupId ?: "", locatedScanId)
        }
    }

    override fun navigateToPAT(openedMerchant: OpenedMerchant) {
        val merchant = openedMerchant.merchant ?: return
        // The location comes from the product group first and from the merchant second; with
        // neither, nothing opens.
        val merchantLocId = openedMerchant.openedMenu?.productGroup?.merchantLocId ?: merchant.merchantLocId ?: return
        val options = transitionOptions()
        if (options != null) {
            Navigator.navigateToOATProduct(activity, options, merchant.merchantName ?: "", merchantLocId)
        } else {
            Navigator.navigateToOATProduct(activity, merchant.merchantName ?: "", merchantLocId)
        }
    }

    override fun navigateToProductPageSchools(openedMerchant: OpenedMerchant, beneficiaryId: String?, date: String?) {
        // beneficiaryId and date go to the school product page unchanged, even when null.
        val merchant = openedMerchant.merchant ?: return
        val productGroup = openedMerchant.openedMenu?.productGroup ?: return
        val locatedScanId = productGroup.locatedScanId ?: productGroup.scanID ?: ""
        val options = transitionOptions()
        if (options != null) {
            Navigator.navigateToSchoolProductPage(activity, options, merchant.merchantId ?: "", merchant.merchantName ?: "",
                    productGroup.prodGroupId ?: "", locatedScanId, beneficiaryId, date)
        } else {
            Navigator.navigateToSchoolProductPage(activity, merchant.merchantId ?: "", merchant.merchantName ?: "",
                    productGroup.prodGroupId ?: "", locatedScanId, beneficiaryId, date)
        }
    }

    companion object {
        /**
         * Values for newInstance's kind. onViewCreated matches only the table and school values,
         * so every other value also runs as order-ahead.
         */
        const val KIND_ORDER_AHEAD = "orderAhead"
        const val KIND_ORDER_AT_TABLE = "orderAtTable"
        const val KIND_SCHOOL = "school"

        private const val ARG_CATEGORY = "category"
        private const val ARG_KIND = "kind"

        /**
         * Category and kind go into the arguments Bundle so they survive the system recreating the
         * fragment.
         */
        fun newInstance(category: String, kind: String): ProductListFragment {
            val fragment = ProductListFragment()
            val arguments = Bundle()
            arguments.putString(ARG_CATEGORY, category)
            arguments.putString(ARG_KIND, kind)
            fragment.arguments = arguments
            return fragment
        }
    }
}
