package com.zz.timeapp.utils;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * One shared OkHttpClient for JSON POST requests. The params go out as a JSON object, and both
 * callbacks run on the main thread; an answer outside 2xx counts as a failure.
 */
public class OkhttpUtils {

    /** When set (e.g. http://127.0.0.1:8765), replaces the scheme, host and port of every URL. */
    public static final String API_BASE_PROPERTY = "timeapp.api.base";

    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    private static volatile OkhttpUtils instance;

    private final OkHttpClient client = new OkHttpClient();
    private final Gson gson = new Gson();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static OkhttpUtils getInstance() {
        if (instance == null) {
            synchronized (OkhttpUtils.class) {
                if (instance == null) {
                    instance = new OkhttpUtils();
                }
            }
        }
        return instance;
    }

    /**
     * Points the URL at the base named by the timeapp.api.base property, keeping path and query.
     * Without the property the URL is returned as it is.
     */
    public static String resolveUrl(String url) {
        String base = System.getProperty(API_BASE_PROPERTY);
        if (base == null || base.isEmpty()) {
            return url;
        }
        HttpUrl baseUrl = HttpUrl.get(base);
        return HttpUrl.get(url).newBuilder()
                .scheme(baseUrl.scheme())
                .host(baseUrl.host())
                .port(baseUrl.port())
                .build()
                .toString();
    }

    public void post(String url, Map<String, ?> params, ICallback callback) {
        RequestBody body = RequestBody.create(gson.toJson(params), JSON);
        Request request = new Request.Builder().url(resolveUrl(url)).post(body).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mainHandler.post(() -> callback.onFailure(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody responseBody = response.body()) {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    String result = responseBody.string();
                    mainHandler.post(() -> callback.onSuccess(result));
                } catch (IOException e) {
                    mainHandler.post(() -> callback.onFailure(e));
                }
            }
        });
    }

    /**
     * Same request; the answer is parsed into the callback's T. A body that does not parse goes
     * to onFailure.
     */
    public <T> void post(String url, Map<String, ?> params, SimpleCallback<T> callback) {
        post(url, params, new ICallback() {
            @Override
            public void onSuccess(String result) {
                T data;
                try {
                    data = gson.fromJson(result, callback.type);
                } catch (Exception e) {
                    callback.onFailure(e);
                    return;
                }
                callback.onSuccess(data);
            }

            @Override
            public void onFailure(Exception e) {
                callback.onFailure(e);
            }
        });
    }

    public interface ICallback {
        void onSuccess(String result);

        void onFailure(Exception e);
    }

    /**
     * Subclass it anonymously with a concrete T: T is read back from the generic superclass.
     */
    public abstract static class SimpleCallback<T> {
        final Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];

        public abstract void onSuccess(T result);

        public abstract void onFailure(Exception e);
    }
}
