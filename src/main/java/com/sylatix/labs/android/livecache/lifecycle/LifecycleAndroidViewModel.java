package com.sylatix.labs.android.livecache.lifecycle;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.LifecycleRegistry;

/**
 * AndroidViewModel that is also a LifecycleOwner:
 * its lifecycle is started on creation and destroyed when the ViewModel is cleared.
 * */
public abstract class LifecycleAndroidViewModel extends AndroidViewModel implements LifecycleOwner {

    private final LifecycleRegistry lifecycleRegistry;

    public LifecycleAndroidViewModel(Application app){
        //pass the application as the context
        super(app);
        lifecycleRegistry = new LifecycleRegistry(this);
        // Marked STARTED at construction so LiveData observed with this owner is active right
        // away.
        lifecycleRegistry.markState(Lifecycle.State.STARTED);
    }


    @Override
    public LifecycleRegistry getLifecycle() {
        return lifecycleRegistry;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // DESTROYED makes LiveData drop observers bound to this owner, so they don't outlive the
        // ViewModel.
        lifecycleRegistry.markState(Lifecycle.State.DESTROYED);
    }




}
