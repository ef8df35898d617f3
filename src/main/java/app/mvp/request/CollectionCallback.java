package app.mvp.request;

import com.tellalia.qipaoxian.databean.BaseCallbackData;

/**
 * Each result is reported as flag 2000 under "collection", with no check of the response code.
 * Errors use handleError.
 */
public class CollectionCallback implements i.a.g_2 {

    public final RequestPresenter presenter;

    @Override
    public void a(i.a.k.b d) {
    }

    @Override
    public void b(Object o){
        BaseCallbackData tempData = (BaseCallbackData)o;
        presenter.view.onData(2000, "collection", tempData);
    }

    public CollectionCallback(RequestPresenter presenter) {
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
