package com.solrinix.ntvspor.ui.base;

import com.solrinix.ntvspor.data.DataManager;
import com.solrinix.ntvspor.di.component.NetworkComponent;
import com.solrinix.ntvspor.util.rx.SchedulerProvider;

import java.util.ArrayList;

import javax.inject.Inject;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Base class that implements the Presenter interface and provides a base implementation for
 * onAttach() and onDetach(). It also holds the shared dependencies of every presenter.
 */
public class BasePresenter<V extends MvpView> implements MvpPresenter<V> {

    private final DataManager mDataManager;
    private final SchedulerProvider mSchedulerProvider;
    private final CompositeDisposable mCompositeDisposable;
    private final NetworkComponent mNetworkComponent;

    private V mMvpView;

    @Inject
    public BasePresenter(DataManager dataManager,
                         SchedulerProvider schedulerProvider,
                         CompositeDisposable compositeDisposable,
                         NetworkComponent networkComponent) {
        this.mDataManager = dataManager;
        this.mSchedulerProvider = schedulerProvider;
        this.mCompositeDisposable = compositeDisposable;
        this.mNetworkComponent = networkComponent;
    }

    /**
     * Stores the view, then tells it the presenter is attached.
     */
    @Override
    public void onAttach(V mvpView) {
        mMvpView = mvpView;
        mvpView.onPresenterAttached();
    }

    @Override
    public void callFragment(BaseFragment fragment) {
    }

    @Override
    public void callFragment(BaseFragment fragment, Boolean addToBackStack) {
    }

    @Override
    public void popBackStack() {
    }

    @Override
    public void sendPushToken() {
    }

    @Override
    public void sendLastLocation(ArrayList<Double> location) {
    }

    /**
     * Disposes pending work and drops the view; getMvpView() returns null afterwards.
     */
    @Override
    public void onDetach() {
        mCompositeDisposable.dispose();
        mMvpView = null;
    }

    public V getMvpView() {
        return mMvpView;
    }

    public DataManager getDataManager() {
        return mDataManager;
    }

    public SchedulerProvider getSchedulerProvider() {
        return mSchedulerProvider;
    }

    public CompositeDisposable getCompositeDisposable() {
        return mCompositeDisposable;
    }

    public NetworkComponent getNetworkComponent() {
        return mNetworkComponent;
    }
}
