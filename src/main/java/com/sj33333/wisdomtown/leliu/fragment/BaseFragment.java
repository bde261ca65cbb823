/*
 * Base of the fragments, mirroring BaseActivity around the view's lifetime. onCreateView takes the
 * host activity as context, inflates the subclass's layout, binds the views and calls initView;
 * onDestroyView unbinds and clears pending requests. initView runs on every view creation, for
 * example again when a fragment's view is rebuilt, so it must be safe to repeat.
 */
package com.sj33333.wisdomtown.leliu.fragment;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sj33333.wisdomtown.leliu.network.NetWork;

import io.reactivex.disposables.CompositeDisposable;

public abstract class BaseFragment extends Fragment {
    protected Context context;
    protected CompositeDisposable compositeDisposable = new CompositeDisposable();
    protected NetWork netWork = new NetWork();
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();
        // attachToRoot is false because the fragment manager adds the view to container itself;
        // container only supplies the layout parameters.
        View view = inflater.inflate(setResourceId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        compositeDisposable.clear();
    }

    public static boolean isNetworkConnected(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // No active network gives null info, which counts as offline.
        return info != null && info.isConnected();
    }

    protected abstract int setResourceId();

    protected abstract void initView();
}
