/*
 * Keeps a reference to the hosting BaseActivity between onAttach and onDetach and relays loading,
 * message, error, keyboard, view and location requests to it. The relays check that reference and
 * do nothing when the host is missing or is not a BaseActivity; isNetworkConnected then reports
 * false. Subclasses get setUp once their view exists and reach the activity's dependency component
 * for injection through getActivityComponent.
 */
package com.solrinix.ntvspor.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.solrinix.ntvspor.di.component.ActivityComponent;

/**
 * Base for fragments. The MvpView helpers are passed on to the hosting BaseActivity.
 */
public abstract class BaseFragment extends Fragment implements MvpView {

    /**
     * Set only when the host is a BaseActivity and cleared in onDetach; null means nothing is
     * relayed.
     */
    private BaseActivity mActivity;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A host that is not a BaseActivity leaves mActivity null, so the guarded relays become
        // no-ops and getActivityComponent returns null.
        if (context instanceof BaseActivity) {
            mActivity = (BaseActivity) context;
            // Lets the host react to each attach through BaseFragment.Callback's
            // onFragmentAttached.
            mActivity.onFragmentAttached();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super, once the root view exists, so subclasses can look up their own views.
        setUp(view);
    }

    @Override
    public void onDetach() {
        // Cleared before super.onDetach so no relay reaches an activity the fragment has left.
        mActivity = null;
        super.onDetach();
    }

    /**
     * Null while the fragment is not attached to a BaseActivity.
     */
    public ActivityComponent getActivityComponent() {
        if (mActivity != null) {
            return mActivity.getActivityComponent();
        }
        return null;
    }

    // Re-declared without @Nullable so it implements MvpView.getContext().
    @Override
    public Context getContext() {
        return super.getContext();
    }

    /**
     * Precondition: the fragment is attached to a BaseActivity, since mActivity is used here and
     * in getSupportFragmentManager without the null check the other relays have.
     */
    public int screenWidth() {
        return mActivity.screenWidth();
    }

    @Override
    public FragmentManager getSupportFragmentManager() {
        return mActivity.getSupportFragmentManager();
    }

    @Override
    public void onPresenterAttached() {
    }

    /**
     * Like each guarded relay below, the request is dropped while no BaseActivity is attached.
     */
    @Override
    public void showLoading() {
        if (mActivity != null) {
            mActivity.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        if (mActivity != null) {
            mActivity.hideLoading();
        }
    }

    @Override
    public boolean isNetworkConnected() {
        // False while detached, whatever the real connection state.
        return mActivity != null && mActivity.isNetworkConnected();
    }

    @Override
    public void enableViews(View... views) {
        if (mActivity != null) {
            mActivity.enableViews(views);
        }
    }

    @Override
    public void disableViews(View... views) {
        if (mActivity != null) {
            mActivity.disableViews(views);
        }
    }

    @Override
    public void showMessage(String message) {
        if (mActivity != null) {
            mActivity.showMessage(message);
        }
    }

    @Override
    public void showMessage(String message, int duration) {
        if (mActivity != null) {
            mActivity.showMessage(message, duration);
        }
    }

    @Override
    public void showMessage(int resId) {
        if (mActivity != null) {
            mActivity.showMessage(resId);
        }
    }

    @Override
    public void onError(int resId) {
        if (mActivity != null) {
            mActivity.onError(resId);
        }
    }

    @Override
    public void onError(String message) {
        if (mActivity != null) {
            mActivity.onError(message);
        }
    }

    @Override
    public void onError(int resId, int actionTextRestId, View.OnClickListener actionClickListener) {
        if (mActivity != null) {
            mActivity.onError(resId, actionTextRestId, actionClickListener);
        }
    }

    @Override
    public void onError(String message, int actionTextRestId, View.OnClickListener actionClickListener) {
        if (mActivity != null) {
            mActivity.onError(message, actionTextRestId, actionClickListener);
        }
    }

    @Override
    public void hideKeyboard() {
        if (mActivity != null) {
            mActivity.hideKeyboard();
        }
    }

    @Override
    public void sendLastLocation() {
        if (mActivity != null) {
            mActivity.sendLastLocation();
        }
    }

    /**
     * Called from onViewCreated with the fragment's root view.
     */
    protected abstract void setUp(View view);

    /**
     * onFragmentAttached is invoked from onAttach; nothing in this class calls onFragmentDetached.
     */
    public interface Callback {

        void onFragmentAttached();

        void onFragmentDetached(String tag);
    }
}
