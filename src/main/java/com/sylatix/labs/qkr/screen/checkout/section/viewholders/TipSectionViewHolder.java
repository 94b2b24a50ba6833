/*
 * Wires the tip buttons once, in the constructor, to the checkout's actions listener. The no-tip
 * and percentage buttons each build a SelectedTipModel and pass it through onTipSelected, while
 * the custom button only signals onCustomTipClick. The holder keeps no tip state: which button is
 * checked and what tipamount shows are set by whoever binds the row.
 */
package com.sylatix.labs.qkr.screen.checkout.section.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.sylatix.labs.qkr.R;
import com.sylatix.labs.qkr.common.model.SelectedTipModel;
import com.sylatix.labs.qkr.common.model.SelectedTipType;
import com.sylatix.labs.qkr.screen.checkout.CheckoutContract;

/**
 * The tip row of the checkout: no tip, up to three percentages and a custom amount, one radio
 * group, and the tip amount. A tap tells the presenter which tip the user chose; the custom
 * choice asks for the amount first.
 */
public final class TipSectionViewHolder extends RecyclerView.ViewHolder {
    /**
     * Kept for the click listeners, which outlive the constructor.
     */
    private final CheckoutContract.UserActionsListener actionsListener;

    public final RadioButton tip0;
    public final RadioButton tip1;
    public final RadioButton tip2;
    public final RadioButton tip3;
    public final RadioButton tipCustom;
    public final TextView tipamount;

    public TipSectionViewHolder(View view, CheckoutContract.UserActionsListener actionsListener) {
        super(view);
        this.actionsListener = actionsListener;
        tip0 = view.findViewById(R.id.tip0);
        tip1 = view.findViewById(R.id.tip1);
        tip2 = view.findViewById(R.id.tip2);
        tip3 = view.findViewById(R.id.tip3);
        tipCustom = view.findViewById(R.id.tipCustom);
        tipamount = view.findViewById(R.id.tipamount);

        tip0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectedTipModel tip = new SelectedTipModel();
                // No tip is sent as the no-tip marker string from SelectedTipType rather than as a
                // percentage.
                tip.setSelectedPercentageTip(SelectedTipType.Companion.getSTRING_NO_TIP());
                TipSectionViewHolder.this.actionsListener.onTipSelected(tip);
            }
        });
        // One listener serves all three percentage buttons. The percentage is read back from the
        // tapped button's label, so the labels decide the value sent.
        View.OnClickListener percentClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectedTipModel tip = new SelectedTipModel();
                tip.setSelectedPercentageTip(percentOf(((RadioButton) v).getText()));
                TipSectionViewHolder.this.actionsListener.onTipSelected(tip);
            }
        };
        tip1.setOnClickListener(percentClick);
        tip2.setOnClickListener(percentClick);
        tip3.setOnClickListener(percentClick);
        tipCustom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No SelectedTipModel is built for the custom choice.
                TipSectionViewHolder.this.actionsListener.onCustomTipClick();
            }
        });
    }

    public final RadioButton getTip0() {
        return tip0;
    }

    public final RadioButton getTip1() {
        return tip1;
    }

    public final RadioButton getTip2() {
        return tip2;
    }

    public final RadioButton getTip3() {
        return tip3;
    }

    public final RadioButton getTipCustom() {
        return tipCustom;
    }

    public final TextView getTipamount() {
        return tipamount;
    }

    /** "15%" gives "15": the buttons show the percentages the section wrote as "%s%%". */
    static String percentOf(CharSequence label) {
        // Spaces around the label and before the sign are dropped, so " 10 % " gives "10". A label
        // without a trailing "%", such as "20", is returned trimmed.
        String text = label.toString().trim();
        return text.endsWith("%") ? text.substring(0, text.length() - 1).trim() : text;
    }
}
