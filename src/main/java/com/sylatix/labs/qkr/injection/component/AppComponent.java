package com.sylatix.labs.qkr.injection.component;

import com.sylatix.labs.qkr.QkrApplication;
import com.sylatix.labs.qkr.service.QkRLib;
import com.sylatix.labs.qkr.viewmodel.injection.component.ViewModelComponent;

import javax.inject.Singleton;

import kotlin.Metadata;

@Singleton
@Metadata(d1 = "\0(\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\bg\u0018\u00002\u00020\u0001J\u0010\u0010\u0002\u001a\u00020\u00032\u0006\u0010\u0004\u001a\u00020\u0005H&J\u0010\u0010\u0002\u001a\u00020\u00032\u0006\u0010\u0006\u001a\u00020\u0007H&J\b\u0010\b\u001a\u00020\tH&J\b\u0010\n\u001a\u00020\u000bH&\u00a8\u0006\f", d2 = {"Lcom/sylatix/labs/qkr/injection/component/AppComponent;",
        "", "inject", "", "app", "Lcom/sylatix/labs/qkr/QkrApplication;", "qkrLib",
        "Lcom/sylatix/labs/qkr/service/QkRLib;", "newAppPresenterComponent",
        "Lcom/sylatix/labs/qkr/injection/component/AppPresenterComponent;", "newViewModelComponent",
        "Lcom/sylatix/labs/qkr/viewmodel/injection/component/ViewModelComponent;", "app_qkrProdKms"})
public interface AppComponent {

    void inject(QkrApplication app);

    void inject(QkRLib qkrLib);

    AppPresenterComponent newAppPresenterComponent();

    ViewModelComponent newViewModelComponent();
}
