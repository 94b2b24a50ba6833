/*
 * Shows a bottom sheet that lists the user's cards and reports which one is tapped. newInstance
 * puts the card list, a masterpass flag and the currently selected card id into the fragment's
 * arguments. onCreate reads them back, and onCreateView binds the list and fills it through
 * CardAdapter. Each row shows the card alias in bold, then the last four digits, and a selection
 * icon on the row whose id matches the selected id. A tap posts a CardSelectedEvent on the shared
 * event bus and closes the sheet.
 */
package com.sylatix.labs.qkr.dialog

import android.graphics.Typeface
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.flipboard.bottomsheet.commons.BottomSheetFragment
import com.sylatix.labs.qkr.R
import com.sylatix.labs.qkr.common.event.CardSelectedEvent
import com.sylatix.labs.qkr.common.model.CardModel
import com.sylatix.labs.qkr.util.BusProvider
import com.sylatix.labs.qkr.widget.SafeLinearLayoutManager
import java.io.Serializable

class CardSelectionDialogFragment : BottomSheetFragment() {

    /**
     * onCreateView reads this, so it must be set first. newInstance always stores the EXTRA_CARDS
     * key that sets it.
     */
    private lateinit var cardModels: List<CardModel>

    private var isMasterPass: Boolean = false
    private var selectedCardId: String? = null

    @BindView(R.id.list)
    lateinit var list: RecyclerView

    private var unbinder: Unbinder? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments

        args?.let {
            if (it.containsKey(EXTRA_CARDS)) {
                // The unchecked cast expects the List that newInstance stored under this key.
                cardModels = it.getSerializable(EXTRA_CARDS) as List<CardModel>
            }
            if (it.containsKey(EXTRA_IS_MASTERPASS)) {
                isMasterPass = it.getBoolean(EXTRA_IS_MASTERPASS, false)
            }
            if (it.containsKey(EXTRA_CARD_ID)) {
                selectedCardId = it.getString(EXTRA_CARD_ID)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_dialog_choose_card, container, false)
        // The Unbinder is kept so that onDestroyView can release the bound list view.
        unbinder = ButterKnife.bind(this, view)

        val adapter = CardAdapter(cardModels)
        val context = requireContext()
        list.layoutManager = SafeLinearLayoutManager(context)
        list.adapter = adapter

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The !! expects onCreateView to have run and set unbinder.
        unbinder!!.unbind()
    }

    inner class CardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @BindView(R.id.cardLayout)
        lateinit var cardLayout: View

        @BindView(R.id.tvCardName)
        lateinit var tvCardName: TextView

        @BindView(R.id.ivSelected)
        lateinit var ivSelected: ImageView

        init {
            // Fills the three row fields through the matching ViewBinding. A missing id throws
            // while the holder is being built.
            ButterKnife.bind(this, itemView)
        }
    }

    private inner class CardAdapter(private val cardModels: List<CardModel>?) :
            RecyclerView.Adapter<CardViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
            val v = LayoutInflater.from(parent.context)
                    .inflate(R.layout.card_selection_item_layout, parent, false)
            return CardViewHolder(v)
        }

        override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
            val card = cardModels!![position]
            // For example, "4111222233334444" gives "4444". A null number, or one shorter than
            // four characters, gives "****".
            val lastFour = card.cardNumber?.takeIf { !it.isEmpty() && it.length >= 4 }?.let {
                it.substring(it.length - 4)
            } ?: "****"

            // Alias "Work" gives "Work (* 4444)". The alias comes first, so the bold span from 0
            // to its length covers exactly the alias.
            val text = String.format("%s (* %s)", card.cardAlias, lastFour)
            val ss = SpannableString(text)
            ss.setSpan(StyleSpan(Typeface.BOLD), 0, card.cardAlias.length, 0)
            holder.tvCardName.text = ss
            // The ids are compared without regard to case. Both branches set visibility because
            // recycled holders keep their old state. INVISIBLE keeps the icon's space in the
            // layout.
            if (selectedCardId.equals(card.cardId, ignoreCase = true)) {
                holder.ivSelected.visibility = View.VISIBLE
            } else {
                holder.ivSelected.visibility = View.INVISIBLE
            }

            holder.cardLayout.setOnClickListener {
                // The position is read when the click happens, because the holder may have moved
                // since it was bound. A negative position skips the event, but the sheet is still
                // dismissed.
                val adapterPosition = holder.adapterPosition
                if (adapterPosition >= 0) {
                    BusProvider.getEventBus().post(CardSelectedEvent(cardModels[adapterPosition].cardId))
                }
                dismiss()
            }
        }

        override fun getItemCount(): Int {
            // A null list counts as empty.
            return cardModels?.size ?: 0
        }
    }

    companion object {

        private val EXTRA_CARDS = "user_cards"
        private val EXTRA_CARD_ID = "selected_card_id"
        private val EXTRA_IS_MASTERPASS = "masterpass"

        fun newInstance(cardModels: List<CardModel>, isMasterPass: Boolean, selectedCardId: String?): CardSelectionDialogFragment {
            val cardSelectionDialogFragment = CardSelectionDialogFragment()
            val args = Bundle()
            // The cast needs the list's runtime class to implement Serializable, such as
            // ArrayList; otherwise it throws ClassCastException.
            args.putSerializable(EXTRA_CARDS, cardModels as Serializable)
            args.putBoolean(EXTRA_IS_MASTERPASS, isMasterPass)
            args.putString(EXTRA_CARD_ID, selectedCardId)
            cardSelectionDialogFragment.arguments = args
            return cardSelectionDialogFragment
        }
    }
}
