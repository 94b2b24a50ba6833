package com.sylatix.labs.qkr.dialog.feedback;

import com.sylatix.labs.qkr.common.utils.Constants;
import com.sylatix.labs.qkr.service.QkRLib;
import com.sylatix.labs.qkr.util.Presenter;

import kotlin.Metadata;

@Metadata(d1 = "\0*\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u0002\n\0\n\u0002\u0010\u000b\n\u0002\b\u0002\u0018\u00002\u00020\u00012\u00020\u0002B\u0015\u0012\u0006\u0010\u0003\u001a\u00020\u0004\u0012\u0006\u0010\u0005\u001a\u00020\u0006\u00a2\u0006\u0002\u0010\u0007J\u0010\u0010\t\u001a\u00020\n2\u0006\u0010\u000b\u001a\u00020\fH\u0016J\u0010\u0010\r\u001a\u00020\n2\u0006\u0010\u000b\u001a\u00020\fH\u0016J\u0010\u0010\u000b\u001a\u00020\n2\u0006\u0010\u000b\u001a\u00020\fH\u0016R\u000e\u0010\b\u001a\u00020\u0006X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\u000e", d2 = {"Lcom/sylatix/labs/qkr/dialog/feedback/AskForFeedbackDialogPresenter;",
        "Lcom/sylatix/labs/qkr/util/Presenter;",
        "Lcom/sylatix/labs/qkr/dialog/feedback/AskForFeedbackDialogContract$UserActionsListener;", "qkrLib",
        "Lcom/sylatix/labs/qkr/service/QkRLib;", "view",
        "Lcom/sylatix/labs/qkr/dialog/feedback/AskForFeedbackDialogContract$View;",
        "(Lcom/sylatix/labs/qkr/service/QkRLib;Lcom/sylatix/labs/qkr/dialog/feedback/AskForFeedbackDialogContract$View;)V",
        "mView", "goToFeedbackResponseActivity", "", "userSelection", "", "goToPlayStore", "app_qkrProdKms"})
public final class AskForFeedbackDialogPresenter extends Presenter implements AskForFeedbackDialogContract.UserActionsListener {
    private final AskForFeedbackDialogContract.View mView;
    
    @Override
    public void userSelection(boolean userSelection) {
        if (userSelection) {
            mView.setupHappyToHearView();
            getQkrLib().sendFeedback(Constants.INSTANCE.getFEEDBACK_POSITIVE(), "");
        } else {
            mView.setupSorryToHearView();
        }
    }
    
    @Override
    public void goToPlayStore(boolean userSelection) {
        mView.dismissDialog();
        if (userSelection) {
            mView.goToPlayStore();
        }
    }
    
    @Override
    public void goToFeedbackResponseActivity(boolean userSelection) {
        mView.dismissDialog();
        if (userSelection) {
            mView.showFeedbackResponse();
        } else {
            getQkrLib().sendFeedback(Constants.INSTANCE.getFEEDBACK_NEGATIVE(), "");
        }
    }
    
    public AskForFeedbackDialogPresenter(QkRLib qkrLib, AskForFeedbackDialogContract.View view) {
        super(qkrLib, (Presenter.View) view);
        mView = view;
    }
}
