package app.mvp.request;

import com.tellalia.qipaoxian.databean.TranslateCallbackData;

/**
 * Results must be TranslateCallbackData. Each one reaches the view as flag 2000 under "translate",
 * and errors use handleError.
 */
public class TranslateCallback implements i.a.g_2 {

    public final RequestPresenter presenter;

    @Override
    public void a(i.a.k.b d) {
    }

    @Override
    public void b(Object o){
        TranslateCallbackData tempData = (TranslateCallbackData)o;
        presenter.view.onData(2000, "translate", tempData);
    }

    public TranslateCallback(RequestPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void a() {
    }

    @Override
    public void a(Throwable e) {
        RequestPresenter.handleError(presenter, e);
    }
}
