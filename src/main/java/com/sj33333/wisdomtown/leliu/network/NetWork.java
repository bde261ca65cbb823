/*
 * Wraps an ApiService Observable so callers only supply success and failure callbacks. connect
 * returns the subscription's Disposable; screens add it to compositeDisposable so BaseActivity or
 * BaseFragment can cancel it when the view goes away. A Retrofit Observable emits at most one
 * reply, so onSuccess runs at most once per call.
 */
package com.sj33333.wisdomtown.leliu.network;

import org.json.JSONException;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class NetWork {

    /**
     * Runs the request on the io thread and hands its result, or its error, to the callback on
     * the main thread. A JSONException thrown by onSuccess reaches onFailed.
     */
    public <T> Disposable connect(Observable<T> observable, final OnConnectCallBack<T> callBack) {
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<T>() {
                    @Override
                    public void accept(T t) throws Exception {
                        callBack.onSuccess(t);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        callBack.onFailed(throwable);
                    }
                });
    }

    public interface OnConnectCallBack<T> {
        /**
         * Declares JSONException so callbacks can parse reply strings with org.json without
         * catching it themselves.
         */
        void onSuccess(T t) throws JSONException;

        void onFailed(Throwable e);
    }
}
