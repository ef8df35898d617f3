package app.mvp.request;

import com.tellalia.qipaoxian.databean.UserLoginCallbackBean;

/**
 * Expects UserLoginCallbackBean results and reports each as 2000 under "userTokenLogin". Errors
 * are shared with handleError.
 */
public class UserTokenLoginCallback implements i.a.g_2 {

    public final RequestPresenter presenter;

    @Override
    public void a(i.a.k.b d) {
    }

    @Override
    public void b(Object o){
        UserLoginCallbackBean tempData = (UserLoginCallbackBean)o;
        presenter.view.onData(2000, "userTokenLogin", tempData);
    }

    public UserTokenLoginCallback(RequestPresenter presenter) {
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
