package app.net.api;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

/**
 * Reads a reply body into its databean. A body that carries an error "message", or that does not
 * fit the bean, becomes ApiException("RequestErrorCallback", body).
 */
public class JsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    public final Gson gson;
    public final TypeAdapter<T> adapter;

    public JsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        String body = value.string();
        try {
            if (new JSONObject(body).has("message")) {
                throw new ApiException("RequestErrorCallback", body);
            }
            return adapter.fromJson(body);
        } catch (JSONException | JsonParseException e) {
            throw new ApiException("RequestErrorCallback", body);
        } finally {
            value.close();
        }
    }
}
