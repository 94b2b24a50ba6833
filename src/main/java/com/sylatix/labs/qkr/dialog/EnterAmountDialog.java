package com.sylatix.labs.qkr.dialog;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sylatix.labs.qkr.R;
import com.sylatix.labs.qkr.common.utils.StringUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

@Metadata(d1 = "\0X\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\u0002\b\u0007\n\u0002\u0018\u0002\n\u0002\b\b\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\u0018\0 +2\u00020\u0001:\u0002*+B\u0005\u00a2\u0006\u0002\u0010\u0002J\u0012\u0010\u001e\u001a\u00020\u001f2\b\u0010 \u001a\u0004\u0018\u00010!H\u0016J\u0012\u0010\"\u001a\u00020\u001f2\b\u0010#\u001a\u0004\u0018\u00010$H\u0017J\u0012\u0010\"\u001a\u00020\u001f2\b\u0010%\u001a\u0004\u0018\u00010&H\u0017J\u0012\u0010'\u001a\u00020(2\b\u0010 \u001a\u0004\u0018\u00010!H\u0016J\b\u0010)\u001a\u00020\u001fH\u0016R\u0010\u0010\u0003\u001a\u0004\u0018\u00010\u0004X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0014\u0010\u0005\u001a\u00020\u00068CX\u0082\u0004\u00a2\u0006\u0006\u001a\u0004\b\u0007\u0010\bR\u0010\u0010\t\u001a\u0004\u0018\u00010\nX\u0082\u000e\u00a2\u0006\u0002\n\0R\u001e\u0010\u000b\u001a\u00020\f8\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b\r\u0010\u000e\"\u0004\b\u000f\u0010\u0010R\u0010\u0010\u0011\u001a\u0004\u0018\u00010\nX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u0012\u001a\u0004\u0018\u00010\nX\u0082\u000e\u00a2\u0006\u0002\n\0R\u001e\u0010\u0013\u001a\u00020\u00148\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0015\u0010\u0016\"\u0004\b\u0017\u0010\u0018R\u001e\u0010\u0019\u001a\u00020\u00148\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u001a\u0010\u0016\"\u0004\b\u001b\u0010\u0018R\u0010\u0010\u001c\u001a\u0004\u0018\u00010\u001dX\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006,", d2 = {"Lcom/sylatix/labs/qkr/dialog/EnterAmountDialog;", "Landroid/support/v4/app/DialogFragment;", "()V", "callback", "Lcom/sylatix/labs/qkr/dialog/EnterAmountDialog$Callback;", "contentView", "Landroid/view/View;", "getContentView", "()Landroid/view/View;", "dialogTitle", "", "etAmount", "Landroid/widget/EditText;", "getEtAmount", "()Landroid/widget/EditText;", "setEtAmount", "(Landroid/widget/EditText;)V", "optionSetId", "optionSetOptId", "tvCurrency", "Landroid/widget/TextView;", "getTvCurrency", "()Landroid/widget/TextView;", "setTvCurrency", "(Landroid/widget/TextView;)V", "tvEnterAmountTitle", "getTvEnterAmountTitle", "setTvEnterAmountTitle", "unbinder", "Lbutterknife/Unbinder;", "onActivityCreated", "", "savedInstanceState", "Landroid/os/Bundle;", "onAttach", "activity", "Landroid/app/Activity;", "context", "Landroid/content/Context;", "onCreateDialog", "Landroid/app/Dialog;", "onDestroyView", "Callback", "Companion", "app_qkrProdKms"})
public final class EnterAmountDialog extends DialogFragment {
    private static final String EXTRA_CURRENCY;
    private static final String EXTRA_EDITTEXT_HINT;
    private static final String EXTRA_HINT;
    private static final String EXTRA_OPTIONSET_ID;
    private static final String EXTRA_OPTIONSET_OPT_ID;
    private static final String EXTRA_PREVIOUS_VALUE;
    private static final String EXTRA_TITLE;
    public static final Companion Companion;
    private Callback callback;
    private String dialogTitle;
    @BindView(R.id.etAmount)
    public EditText etAmount;
    private String optionSetId;
    private String optionSetOptId;
    @BindView(R.id.tvCurrency)
    public TextView tvCurrency;
    @BindView(R.id.tv_dialog_enter_amount)
    public TextView tvEnterAmountTitle;
    private Unbinder unbinder;

