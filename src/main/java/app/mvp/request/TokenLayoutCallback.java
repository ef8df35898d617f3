/*
 * Callback that RequestPresenter.tokenLayout hands to send: each item goes to the view as flag
 * 2000 under "tokenLayout", with no isActive check or code test, and errors go through
 * handleError.
 */
package app.mvp.request;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class TokenLayoutCallback implements Observer {

    public final RequestPresenter presenter;

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Object o){
        presenter.view.onData(2000, "tokenLayout", o);
    }

    public TokenLayoutCallback(RequestPresenter presenter) {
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
