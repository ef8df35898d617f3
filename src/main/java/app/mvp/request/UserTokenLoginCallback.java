/*
 * Callback that RequestPresenter.tokenLogin hands to send, so onNext runs on the main thread.
 * Unlike the shared observer, it skips the isActive check and the code test, and onSubscribe and
 * onComplete do nothing.
 */
package app.mvp.request;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Reports each result as 2000 under "userTokenLogin". Errors are shared with handleError.
 */
public class UserTokenLoginCallback implements Observer {

    public final RequestPresenter presenter;

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Object o){
        presenter.view.onData(2000, "userTokenLogin", o);
    }

    public UserTokenLoginCallback(RequestPresenter presenter) {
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
