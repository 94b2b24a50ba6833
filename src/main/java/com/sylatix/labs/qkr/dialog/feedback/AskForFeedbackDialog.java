package com.sylatix.labs.qkr.dialog.feedback;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylatix.labs.qkr.QkrApplication;
import com.sylatix.labs.qkr.R;
import com.sylatix.labs.qkr.util.DialogUtils;
import com.sylatix.labs.qkr.util.Navigator;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Metadata;
import kotlin.Unit;

@Metadata(d1 = "\0D\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\u0006\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\t\n\u0002\u0010\u000e\n\u0002\b\u0003\u0018\0  2\u00020\u00012\u00020\u00022\u00020\u0003:\u0002 !B\u0005\u00a2\u0006\u0002\u0010\u0004J\b\u0010\u000b\u001a\u00020\fH\u0016J\b\u0010\r\u001a\u00020\bH\u0003J\b\u0010\u000e\u001a\u00020\fH\u0016J\u0010\u0010\u000f\u001a\u00020\f2\u0006\u0010\u0010\u001a\u00020\bH\u0016J\u0012\u0010\u0011\u001a\u00020\f2\b\u0010\u0012\u001a\u0004\u0018\u00010\u0013H\u0016J\u0012\u0010\u0014\u001a\u00020\u00152\b\u0010\u0012\u001a\u0004\u0018\u00010\u0013H\u0016J\b\u0010\u0016\u001a\u00020\fH\u0016J\b\u0010\u0017\u001a\u00020\fH\u0016J\b\u0010\u0018\u001a\u00020\fH\u0016J\b\u0010\u0019\u001a\u00020\fH\u0016J\b\u0010\u001a\u001a\u00020\fH\u0016J\u000f\u0010\u001b\u001a\u0004\u0018\u00010\fH\u0016\u00a2\u0006\u0002\u0010\u001cJ\u0010\u0010\u001d\u001a\u00020\f2\u0006\u0010\u001e\u001a\u00020\u001fH\u0016R\u000e\u0010\u0005\u001a\u00020\u0006X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0007\u001a\u00020\bX\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\t\u001a\u00020\nX\u0082.\u00a2\u0006\u0002\n\0\u00a8\u0006\"", d2 = {"Lcom/sylatix/labs/qkr/dialog/feedback/AskForFeedbackDialog;",
        "Landroid/support/v4/app/DialogFragment;",
        "Lcom/sylatix/labs/qkr/dialog/feedback/AskForFeedbackDialogContract$View;",
        "Landroid/view/View$OnClickListener;", "()V", "dialogState",
        "Lcom/sylatix/labs/qkr/dialog/feedback/AskForFeedbackDialog$DialogState;", "mView", "Landroid/view/View;",
        "presenter", "Lcom/sylatix/labs/qkr/dialog/feedback/AskForFeedbackDialogPresenter;", "dismissDialog", "",
        "getContentView", "goToPlayStore", "onClick", "view", "onCreate", "savedInstanceState", "Landroid/os/Bundle;",
        "onCreateDialog", "Landroid/app/Dialog;", "onDestroyView", "onPause", "onResume", "setupHappyToHearView",
        "setupSorryToHearView", "showFeedbackResponse", "()Lkotlin/Unit;", "showLoginDialog", "username", "",
        "Companion", "DialogState", "app_qkrProdKms"})
public final class AskForFeedbackDialog extends DialogFragment implements View.OnClickListener, AskForFeedbackDialogContract.View {
    public static final Companion Companion = new Companion();
    private DialogState dialogState = DialogState.STAGE1;
    private View mView;
    private AskForFeedbackDialogPresenter presenter;
    
    @SuppressLint("InflateParams")
    private final View getContentView() {
        FragmentActivity activity = getActivity();
        mView = activity.getLayoutInflater().inflate(R.layout.fragment_feedback_dialog, null, false);
        return mView;
    }
    