    @Metadata(d1 = "\0\u001a\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0003\bf\u0018\u00002\u00020\u0001J\b\u0010\u0002\u001a\u00020\u0003H&J$\u0010\u0004\u001a\u00020\u00032\b\u0010\u0005\u001a\u0004\u0018\u00010\u00062\b\u0010\u0007\u001a\u0004\u0018\u00010\u00062\u0006\u0010\b\u001a\u00020\u0006H&\u00a8\u0006\t", d2 = {"Lcom/sylatix/labs/qkr/dialog/EnterAmountDialog$Callback;", "", "onCancel", "", "onEnterAmount", "optionSetId", "", "optionSetOptId", "amount", "app_qkrProdKms"})
    public interface Callback {
        void onCancel();

        void onEnterAmount(String optionSetId, String optionSetOptId, String amount);
    }

    @Metadata(d1 = "\0\"\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u000f\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0007\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J*\u0010\u0013\u001a\u00020\u00142\u0006\u0010\u0015\u001a\u00020\u00162\u0006\u0010\u0017\u001a\u00020\u00162\b\u0010\u0018\u001a\u0004\u0018\u00010\u00042\b\u0010\u0019\u001a\u0004\u0018\u00010\u0004J(\u0010\u0013\u001a\u00020\u00142\u0006\u0010\u001a\u001a\u00020\u00042\u0006\u0010\u001b\u001a\u00020\u00042\b\u0010\u0019\u001a\u0004\u0018\u00010\u00042\u0006\u0010\u0017\u001a\u00020\u0016J*\u0010\u0013\u001a\u00020\u00142\u0006\u0010\u001a\u001a\u00020\u00042\u0006\u0010\u001b\u001a\u00020\u00042\b\u0010\u0019\u001a\u0004\u0018\u00010\u00042\b\u0010\u001c\u001a\u0004\u0018\u00010\u0004R\u0014\u0010\u0003\u001a\u00020\u0004X\u0082D\u00a2\u0006\b\n\0\u001a\u0004\b\u0005\u0010\u0006R\u0014\u0010\u0007\u001a\u00020\u0004X\u0082D\u00a2\u0006\b\n\0\u001a\u0004\b\b\u0010\u0006R\u0014\u0010\t\u001a\u00020\u0004X\u0082D\u00a2\u0006\b\n\0\u001a\u0004\b\n\u0010\u0006R\u0014\u0010\u000b\u001a\u00020\u0004X\u0082D\u00a2\u0006\b\n\0\u001a\u0004\b\f\u0010\u0006R\u0014\u0010\r\u001a\u00020\u0004X\u0082D\u00a2\u0006\b\n\0\u001a\u0004\b\u000e\u0010\u0006R\u0014\u0010\u000f\u001a\u00020\u0004X\u0082D\u00a2\u0006\b\n\0\u001a\u0004\b\u0010\u0010\u0006R\u0014\u0010\u0011\u001a\u00020\u0004X\u0082D\u00a2\u0006\b\n\0\u001a\u0004\b\u0012\u0010\u0006\u00a8\u0006\u001d", d2 = {"Lcom/sylatix/labs/qkr/dialog/EnterAmountDialog$Companion;", "", "()V", "EXTRA_CURRENCY", "", "getEXTRA_CURRENCY", "()Ljava/lang/String;", "EXTRA_EDITTEXT_HINT", "getEXTRA_EDITTEXT_HINT", "EXTRA_HINT", "getEXTRA_HINT", "EXTRA_OPTIONSET_ID", "getEXTRA_OPTIONSET_ID", "EXTRA_OPTIONSET_OPT_ID", "getEXTRA_OPTIONSET_OPT_ID", "EXTRA_PREVIOUS_VALUE", "getEXTRA_PREVIOUS_VALUE", "EXTRA_TITLE", "getEXTRA_TITLE", "newInstance", "Lcom/sylatix/labs/qkr/dialog/EnterAmountDialog;", "title", "", "hint", "previousValue", "currency", "optionSetId", "optionSetOptId", "amount", "app_qkrProdKms"})
    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        private final String getEXTRA_OPTIONSET_ID() {
            return EnterAmountDialog.EXTRA_OPTIONSET_ID;
        }

        private final String getEXTRA_OPTIONSET_OPT_ID() {
            return EnterAmountDialog.EXTRA_OPTIONSET_OPT_ID;
        }

