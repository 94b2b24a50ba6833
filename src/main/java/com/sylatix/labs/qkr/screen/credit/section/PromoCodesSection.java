/*
 * Shows one group of promo-code credits as a section of a sectioned RecyclerView adapter, with a
 * title header, one row per credit, and a footer holding an issuer rule and a disclaimer. setData
 * must run before any bind or selection method, because those methods read the group without a
 * null check; only getContentItemsTotal tolerates a missing group. Tapping a row's indicator does
 * not change state here. It posts a PromoCodeSelectionEvent on the shared bus with the group
 * position, the row index and the requested flag. selectPromoCode is the method that updates the
 * flags, and onBindItemViewHolder reads them on the next bind.
 */
package com.sylatix.labs.qkr.screen.credit.section;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.sylatix.labs.qkr.R;
import com.sylatix.labs.qkr.common.event.PromoCodeSelectionEvent;
import com.sylatix.labs.qkr.common.model.AvailableCreditsModel;
import com.sylatix.labs.qkr.common.model.MyCreditOfferModel;
import com.sylatix.labs.qkr.util.BusProvider;
import com.sylatix.labs.qkr.util.TitleViewHolder;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;
import io.github.luizgrp.sectionedrecyclerviewadapter.StatelessSection;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PromoCodesSection extends StatelessSection {

    /**
     * Set once through setData and read by every callback; selectPromoCode changes the selected
     * flag on the credit objects it holds.
     */
    private AvailableCreditsModel creditsGroup;

    public PromoCodesSection() {
        super(new SectionParameters.Builder(R.layout.section_promo_codes_item)
            .headerResourceId(R.layout.section_promo_codes_header)
            .footerResourceId(R.layout.section_promo_codes_footer)
            .build());
    }

    /**
     * Returns null, not an empty list, when the group has no credits; otherwise it returns a new
     * list of the selected credits in list order, which may be empty. For example, [A selected, B
     * not, C selected] gives [A, C].
     */
    public final List<MyCreditOfferModel> getSelectedPromoCodes() {
        List<MyCreditOfferModel> selected = null;
        List<MyCreditOfferModel> credits = creditsGroup.getCredits();
        if (credits != null && !credits.isEmpty()) {
            selected = new ArrayList<>(credits.size());
            for (MyCreditOfferModel model : credits) {
                if (model.isSelected()) {
                    selected.add(model);
                }
            }
        }
        return selected;
    }

    /**
     * Uses the same filter as getSelectedPromoCodes but tests the applied-to-cart flag, and
     * likewise returns null when there are no credits.
     */
    public final List<MyCreditOfferModel> getAppliedToCartPromoCodes() {
        List<MyCreditOfferModel> selected = null;
        List<MyCreditOfferModel> credits = creditsGroup.getCredits();
        if (credits != null && !credits.isEmpty()) {
            selected = new ArrayList<>(credits.size());
            for (MyCreditOfferModel model : credits) {
                if (model.isAppliedToCart()) {
                    selected.add(model);
                }
            }
        }
        return selected;
    }

    public final void setData(AvailableCreditsModel creditsGroup) {
        Intrinsics.checkParameterIsNotNull(creditsGroup, "creditsGroup");
        this.creditsGroup = creditsGroup;
    }

    /**
     * Zero when setData has not run or the group has no credit list, so the adapter draws no rows
     * for this section.
     */
    public int getContentItemsTotal() {
        return (creditsGroup == null || creditsGroup.getCredits() == null) ? 0 : creditsGroup.getCredits().size();
    }

    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        return new TitleViewHolder(view);
    }

    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        TitleViewHolder viewHolder = (TitleViewHolder) holder;
        viewHolder.getTvTitle().setText(creditsGroup.getGroupName());
    }

    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        return new PromoCodeItemViewHolder(view);
    }

    /**
     * position is counted within this section's items, so it indexes the credit list directly.
     */
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "viewHolder");
        PromoCodeItemViewHolder viewHolder = (PromoCodeItemViewHolder) holder;
        MyCreditOfferModel model = creditsGroup.getCredits().get(position);
        viewHolder.getTvAmount().setText(String.format("%s%s", model.getCurrency(), model.getAmount()));
        viewHolder.getTvName().setText(model.getTitle());
        viewHolder.getTvExpire().setText(model.getDescription());
        // Exactly one of the two indicators is visible, and the amount colour follows the
        // selection state.
        if (model.isSelected()) {
            viewHolder.getIvSelected().setVisibility(View.VISIBLE);
            viewHolder.getIvNotSelected().setVisibility(View.GONE);
            viewHolder.getTvAmount().setTextColor(viewHolder.creditSelectedTextColor);
        } else {
            viewHolder.getIvSelected().setVisibility(View.GONE);
            viewHolder.getIvNotSelected().setVisibility(View.VISIBLE);
            viewHolder.getTvAmount().setTextColor(viewHolder.creditNotSelectedTextColor);
        }

        // The event carries the adapter position minus one, which equals the item index only when
        // this section's header is at adapter position 0. Tapping the selected indicator requests
        // a deselect, and the other indicator requests a select.
        viewHolder.getIvSelected().setOnClickListener(view -> {
            BusProvider.INSTANCE.getEventBus().post(new PromoCodeSelectionEvent(creditsGroup.getPosition(), viewHolder.getAdapterPosition() - 1, false));
        });
        viewHolder.getIvNotSelected().setOnClickListener(view -> {
            BusProvider.INSTANCE.getEventBus().post(new PromoCodeSelectionEvent(creditsGroup.getPosition(), viewHolder.getAdapterPosition() - 1, true));
        });
    }

    public RecyclerView.ViewHolder getFooterViewHolder(View view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        return new AvailableCreditsSectionFooterViewHolder(view);
    }

    public void onBindFooterViewHolder(RecyclerView.ViewHolder holder) {
        AvailableCreditsSectionFooterViewHolder viewHolder = (AvailableCreditsSectionFooterViewHolder) holder;
        viewHolder.getTvFooter().setText(R.string.available_credits_issuer_rule);
        // The issuer rule shows only for single-selection groups, and the disclaimer only on the
        // group flagged as last.
        viewHolder.getTvFooter().setVisibility(creditsGroup.isSingleSelection() ? View.VISIBLE : View.GONE);
        viewHolder.getTvFooterDisclaimer().setVisibility(creditsGroup.isLast() ? View.VISIBLE : View.GONE);
    }

    /**
     * Returns true only when a single-selection group accepts the index. A change in a
     * multi-selection group and an out-of-range index both return false. A negative position
     * passes the size check, and get then throws.
     */
    public final boolean selectPromoCode(int position, boolean selected) {
        List<MyCreditOfferModel> credits = creditsGroup.getCredits();
        if (creditsGroup.isSingleSelection()) {
            if (credits != null && credits.size() > position) {
                // Clearing every flag first keeps at most one credit selected, and passing false
                // clears the whole group. For example, size 3, position 1, true: all three are set
                // false, then index 1 is set true.
                for (MyCreditOfferModel creditModel : credits) {
                    creditModel.setSelected(false);
                }

                credits.get(position).setSelected(selected);
                return true;
            }
        } else if (credits != null && credits.size() > position) {
            // Multi-selection changes only this credit and leaves the others' flags as they were.
            credits.get(position).setSelected(selected);
        }
        return false;
    }
}
