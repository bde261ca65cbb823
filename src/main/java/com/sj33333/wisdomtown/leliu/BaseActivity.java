/*
 * Common base of the screens: onCreate stores the context, inflates the layout the subclass names,
 * binds its views with ButterKnife and only then calls initView, so initView can use the bound
 * views. onDestroy unbinds and clears the requests the subclass collected in compositeDisposable.
 */
package com.sj33333.wisdomtown.leliu;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sj33333.wisdomtown.leliu.network.NetWork;
import com.sj33333.wisdomtown.leliu.view.LoadingDialog;

import io.reactivex.disposables.CompositeDisposable;

public abstract class BaseActivity extends AppCompatActivity {
    protected Context context;
    protected LoadingDialog loadingDialog;
    protected CompositeDisposable compositeDisposable = new CompositeDisposable();
    protected NetWork netWork = new NetWork();
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(setLayoutId());
        unbinder = ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        // clear disposes every pending request, so no callback reaches a destroyed screen, and the
        // container stays usable afterwards.
        compositeDisposable.clear();
    }

    protected abstract int setLayoutId();

    protected abstract void initView();
}
