package app.mvp.request;

import com.tellalia.qipaoxian.databean.BaseCallbackData;

/**
 * Passes every result on as flag 2000 with "tokenLayout", without checking its code. Failures go
 * to RequestPresenter.handleError.
 */
public class TokenLayoutCallback implements i.a.g_2 {

    public final RequestPresenter presenter;

    @Override
    public void a(i.a.k.b d) {
    }

    @Override
    public void b(Object o){
        BaseCallbackData tempData = (BaseCallbackData)o;
        presenter.view.onData(2000, "tokenLayout", tempData);
    }

    public TokenLayoutCallback(RequestPresenter presenter) {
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
