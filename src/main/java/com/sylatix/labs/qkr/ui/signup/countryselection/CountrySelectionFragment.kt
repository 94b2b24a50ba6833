/*
 * Lets the user pick a country during sign-up and hands the choice to the SignUpViewModel owned by
 * the hosting SignUpActivity. onCreateView binds the layout and takes the activity's view model,
 * and it must run before onActivityCreated subscribes to that model. Handlers from both observed
 * events store the chosen country and pop the back stack, which leaves this screen.
 */
package com.sylatix.labs.qkr.ui.signup.countryselection

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.sylatix.labs.qkr.common.utils.MyImageLoader
import com.sylatix.labs.qkr.ui.R
import com.sylatix.labs.qkr.ui.databinding.FragmentCountrySelectionBinding
import com.sylatix.labs.qkr.ui.signup.SignUpActivity
import com.sylatix.labs.qkr.ui.utils.ext.observe
import com.sylatix.labs.qkr.viewmodel.signup.SignUpViewModel
import com.sylatix.labs.qkr.widget.SafeLinearLayoutManager

class CountrySelectionFragment : Fragment() {
    private var viewData: FragmentCountrySelectionBinding? = null
    /**
     * Set from the binding in onCreateView, so it has to be assigned before setupUI runs in
     * onActivityCreated.
     */
    private lateinit var vm: SignUpViewModel

    private val imageLoader = MyImageLoader

    companion object {
        fun newInstance(): CountrySelectionFragment {
            return CountrySelectionFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_country_selection, container, false)
        viewData = DataBindingUtil.bind(view)
        // The view model is shared with the hosting sign-up activity
        viewData?.let {
            // This cast requires a SignUpActivity host; any other activity throws
            // ClassCastException.
            it.viewModel = (activity as SignUpActivity).viewModel
            vm = it.viewModel as SignUpViewModel
        }
        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupUI()
    }

    private fun setupUI() {
        (activity as SignUpActivity).setToolbarTitle(getString(R.string.select_country))
        subscribeToViewModel(vm)
    }

    private fun subscribeToViewModel(viewModel: SignUpViewModel) {

        // The current country is shown at the top of the screen, and tapping it confirms that same
        // country (passing true) and goes back to the previous screen.
        observe(viewModel.countrySelectedEvent, this) { country ->
            view!!.findViewById<TextView>(R.id.country_name).text = country.name

            view!!.findViewById<TextView>(R.id.country_name).setOnClickListener {
                vm.setSelectedCountry(country, true)
                activity?.let { it.supportFragmentManager.popBackStack() }
            }

            val flagImageView = view!!.findViewById<ImageView>(R.id.flag_image)
            imageLoader.loadImage(context, country.imageUrl, R.drawable.ic_flag_default, flagImageView)
        }

        // Each list delivery builds a new layout manager and adapter, so a new list fully replaces
        // the old one; choosing a row does the same as tapping the header.
        observe(viewModel.countriesSucceededEvent, this) { countries ->
            view!!.findViewById<RecyclerView>(R.id.countries_list).layoutManager = SafeLinearLayoutManager(requireContext())
            view!!.findViewById<RecyclerView>(R.id.countries_list).adapter = CountriesAdapter(countries,
                    { country ->
                        vm.setSelectedCountry(country, true)
                        activity?.let { it.supportFragmentManager.popBackStack() }
                    })
        }
    }
}
