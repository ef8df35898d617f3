/*
 * Observer for one request: each item goes to the presenter's view as flag 2000 under "subInfo",
 * with no isActive check or code test, and errors go through RequestPresenter.handleError.
 */
package app.mvp.request;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class SubInfoCallback implements Observer {

    public final RequestPresenter presenter;

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Object o){
        presenter.view.onData(2000, "subInfo", o);
    }

    public SubInfoCallback(RequestPresenter presenter) {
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
