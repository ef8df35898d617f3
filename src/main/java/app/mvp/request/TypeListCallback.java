/*
 * Callback that RequestPresenter.typeList hands to send, so onNext runs on the main thread. Unlike
 * the shared observer, it skips the isActive check and the code test, and onSubscribe and
 * onComplete do nothing.
 */
package app.mvp.request;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Each result is reported as 2000 under "typeList", and errors go through handleError.
 */
public class TypeListCallback implements Observer {

    public final RequestPresenter presenter;

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Object o){
        presenter.view.onData(2000, "typeList", o);
    }


    public TypeListCallback(RequestPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable e) {
        RequestPresenter.handleError(presenter, e);
    }
}