    @Override
    public void dismissProgress() {
        AskForFeedbackDialogContract.View.DefaultImpls.dismissProgress(this);
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        presenter = new AskForFeedbackDialogPresenter(QkrApplication.Companion.getApiLib(), this);
        presenter.onCreate();
    }
    
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog dialog = new AlertDialog.Builder(new ContextThemeWrapper(getActivity(),
                R.style.AppTheme_DialogTheme)).create();
        dialog.setCancelable(false);
        setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setView(getContentView(), 0, 0, 0, 0);
        ((Button) mView.findViewById(R.id.feedback_yes)).setOnClickListener(this);
        ((Button) mView.findViewById(R.id.feedback_no)).setOnClickListener(this);
        ((TextView) mView.findViewById(R.id.dialogHeader)).setText(
                getString(R.string.dialog_leave_feedback, getString(R.string.app_name)));
        ((TextView) mView.findViewById(R.id.dialogText)).setText(
                getString(R.string.dialog_love_to_hear, getString(R.string.app_name)));
        Resources resources = getResources();
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12.0F, resources.getDisplayMetrics());
        ((ImageView) mView.findViewById(R.id.dialogImg)).setPadding(padding, padding, padding, padding);
        return dialog;
    }
    
    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }
    
    @Override
    public void onPause() {
        super.onPause();
        presenter.onPause();
    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.onDestroy();
    }
    
    // Forwards the answer to the presenter step that matches the current stage of the dialog.
    @Override
    public void onClick(View view) {
        switch (dialogState) {
            case STAGE1:
                presenter.userSelection(view.getId() == R.id.feedback_yes);
                break;
            case NEGATIVE_STAGE:
                presenter.goToFeedbackResponseActivity(view.getId() == R.id.feedback_yes);
                break;
            case POSITIVE_STAGE:
                presenter.goToPlayStore(view.getId() == R.id.feedback_yes);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
    
    @Override
    public Unit showFeedbackResponse() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            Navigator.INSTANCE.navigateToFeedbackResponsePage(activity);
            return Unit.INSTANCE;
        }
        return null;
    }
    
    @Override
    public void setupSorryToHearView() {
        dialogState = DialogState.NEGATIVE_STAGE;
        Context context = getContext();
        ((ImageView) mView.findViewById(R.id.dialogImg)).setImageDrawable(
                context != null ? android.support.v4.content.ContextCompat.getDrawable(context, R.mipmap.ic_launcher) : null);
        ((TextView) mView.findViewById(R.id.dialogHeader)).setText(R.string.dialog_sorry_to_hear);
        ((TextView) mView.findViewById(R.id.dialogText)).setText(R.string.dialog_like_to_leave_feedback);
        ((ImageView) mView.findViewById(R.id.dialogImg)).setPadding(0, 0, 0, 0);
    }
    
    @Override
    public void setupHappyToHearView() {
        dialogState = DialogState.POSITIVE_STAGE;
        Context context = getContext();
        ((ImageView) mView.findViewById(R.id.dialogImg)).setImageDrawable(
                context != null ? android.support.v4.content.ContextCompat.getDrawable(context, R.mipmap.ic_launcher) : null);
        ((TextView) mView.findViewById(R.id.dialogHeader)).setText(R.string.dialog_thanks_for_feedback);
        ((TextView) mView.findViewById(R.id.dialogText)).setText(R.string.android_dialog_leave_rating);
        ((Button) mView.findViewById(R.id.feedback_yes)).setText(R.string.write_a_review);
        ((Button) mView.findViewById(R.id.feedback_no)).setText(R.string.not_now);
        ((ImageView) mView.findViewById(R.id.dialogImg)).setPadding(0, 0, 0, 0);
    }
    
    @Override
    public void dismissDialog() {
        dismiss();
    }
    
    @Override
    public void goToPlayStore() {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse("market://details?id=com.sylatix.labs.qkr"));
        startActivity(Intent.createChooser(intent, ""));
    }
    
    @Override
    public void showLoginDialog(String username) {
        DialogUtils.INSTANCE.showLoginDialog(requireActivity(), username, false, false);
    }
    
    public AskForFeedbackDialog() {
        super();
    }
    
    @Metadata(d1 = "\0\f\n\u0002\u0018\u0002\n\u0002\u0010\u0010\n\u0002\b\u0005\b\u0082\u0001\u0018\u00002\b\u0012\u0004\u0012\u00020\u00000\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002j\u0002\b\u0003j\u0002\b\u0004j\u0002\b\u0005\u00a8\u0006\u0006", d2 = {"Lcom/sylatix/labs/qkr/dialog/feedback/AskForFeedbackDialog$DialogState;",
            "", "(Ljava/lang/String;I)V", "STAGE1", "NEGATIVE_STAGE", "POSITIVE_STAGE", "app_qkrProdKms"})
    static enum DialogState {
        
        STAGE1,
        
        NEGATIVE_STAGE,
        
        POSITIVE_STAGE;
        
        DialogState() {}
    }
    
    @Metadata(d1 = "\0\u0012\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u0006\u0010\u0003\u001a\u00020\u0004\u00a8\u0006\u0005", d2 = {"Lcom/sylatix/labs/qkr/dialog/feedback/AskForFeedbackDialog$Companion;",
            "", "()V", "newInstance", "Lcom/sylatix/labs/qkr/dialog/feedback/AskForFeedbackDialog;",
            "app_qkrProdKms"})
    public static final class Companion {
        
        public final AskForFeedbackDialog newInstance() {
            return new AskForFeedbackDialog();
        }
        
        private Companion() {
            super();
        }
    }
}
