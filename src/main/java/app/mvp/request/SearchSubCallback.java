package app.mvp.request;

import com.tellalia.qipaoxian.databean.BaseCallbackData;

/**
 * Reports each result as flag 2000 under "searchSub", whatever the code says. Errors go to
 * RequestPresenter.handleError.
 */
public class SearchSubCallback implements i.a.g_2 {

    public final RequestPresenter presenter;

    @Override
    public void a(i.a.k.b d) {
    }

    @Override
    public void b(Object o){
        BaseCallbackData tempData = (BaseCallbackData)o;
        presenter.view.onData(2000, "searchSub", tempData);
    }

    public SearchSubCallback(RequestPresenter presenter) {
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
