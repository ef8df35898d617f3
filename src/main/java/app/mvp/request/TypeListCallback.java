package app.mvp.request;

import com.tellalia.qipaoxian.databean.HomeRecommendBookCallbackData;

/**
 * Results must be HomeRecommendBookCallbackData. Each one is reported as 2000 under "typeList",
 * and errors go through handleError.
 */
public class TypeListCallback implements i.a.g_2 {

    public final RequestPresenter presenter;

    @Override
    public void a(i.a.k.b d) {
    }

    @Override
    public void b(Object o){
        HomeRecommendBookCallbackData tempData = (HomeRecommendBookCallbackData)o;
        presenter.view.onData(2000, "typeList", tempData);
    }


    public TypeListCallback(RequestPresenter presenter) {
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
