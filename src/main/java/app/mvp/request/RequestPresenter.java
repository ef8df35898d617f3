/*
 * Sends API requests and routes their results back to an MvpView. Each request method gets the
 * call from the ApiService singleton and hands it to send together with an observer. Some requests
 * pair with a callback class that reports a fixed name as flag 2000. Others share the observer
 * field, which reads the code and interface name from a BaseCallbackData. Every error path ends in
 * handleError.
 */
package app.mvp.request;

import android.text.TextUtils;

import app.net.api.ApiException;
import app.net.api.ApiService;
import app.net.api.GsonServiceClient;
import app.mvp.DataSource;
import app.mvp.MvpView;
import app.mvp.Presenter;
import app.mvp.model.DataSourceImpl;

import com.tellalia.qipaoxian.R;
import com.tellalia.qipaoxian.databean.BaseCallbackData;

import app.util.ResourceUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestPresenter implements Presenter {

    public DataSource dataSource;

    public MvpView view;

    /**
     * Created with the presenter; BaseActivity and BaseFragment dispose it when their view is torn
     * down.
     */
    public CompositeDisposable disposables;

    public RequestPresenter(MvpView view) {
        this.view = view;
        dataSource = DataSourceImpl.InstanceHolder.INSTANCE;
        disposables = new CompositeDisposable();
    }

    /**
     * Shared by requests that have no callback class of their own. Each item is cast to
     * BaseCallbackData, so those requests must emit that type, and nothing is delivered while the
     * view is inactive.
     */
    public Observer observer = new Observer() {
        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onNext(Object o){
            BaseCallbackData object = (BaseCallbackData)o;
            if (view.isActive()) {
                // Any code other than 2000 is reported as flag 2. Code 2000 gives onData(2000,
                // name, object), while code 4001 gives onData(2, name, object).
                int flag = 2;
                String interfaceName = object.getInterfaceName();
                if (object.getCode() == 2000){
                    flag = object.getCode();
                }
                view.onData(flag, interfaceName, object);
            }
        }

        @Override
        public void onComplete() {
        }

        @Override
        public void onError(Throwable e) {
            handleError(RequestPresenter.this, e);
        }
    };

    /**
     * Logs and shows one localized network-error text, and only while the view is active.
     */
    public final void showNetworkError(Throwable e) {
        if (view.isActive()) {
            String string = ResourceUtils.getString(R.string.Network_requestException);
            ResourceUtils.logError(string, e);
            view.showError(string);
        }
    }

    /**
     * Static so the callback classes can share it. Only an ApiException whose message is
     * "RequestErrorCallback" has its detail parsed as JSON: a detail of {"message":"Busy"} shows
     * "Busy". Non-JSON text or a missing message key throws JSONException and falls back to the
     * generic network error, as every other throwable does.
     */
    public static void handleError(RequestPresenter presenter, final Throwable e) {
        ResourceUtils.logError("errorCallbackHandler()", e);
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

    /**
     * Sends a request on the io scheduler and delivers its result to the callback on the main
     * thread.
     */
    public void send(Observable<?> request, Observer callback) {
        request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }

    public ApiService api() {
        // Gets the service from the GsonServiceClient singleton on each call.
        return GsonServiceClient.SingletonHolder.INSTANCE.getService();
    }

    public void subList(String token) {
        send(api().getSubList(token), new SubListCallback(this));
    }

    public void typeList(String token) {
        send(api().getTypeList(token), new TypeListCallback(this));
    }

    public void translate(String apiUrl, String appId, String sign, String timestamp, String gzip,
                          String query, String fromLang, String toLang) {
        send(api().translate(apiUrl, appId, sign, timestamp, gzip, query, fromLang, toLang), new TranslateCallback(this));
    }

    public void tokenLogin(String token) {
        send(api().loginByToken(token), new UserTokenLoginCallback(this));
    }

    public void tokenLayout(String token) {
        send(api().getTokenLayout(token), new TokenLayoutCallback(this));
    }

    public void appVersionUpdate() {
        // These requests report to the shared observer, so the view tells their results apart by
        // the interface name in each response.
        send(api().appVersionUpdate(), observer);
    }

    public void userNameOut(String token) {
        send(api().logout(token), observer);
    }

    public void usernameLogo(String userName, String password) {
        send(api().login(userName, password), observer);
    }

    public void register(String userName, String email, String password, String againPassword) {
        send(api().register(userName, email, password, againPassword), observer);
    }

    public void editPassword(String userName, String email, String password, String againPassword) {
        send(api().editPassword(userName, email, password, againPassword), observer);
    }

}
