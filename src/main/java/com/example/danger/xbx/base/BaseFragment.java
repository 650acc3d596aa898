/*
 * Subclasses supply getLayoutId and init. onCreateView sets mContext and binds the views before
 * calling init, so init can use both. Each helper looks up the host on every call and does nothing
 * when the fragment has no activity.
 */
package com.example.danger.xbx.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.cx.commonlib.network.respons.BaseRespons;

/**
 * Base for the app's fragments: inflates getLayoutId(), binds the views, then calls init().
 * Toasts and progress dialogs are handed on to the host BaseActivity.
 */
public abstract class BaseFragment extends Fragment {

    protected Context mContext;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // During onCreateView the fragment is attached, so getActivity returns the host here.
        mContext = getActivity();
        ButterKnife.bind(this, view);
        // Runs every time the view is created, including when a fragment comes back from the back
        // stack, not just once per instance.
        init();
        return view;
    }

    protected abstract int getLayoutId();

    protected abstract void init();

    private BaseActivity host() {
        // The cast throws ClassCastException if the hosting activity is not a BaseActivity.
        return (BaseActivity) getActivity();
    }

    public void showToast(String str) {
        // getActivity returns null once the fragment is detached, and in that case the call is
        // skipped.
        if (host() != null) {
            host().showToast(str);
        }
    }

    public void showProgressDialog() {
        if (host() != null) {
            host().showProgressDialog();
        }
    }

    public void dismissProgressDialog() {
        if (host() != null) {
            host().dismissProgressDialog();
        }
    }

    public void httpOnSuccess(BaseRespons respons) {
        if (host() != null) {
            host().httpOnSuccess(respons);
        }
    }
}
