/*
 * Shows a loyalty card with a name, an icon and a points progress bar, driven by a
 * LoyaltyPresenter that this fragment creates and forwards its lifecycle to. newInstance stores a
 * LoyaltyModel in the arguments, and onCreate reads it back and hands it to the presenter. The
 * presenter starts in onCreateView once the views are bound, and then calls back through the
 * LoyaltyContract.View methods. Progress is drawn as two weighted views over a gray rounded track,
 * with a gradient on the points view.
 */
package com.sylatix.labs.qkr.dialog.loyalty

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder

import com.ech0s7r.android.log.Logger
import com.sylatix.labs.qkr.QkrApplication
import com.sylatix.labs.qkr.R
import com.sylatix.labs.qkr.common.model.LoyaltyModel
import com.sylatix.labs.qkr.common.utils.MyImageLoader
import com.sylatix.labs.qkr.util.DialogUtils

class LoyaltyFragment : Fragment(), LoyaltyContract.View {

    @BindView(R.id.tvName)
    lateinit var tvName: TextView

    @BindView(R.id.tvPoints)
    lateinit var tvPoints: TextView

    @BindView(R.id.imgIcon)
    lateinit var imgIcon: ImageView

    @BindView(R.id.viewProgress)
    lateinit var viewProgress: View

    @BindView(R.id.viewProgressPoints)
    lateinit var viewProgressPoints: View

    @BindView(R.id.viewProgressRemaining)
    lateinit var viewProgressRemaining: View

    private var unbinder: Unbinder? = null

    private lateinit var imageLoader: MyImageLoader

    internal lateinit var presenter: LoyaltyPresenter

    internal lateinit var actionsListener: LoyaltyContract.UserActionsListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = arguments
        var loyaltyModel: LoyaltyModel? = null
        if (arguments != null && arguments.containsKey(EXTRA_LOYALTY_MODEL)) {
            // A missing key leaves the model null, and the presenter is still built with it.
            loyaltyModel = arguments.getSerializable(EXTRA_LOYALTY_MODEL) as LoyaltyModel
        }
        imageLoader = MyImageLoader
        // The presenter holds this fragment as its view, so its callbacks must only touch bound
        // views after onCreateView.
        presenter = LoyaltyPresenter(QkrApplication.getApiLib(), this, loyaltyModel)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_loyalty, container, false)
        // Binding has to run before presenter.onCreate, because the presenter may call setName,
        // setImage or setUpProgress at once.
        unbinder = ButterKnife.bind(this, view)
        presenter.onCreate()
        return view
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun onPause() {
        super.onPause()
        presenter.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The unbinder is set in onCreateView, so this relies on that method having run first.
        unbinder!!.unbind()
        presenter.onDestroy()
    }

    override fun setImage(imageUrl: String) {
        imageLoader.loadImage(activity as Context?, imageUrl, R.drawable.ic_reward_loyalty, imgIcon)
    }

    override fun setName(name: String) {
        tvName.text = name
    }

    override fun setUpProgress(points: Int, threshold: Int, color1: String?, color2: String?) {
        // For example, 30 points out of 100 shows as "30/100".
        tvPoints.text = String.format(
            "%s/%s",
            points,
            threshold
        )
        // The gray track is set first, and the bar's gradient then goes on the points view.
        setUpProgressBackground()
        setUpProgressBar(
            points,
            threshold,
            color1,
            color2
        )
    }

    override fun setUserActionsListener(actionsListener: LoyaltyContract.UserActionsListener) {
        this.actionsListener = actionsListener
    }

    private fun setUpProgressBar(
        points: Int,
        threshold: Int,
        color1: String?,
        color2: String?
    ) {
        // The two views split the row by weight: with 30 points and a threshold of 100, the points
        // view gets weight 70 and the remaining view gets weight 30.
        val layoutParamsPoints = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            (threshold - points).toFloat()
        )
        val layoutParamsRemaining = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            points.toFloat()
        )
        viewProgressPoints!!.layoutParams = layoutParamsPoints
        viewProgressRemaining!!.layoutParams = layoutParamsRemaining
        var startColor: Int
        var endColor: Int
        try {
            // If either color fails to parse, both fall back, so a valid start color is never
            // paired with a default end color.
            startColor = Color.parseColor(color1)
            endColor = Color.parseColor(color2)
        } catch (e: RuntimeException) {
            // Fall back to the default colors when a color code is missing or can't be parsed
            startColor = PROGRESS_DEFAULT_COLOR1
            endColor = PROGRESS_DEFAULT_COLOR2
            Logger.e(e)
        }
        // The gradient runs from left to right across the points view, using the same corner
        // radius as the track.
        val gd = GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT,
            intArrayOf(startColor, endColor)
        )
        gd.cornerRadius = PROGRESS_CORNER_RADIUS
        viewProgressPoints!!.background = gd
    }

    private fun setUpProgressBackground() {
        val gd = GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT,
            intArrayOf(Color.GRAY, Color.GRAY)
        )
        gd.cornerRadius = PROGRESS_CORNER_RADIUS
        viewProgress!!.background = gd
    }

    override fun showLoginDialog(username: String) {
        DialogUtils.showLoginDialog(requireActivity(), username, false, false)
    }

    companion object {

        /**
         * This key is used both to write the model in newInstance and to read it in onCreate.
         */
        private const val EXTRA_LOYALTY_MODEL = "loyaltyModel"
        private const val PROGRESS_CORNER_RADIUS = 10f
        private const val PROGRESS_DEFAULT_COLOR1 = Color.RED
        private const val PROGRESS_DEFAULT_COLOR2 = Color.YELLOW

        /**
         * The model must be Serializable to go into the arguments Bundle, which the system keeps
         * when it re-creates the fragment.
         */
        fun newInstance(loyaltyModel: LoyaltyModel): LoyaltyFragment {
            val fragment = LoyaltyFragment()
            val args = Bundle()
            args.putSerializable(EXTRA_LOYALTY_MODEL, loyaltyModel)
            fragment.arguments = args
            return fragment
        }
    }
}
