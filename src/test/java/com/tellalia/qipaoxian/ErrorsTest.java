/*
 * Robolectric tests of the error paths. The first test sends a suggestion to an address with no
 * service behind it. It expects the network text as a toast and the progress dialog closed. The
 * second test feeds reply bodies straight to the app's JSON converter and, when the converter
 * throws, to RequestPresenter.handleError. It collects what the view is asked to show.
 */
package com.tellalia.qipaoxian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.tellalia.qipaoxian.view.activity.SuggestionActivity;

import app.mvp.MvpView;
import app.mvp.request.RequestPresenter;
import app.net.api.JsonConverterFactory;
import app.util.ResourceUtils;

import com.google.gson.Gson;
import com.tellalia.qipaoxian.databean.BaseCallbackData;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import retrofit2.Converter;

@RunWith(RobolectricTestRunner.class)
public class ErrorsTest extends AppTestBase {

    @Test
    public void anUnreachableServiceShowsTheNetworkText() {
        // The host is read from this system property, so the request goes to an address expected
        // to refuse it.
        System.setProperty("qipaoxian.host", "http://127.0.0.1:9");
        try {
            SuggestionActivity page = Robolectric.buildActivity(SuggestionActivity.class).setup().get();
            page.suggestionContentET.setText("多一些例句");
            page.submitBtnACTV.performClick();
            String network = ResourceUtils.getString(R.string.Network_requestException);
            waitFor(() -> network.equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(page.progressDialog.isShowing());
        } finally {
            // The property is process-wide and the later tests expect the shared service host, so
            // it is restored in finally.
            System.setProperty("qipaoxian.host", stub.host());
        }
    }

    /** Runs a reply body through the app's converter and, when it is refused, the presenter's error path. */
    private static List<String> shown(String body) throws IOException {
        List<String> errors = new ArrayList<>();
        RequestPresenter presenter = new RequestPresenter(new MvpView() {
            // The view reports itself active, and showError collects each message.
            public boolean isActive() {
                return true;
            }

            public void showError(String msg) {
                errors.add(msg);
            }

            public void onData(int flag, String flagName, Object object) {
            }
        });
        // The factory's converter for BaseCallbackData, built with no annotations and no Retrofit
        // instance.
        Converter<ResponseBody, ?> converter = new JsonConverterFactory(new Gson())
                .responseBodyConverter(BaseCallbackData.class, new java.lang.annotation.Annotation[0], null);
        try {
            converter.convert(ResponseBody.create(MediaType.parse("application/json"), body));
        } catch (IOException e) {
            RequestPresenter.handleError(presenter, e);
        }
        return errors;
    }

    @Test
    public void anErrorBodyShowsItsMessageAndAnythingElseTheNetworkText() throws IOException {
        String network = ResourceUtils.getString(R.string.Network_requestException);
        // A body with a message key shows that message itself.
        assertEquals(Collections.singletonList("服务维护中"), shown("{\"message\":\"服务维护中\"}"));
        // A body that is not JSON shows the network text instead of the raw body.
        assertEquals(Collections.singletonList(network), shown("<html>502 Bad Gateway</html>"));
        // Valid JSON without a message key converts, so nothing is shown.
        assertEquals(Collections.emptyList(), shown("{\"code\":2000,\"msg\":\"成功\"}"));
    }
}