        private final String getEXTRA_PREVIOUS_VALUE() {
            return EnterAmountDialog.EXTRA_PREVIOUS_VALUE;
        }

        private final String getEXTRA_CURRENCY() {
            return EnterAmountDialog.EXTRA_CURRENCY;
        }

        private final String getEXTRA_TITLE() {
            return EnterAmountDialog.EXTRA_TITLE;
        }

        private final String getEXTRA_HINT() {
            return EnterAmountDialog.EXTRA_HINT;
        }

        private final String getEXTRA_EDITTEXT_HINT() {
            return EnterAmountDialog.EXTRA_EDITTEXT_HINT;
        }

        public final EnterAmountDialog newInstance(String optionSetId, String optionSetOptId, String currency, int hint) {
            Intrinsics.checkParameterIsNotNull(optionSetId, "optionSetId");
            Intrinsics.checkParameterIsNotNull(optionSetOptId, "optionSetOptId");
            EnterAmountDialog instance = new EnterAmountDialog();
            Bundle args = new Bundle();
            args.putString(getEXTRA_OPTIONSET_ID(), optionSetId);
            args.putString(getEXTRA_OPTIONSET_OPT_ID(), optionSetOptId);
            args.putString(getEXTRA_CURRENCY(), currency);
            args.putInt(getEXTRA_EDITTEXT_HINT(), hint);
            instance.setArguments(args);
            return instance;
        }

        public final EnterAmountDialog newInstance(String optionSetId, String optionSetOptId, String currency, String previousValue) {
            Intrinsics.checkParameterIsNotNull(optionSetId, "optionSetId");
            Intrinsics.checkParameterIsNotNull(optionSetOptId, "optionSetOptId");
            EnterAmountDialog instance = new EnterAmountDialog();
            Bundle args = new Bundle();
            args.putString(getEXTRA_OPTIONSET_ID(), optionSetId);
            args.putString(getEXTRA_OPTIONSET_OPT_ID(), optionSetOptId);
            args.putString(getEXTRA_CURRENCY(), currency);
            args.putString(getEXTRA_PREVIOUS_VALUE(), previousValue);
            instance.setArguments(args);
            return instance;
        }

