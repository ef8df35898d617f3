package app.mvp.request;

import com.tellalia.qipaoxian.databean.BaseCallbackData;

/**
 * Any result reaches the view as onData(2000, "subInfo", result). Errors are shared with
 * handleError.
 */
public class SubInfoCallback implements i.a.g_2 {

    public final RequestPresenter presenter;

    @Override
    public void a(i.a.k.b d) {
    }

    @Override
    public void b(Object o){
        BaseCallbackData tempData = (BaseCallbackData)o;
        presenter.view.onData(2000, "subInfo", tempData);
    }

    public SubInfoCallback(RequestPresenter presenter) {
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
