package app.mvp.request;

import com.tellalia.qipaoxian.databean.BaseCallbackData;

/**
 * Passes every result to the view as 2000 with "collectionList", ignoring its code. Failures go
 * through handleError.
 */
public class CollectionListCallback implements i.a.g_2 {

    public final RequestPresenter presenter;

    @Override
    public void a(i.a.k.b d) {
    }

    @Override
    public void b(Object o){
        BaseCallbackData tempData = (BaseCallbackData)o;
        presenter.view.onData(2000, "collectionList", tempData);
    }

    public CollectionListCallback(RequestPresenter presenter) {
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
