/*
 * Callback that RequestPresenter.translate hands to send, so onNext runs on the main thread.
 * Unlike the shared observer, it skips the isActive check and the code test, and onSubscribe and
 * onComplete do nothing.
 */
package app.mvp.request;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Each result reaches the view as flag 2000 under "translate", and errors use handleError.
 */
public class TranslateCallback implements Observer {

    public final RequestPresenter presenter;

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Object o){
        presenter.view.onData(2000, "translate", o);
    }

    public TranslateCallback(RequestPresenter presenter) {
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