        public final EnterAmountDialog newInstance(int title, int hint, String previousValue, String currency) {
            EnterAmountDialog instance = new EnterAmountDialog();
            Bundle args = new Bundle();
            args.putString(getEXTRA_PREVIOUS_VALUE(), previousValue);
            args.putString(getEXTRA_CURRENCY(), currency);
            args.putInt(getEXTRA_TITLE(), title);
            args.putInt(getEXTRA_HINT(), hint);
            instance.setArguments(args);
            return instance;
        }
    }

    static {
        Companion = new Companion();
        EXTRA_OPTIONSET_ID = "optionSetId";
        EXTRA_OPTIONSET_OPT_ID = "optionSetOptId";
        EXTRA_PREVIOUS_VALUE = "previousValue";
        EXTRA_CURRENCY = "currency";
        EXTRA_TITLE = "title";
        EXTRA_HINT = "hint";
        EXTRA_EDITTEXT_HINT = "editTextHint";
    }

    public final EditText getEtAmount() {
        EditText editText = this.etAmount;
        if (editText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("etAmount");
        }
        return editText;
    }

    public final void setEtAmount(EditText editText) {
        Intrinsics.checkParameterIsNotNull(editText, "<set-?>");
        this.etAmount = editText;
    }

    public final TextView getTvCurrency() {
        TextView textView = this.tvCurrency;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvCurrency");
        }
        return textView;
    }

    public final void setTvCurrency(TextView textView) {
        Intrinsics.checkParameterIsNotNull(textView, "<set-?>");
        this.tvCurrency = textView;
    }

    public final TextView getTvEnterAmountTitle() {
        TextView textView = this.tvEnterAmountTitle;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvEnterAmountTitle");
        }
        return textView;
    }

    public final void setTvEnterAmountTitle(TextView textView) {
        Intrinsics.checkParameterIsNotNull(textView, "<set-?>");
        this.tvEnterAmountTitle = textView;
    }

    @SuppressLint({"InflateParams"})
    private final View getContentView() {
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkExpressionValueIsNotNull(requireActivity, "requireActivity()");
        View view = requireActivity.getLayoutInflater().inflate(R.layout.fragment_dialog_enter_amount, null, false);
        this.unbinder = ButterKnife.bind(this, view);
        Bundle it = getArguments();
        if (it != null) {
            if (it.containsKey(Companion.getEXTRA_OPTIONSET_ID())) {
                this.optionSetId = it.getString(Companion.getEXTRA_OPTIONSET_ID());
            }
            if (it.containsKey(Companion.getEXTRA_OPTIONSET_OPT_ID())) {
                this.optionSetOptId = it.getString(Companion.getEXTRA_OPTIONSET_OPT_ID());
            }
            if (it.containsKey(Companion.getEXTRA_CURRENCY())) {
                String currency = it.getString(Companion.getEXTRA_CURRENCY());
                TextView textView = this.tvCurrency;
                if (textView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvCurrency");
                }
                textView.setText(currency);
            }
            if (!(!it.containsKey(Companion.getEXTRA_PREVIOUS_VALUE()) || it.get(Companion.getEXTRA_PREVIOUS_VALUE()) == null)) {
                String previousValue = it.getString(Companion.getEXTRA_PREVIOUS_VALUE());
                EditText editText = this.etAmount;
                if (editText == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("etAmount");
                }
                editText.setText(previousValue);
            }
            if (it.containsKey(Companion.getEXTRA_TITLE()) && it.getInt(Companion.getEXTRA_TITLE()) != 0) {
                this.dialogTitle = getString(it.getInt(Companion.getEXTRA_TITLE()));
            }
            if (it.containsKey(Companion.getEXTRA_HINT()) && it.getInt(Companion.getEXTRA_HINT()) != 0) {
                String hint = getString(it.getInt(Companion.getEXTRA_HINT()));
                TextView textView2 = this.tvEnterAmountTitle;
                if (textView2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvEnterAmountTitle");
                }
                textView2.setText(hint);
            }
            if (it.containsKey(Companion.getEXTRA_EDITTEXT_HINT()) && it.getInt(Companion.getEXTRA_EDITTEXT_HINT()) != 0) {
                String editTextHint = getString(it.getInt(Companion.getEXTRA_EDITTEXT_HINT()));
                EditText editText2 = this.etAmount;
                if (editText2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("etAmount");
                }
                editText2.setHint(editTextHint);
            }
        }
        Intrinsics.checkExpressionValueIsNotNull(view, "view");
        return view;
    }

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(getActivity(), R.style.AppTheme_DialogTheme));
        builder.setCancelable(false);
        setCancelable(false);
        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int which) {
                // An empty field is reported as an amount of "0"
                String amount = "0";
                if (!StringUtils.INSTANCE.isEmpty(getEtAmount().getText().toString())) {
                    amount = getEtAmount().getText().toString();
                }
                Callback callback = EnterAmountDialog.this.callback;
                if (callback == null) {
                    Intrinsics.throwNpe();
                }
                callback.onEnterAmount(optionSetId, optionSetOptId, amount);
            }
        });
        builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int which) {
                Callback callback = EnterAmountDialog.this.callback;
                if (callback == null) {
                    Intrinsics.throwNpe();
                }
                callback.onCancel();
            }
        });
        android.app.AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setView(getContentView(), 0, 0, 0, 0);
        if (StringUtils.INSTANCE.isEmpty(this.dialogTitle)) {
            dialog.setTitle(R.string.enter_amount);
        } else {
            dialog.setTitle(this.dialogTitle);
        }
        Intrinsics.checkExpressionValueIsNotNull(dialog, "dialog");
        return dialog;
    }

    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof Callback) {
            this.callback = (Callback) activity;
            return;
        }
        throw new RuntimeException("Activity should implement Callback");
    }

    @TargetApi(23)
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Callback) {
            this.callback = (Callback) context;
            return;
        }
        throw new RuntimeException("Activity should implement Callback");
    }

    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = getDialog();
        Intrinsics.checkExpressionValueIsNotNull(dialog, "dialog");
        // Show the soft keyboard when the dialog opens
        dialog.getWindow().setSoftInputMode(4);
    }

    public void onDestroyView() {
        super.onDestroyView();
        Unbinder unbinder = this.unbinder;
        if (unbinder == null) {
            Intrinsics.throwNpe();
        }
        unbinder.unbind();
    }
}
