package app.mvp.request;

import android.text.TextUtils;

import app.net.api.ApiException;
import app.mvp.DataSource;
import app.mvp.MvpView;
import app.mvp.Presenter;
import app.mvp.model.DataSourceImpl;

import com.tellalia.qipaoxian.R;
import com.tellalia.qipaoxian.databean.BaseCallbackData;

import f.t.t;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestPresenter implements Presenter {

    public DataSource dataSource;

    public MvpView view;

    public i.a.k.a disposables;

    /**
     * All presenters share one DataSourceImpl, but each owns its own disposables. BaseActivity and
     * BaseFragment act on these when torn down.
     */
    public RequestPresenter(MvpView view) {
        this.view = view;
        dataSource = DataSourceImpl.InstanceHolder.INSTANCE;
        disposables = new i.a.k.a();
    }

    /**
     * Shared result handler. A result reaches the view only while it is active. Code 2000 is
     * passed as the flag, and any other code becomes flag 2. For example, code 4001 gives
     * onData(2, name, object).
     */
    public i.a.g_2 observer = new i.a.g_2() {
        @Override
        public void a(i.a.k.b d) {
        }

        @Override
        public void b(Object o){
            // Results must be BaseCallbackData, or this cast throws.
            BaseCallbackData object = (BaseCallbackData)o;
            if (view.isActive()) {
                int flag = 2;
                String interfaceName = object.getInterfaceName();
                if (object.getCode() == 2000){
                    flag = object.getCode();
                }
                view.onData(flag, interfaceName, object);
            }
        }

        @Override
        public void a() {
        }

        @Override
        public void a(Throwable e) {
            handleError(RequestPresenter.this, e);
        }
    };

    /**
     * Logs and shows the localized generic text, and only while the view is active.
     */
    public final void showNetworkError(Throwable e) {
        if (view.isActive()) {
            String string = t.d(R.string.Network_requestException);
            t.a(string, e);
            view.showError(string);
        }
    }

    /**
     * An ApiException whose message is exactly "RequestErrorCallback" carries a JSON body in
     * detail, and its "message" field is shown as is. A null message never matches. Missing or
     * malformed JSON falls back to the generic network error.
     */
    public static void handleError(RequestPresenter presenter, final Throwable e) {
        t.a("errorCallbackHandler()", e);
        if (e instanceof ApiException && TextUtils.equals(e.getMessage(), "RequestErrorCallback")) {
            String response = ((ApiException)e).detail;
            try {
                JSONObject jsonObject = new JSONObject(response);
                String msg = jsonObject.getString("message");
                presenter.view.showError(msg);
            } catch (JSONException je) {
                presenter.showNetworkError(je);
            }
        } else {
            presenter.showNetworkError(e);
        }
    }

}
