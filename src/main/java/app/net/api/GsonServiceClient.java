/*
 * Lazily builds one Retrofit instance, reached through SingletonHolder.INSTANCE, which turns
 * ApiService calls into OkHttp requests with a 30-second connect timeout, RxJava2 Observables and
 * JSON conversion through JsonConverterFactory. The base URL passes through url(), so a
 * qipaoxian.host system property redirects the requests. The inner logger collects each request's
 * log lines and writes them out as one block when the response ends.
 */
package app.net.api;

import app.util.ResourceUtils;

import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class GsonServiceClient {
    public Retrofit retrofit;

    private GsonServiceClient() {
    }

    public static class SingletonHolder {
        public static final GsonServiceClient INSTANCE = new GsonServiceClient();
    }

    /**
     * With the system property "qipaoxian.host" set (e.g. http://127.0.0.1:8080), the URL goes to
     * that host instead of the one it names.
     */
    public static String url(String url) {
        String host = System.getProperty("qipaoxian.host");
        return host == null ? url : url.replaceFirst("^https?://[^/]+", host);
    }

    public ApiService getService() {
        // Built on the first call and kept; each later call makes a new ApiService proxy from the
        // same Retrofit.
        if (retrofit == null) {
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new GsonLogInterceptor());
            // HEADERS logs request and response lines with their headers, and the token header's
            // value is masked.
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.HEADERS);
            loggingInterceptor.redactHeader("token");

            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(30L, TimeUnit.SECONDS)
                    .addInterceptor(loggingInterceptor)
                    .build();

            Retrofit.Builder builder = new Retrofit.Builder()
                    .baseUrl(url("https://service.example/xydc/"))
                    .client(client)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(new JsonConverterFactory(new Gson()));
            retrofit = builder.build();
        }
        return retrofit.create(ApiService.class);
    }

    public class GsonLogInterceptor implements HttpLoggingInterceptor.Logger {
        public StringBuilder logBuffer = new StringBuilder();

        @Override
        public void log(String message) {
            // A "--> POST" line starts a new request, so the previous request's lines are dropped
            // here; the buffer is not cleared after flushing.
            if (message.startsWith("--> POST"))
                logBuffer.setLength(0);
            if ((message.startsWith("{") && message.endsWith("}"))
                    || (message.startsWith("[") && message.endsWith("]")))
                message = ResourceUtils.formatJson(message);

            logBuffer.append(message.concat("\n"));
            // The end-of-response marker flushes the whole exchange as one log entry.
            if (message.startsWith("<-- END HTTP")) {
                ResourceUtils.log(logBuffer.toString());
            }
        }
    }
}
