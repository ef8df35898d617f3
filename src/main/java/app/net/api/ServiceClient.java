/*
 * Builds the same lazily created Retrofit setup as GsonServiceClient, reached through
 * SingletonHolder.INSTANCE, with a 30-second connect timeout, RxJava2 call adapters and
 * per-request log blocks. It differs in using Retrofit's stock GsonConverterFactory and a base URL
 * that the qipaoxian.host property does not redirect.
 */
package app.net.api;

import app.util.ResourceUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ServiceClient {
    public Retrofit retrofit;

    private ServiceClient() {
    }

    public static class SingletonHolder {
        public static final ServiceClient INSTANCE = new ServiceClient();
    }

    public ApiService getService() {
        // Built once and kept; each call still makes a new ApiService proxy from the stored
        // Retrofit.
        if (retrofit == null) {
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new ServiceLogInterceptor());
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.HEADERS);
            loggingInterceptor.redactHeader("token");

            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(30L, TimeUnit.SECONDS)
                    .addInterceptor(loggingInterceptor)
                    .build();

            Retrofit.Builder builder = new Retrofit.Builder()
                    .baseUrl("https://service.example/xydc/")
                    .client(client)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create());
            retrofit = builder.build();
        }
        return retrofit.create(ApiService.class);
    }

    /**
     * Buffers each exchange's log lines, clearing at a "--> POST" line and writing the whole
     * buffer to the log at "<-- END HTTP".
     */
    public class ServiceLogInterceptor implements HttpLoggingInterceptor.Logger {
        public StringBuilder logBuffer = new StringBuilder();

        @Override
        public void log(String message) {
            if (message.startsWith("--> POST"))
                logBuffer.setLength(0);
            // A line that looks like a JSON object or array is reformatted before it is buffered.
            if ((message.startsWith("{") && message.endsWith("}"))
                    || (message.startsWith("[") && message.endsWith("]")))
                message = ResourceUtils.formatJson(message);

            logBuffer.append(message.concat("\n"));
            if (message.startsWith("<-- END HTTP")) {
                ResourceUtils.log(logBuffer.toString());
            }
        }
    }
}
