/*
 * Shows a terms-and-conditions alert that cannot be cancelled and reports Accept or Decline to the
 * hosting activity. Companion.newInstance puts the terms URL in the fragment arguments. onAttach
 * requires the host to implement Callback and keeps a reference to it. onCreateDialog builds the
 * alert and inflates its content, which binds tvViewTerms and, when a URL was given, makes that
 * text open the URL in a web view. onDestroyView releases the binding made while the dialog was
 * built.
 */
package com.sylatix.labs.qkr.dialog.terms;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sylatix.labs.qkr.R;
import com.sylatix.labs.qkr.util.Navigator;

public final class TermsAndConditionsDialog extends DialogFragment {

    /**
     * Argument key under which newInstance stores the URL and getContentView reads it back.
     */
    private static final String EXTRA_TERMS_URL = "termsURL";

    @BindView(R.id.tvViewTerms)
    public TextView tvViewTerms;

    /**
     * Created in getContentView and released in onDestroyView.
     */
    private Unbinder unbinder;

    /**
     * The hosting activity, set in onAttach; both dialog buttons report to it.
     */
    private Callback callback;

    public interface Callback {
        void onAcceptClicked();

        void onDeclineClicked();
    }

    public static final Companion Companion = new Companion();

    public static final class Companion {
        /**
         * The URL is passed in the arguments Bundle because fragment arguments are kept when the
         * fragment is recreated.
         */
        public TermsAndConditionsDialog newInstance(String termsURL) {
            TermsAndConditionsDialog dialog = new TermsAndConditionsDialog();
            Bundle bundle = new Bundle();
            bundle.putString(EXTRA_TERMS_URL, termsURL);
            dialog.setArguments(bundle);
            return dialog;
        }
    }

    public final TextView getTvViewTerms() {
        return tvViewTerms;
    }

    public final void setTvViewTerms(TextView tvViewTerms) {
        this.tvViewTerms = tvViewTerms;
    }

    @SuppressLint("InflateParams")
    private View getContentView() {
        // The parent is null because the AlertDialog supplies the container through setView.
        LayoutInflater inflater = requireActivity().getLayoutInflater();
        View returnView = inflater.inflate(R.layout.fragment_dialog_terms_conditions, null, false);

        // Binding fills tvViewTerms before the listener below is set on it.
        this.unbinder = ButterKnife.bind(this, returnView);

        Bundle args = getArguments();
        // Without the URL argument the link text gets no listener, and tapping it does nothing.
        if (args != null && args.containsKey(EXTRA_TERMS_URL)) {
            final String termsURL = args.getString(EXTRA_TERMS_URL);
            this.tvViewTerms.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Navigator.INSTANCE.navigateToWebView(getActivity(),
                            getString(R.string.terms_and_conditions), termsURL);
                }
            });
        }

        return returnView;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(
                new ContextThemeWrapper(getActivity(), R.style.AppTheme_DialogTheme));

        // The builder and the fragment are both made non-cancellable, and outside touches are
        // ignored below. The dialog therefore closes only through Accept or Decline.
        builder.setCancelable(false);
        setCancelable(false);
        builder.setPositiveButton(R.string.accept, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // callback was set in onAttach, which runs before the dialog is created.
                assert callback != null;
                callback.onAcceptClicked();
            }
        });
        builder.setNegativeButton(R.string.decline, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                assert callback != null;
                callback.onDeclineClicked();
            }
        });

        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        // Zero spacing lets the content fill the dialog's custom area without extra padding.
        dialog.setView(getContentView(), 0, 0, 0, 0);
        dialog.setTitle(R.string.terms_and_conditions);
        return dialog;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A host that does not implement Callback fails here at attach time, not at the first
        // button click.
        if (!(activity instanceof TermsAndConditionsDialog.Callback)) {
            throw new RuntimeException("Activity should implement Callback");
        }
        callback = (TermsAndConditionsDialog.Callback) activity;
    }

    @TargetApi(23)
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // This overload makes the same check for the Context form of attach.
        if (!(context instanceof TermsAndConditionsDialog.Callback)) {
            throw new RuntimeException("Activity should implement Callback");
        }

        callback = (TermsAndConditionsDialog.Callback) context;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears tvViewTerms so the fragment no longer holds the destroyed view.
        this.unbinder.unbind();
    }
}
