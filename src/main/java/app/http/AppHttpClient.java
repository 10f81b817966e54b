/*
 * Turns a method, URL, tag and parameter map into an OkHttp request: a query string for GET, a
 * form body for any other method, or a multipart body when a file is attached. The common headers
 * from DeviceInfo are added, and the call is enqueued on the shared client. On OkHttp's thread the
 * body is read and closed, then parsed with Gson. The envelope's data, code and msg are posted
 * through a main-looper Handler, so onResult runs on the main thread. download takes its own path
 * with a FileCallback and gets no common headers.
 */
package app.http;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.solritec.fqyd.read.server.net.HttpMethod;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.support.DeviceInfo;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The app's HTTP client on OkHttp. Requests carry the common headers (device and signed-in user),
 * answers are unwrapped from the {code, msg, data} envelope and handed to the callback on the main
 * thread. Every call is tagged and runs on OkGo's client, so OkGo.getInstance().cancelTag(tag)
 * cancels the calls of that tag.
 */
public class AppHttpClient {
    /**
     * Volatile is needed for the double-checked lock in getInstance: without it, a thread could
     * see a non-null reference before the constructor's field writes are visible.
     */
    private static volatile AppHttpClient instance;
    /** OkGo's client, so OkGo.getInstance().cancelTag(tag) cancels these calls too. */
    private final OkHttpClient client = OkGo.getInstance().getOkHttpClient();
    /**
     * Every callback in this class is posted through this handler, so callers may touch views from
     * their callbacks.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static AppHttpClient getInstance() {
        // The first check skips the lock once the instance exists. The second check, inside the
        // lock, stops two threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (AppHttpClient.class) {
                if (instance == null) {
                    instance = new AppHttpClient();
                }
            }
        }
        return instance;
    }

    public void request(HttpMethod method, String url, String tag, Map<String, Object> params,
                        CacheMode cacheMode, boolean isShowError, JsonResponseCallback callback) {
        // The tag goes on the Request, which is what a cancel by tag matches on.
        Request.Builder builder = new Request.Builder().tag(tag);
        if (method == HttpMethod.GET) {
            // HttpUrl.get throws IllegalArgumentException for a malformed URL, on the caller's
            // thread, before anything is enqueued.
            HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
            if (params != null) {
                for (Map.Entry<String, Object> e : params.entrySet()) {
                    // A collection value becomes one pair per element. For example, {"ids": [3,
                    // 5]} adds ids=3&ids=5, and a null value adds nothing.
                    for (String value : values(e.getValue())) {
                        urlBuilder.addQueryParameter(e.getKey(), value);
                    }
                }
            }
            builder.url(urlBuilder.build()).get();
        } else {
            FormBody.Builder form = new FormBody.Builder();
            if (params != null) {
                for (Map.Entry<String, Object> e : params.entrySet()) {
                    for (String value : values(e.getValue())) {
                        form.add(e.getKey(), value);
                    }
                }
            }
            // The enum constant's name is used as the HTTP verb, so a constant named POST sends
            // "POST".
            builder.url(url).method(method.name(), form.build());
        }
        enqueue(builder, callback);
    }

    /** As {@link #request}; the extra option is not used. */
    public void requestWithOption(HttpMethod method, String url, String tag, Map<String, Object> params,
                                  CacheMode cacheMode, boolean isShowError, Boolean option, JsonResponseCallback callback) {
        request(method, url, tag, params, cacheMode, isShowError, callback);
    }

    /** A multipart request: the params and the file under fileKey. */
    public void sendRequestWithFile(HttpMethod method, String url, String tag, Map<String, Object> params, String fileKey,
                                    File file, CacheMode cacheMode, boolean isShowError, JsonResponseCallback callback) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (params != null) {
            for (Map.Entry<String, Object> e : params.entrySet()) {
                for (String value : values(e.getValue())) {
                    body.addFormDataPart(e.getKey(), value);
                }
            }
        }
        // Without a file only the params are sent. The file part carries the file's own name and
        // the octet-stream type, whatever the contents.
        if (file != null) {
            body.addFormDataPart(fileKey, file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file));
        }
        // OkHttp refuses a request body on GET, so method must be one that allows a body.
        enqueue(new Request.Builder().tag(tag).url(url).method(method.name(), body.build()), callback);
    }

    /** Downloads url into the callback's file; the callback hears onStart, onSuccess or onError, onFinish. */
    public void download(String url, FileCallback callback) {
        // onStart is posted before the call is enqueued. Later posts go through the same
        // main-thread queue, so onStart always comes first.
        mainHandler.post(() -> callback.onStart(null));
        // The call is tagged with its URL, so cancelling that URL's tag stops the download.
        client.newCall(new Request.Builder().url(url).tag(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // There is no Response when the connection itself failed, so null is passed.
                fail(call, null, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // A non-2xx status goes to onError through the catch below. For example, a 404
                    // becomes IOException "HTTP 404".
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    // convertResponse writes the body to the file on OkHttp's worker thread. Any
                    // Throwable from it also ends in fail.
                    File file = callback.convertResponse(response);
                    // onSuccess and onFinish share one posted runnable, so no other callback can
                    // run between them.
                    mainHandler.post(() -> {
                        callback.onSuccess(com.lzy.okgo.model.Response.success(false, file, call, response));
                        callback.onFinish();
                    });
                } catch (Throwable t) {
                    fail(call, response, t);
                } finally {
                    // This runs after both paths, so the Response handed to onError is already
                    // closed when the callback sees it.
                    response.close();
                }
            }

            // Pairs onError with onFinish, so every download ends with onFinish whether or not it
            // succeeded.
            private void fail(Call call, Response response, Throwable t) {
                mainHandler.post(() -> {
                    callback.onError(com.lzy.okgo.model.Response.<File>error(false, call, response, t));
                    callback.onFinish();
                });
            }
        });
    }

    public void downloadFile(String url, FileCallback callback) {
        download(url, callback);
    }

    private void enqueue(Request.Builder builder, JsonResponseCallback callback) {
        // The headers are built fresh for each request, so a uid or token stored after sign-in is
        // sent on the next call.
        HttpHeaders headers = DeviceInfo.addCommonHeaders(new HttpHeaders());
        for (Map.Entry<String, String> e : headers.headersMap.entrySet()) {
            // Request.Builder.header throws on a null value, so unset headers are left out.
            if (e.getValue() != null) {
                // header() replaces any earlier value, so each name is sent once.
                builder.header(e.getKey(), ascii(e.getValue()));
            }
        }
        client.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // String.valueOf turns a null exception message into "null" rather than passing
                // null.
                deliver(callback, "", JsonResponseCallback.CODE_NETWORK_ERROR, String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) {
                String body;
                try {
                    // string() reads the whole body into memory. It decodes with the Content-Type
                    // charset, or UTF-8 if there is none.
                    body = response.body() == null ? "" : response.body().string();
                } catch (IOException e) {
                    deliver(callback, "", JsonResponseCallback.CODE_NETWORK_ERROR, String.valueOf(e.getMessage()));
                    return;
                } finally {
                    // This also runs on the early return in the catch above, so the response is
                    // closed on every path.
                    response.close();
                }
                JsonObject envelope = null;
                try {
                    JsonElement parsed = com.google.gson.JsonParser.parseString(body);
                    // Only a JSON object with a "code" key counts as an envelope. Anything else,
                    // including invalid JSON, leaves envelope null.
                    if (parsed.isJsonObject() && parsed.getAsJsonObject().has("code")) {
                        envelope = parsed.getAsJsonObject();
                    }
                } catch (RuntimeException ignored) {
                    // not JSON: reported below with the HTTP status
                }
                if (envelope == null) {
                    // For a non-envelope answer, a 2xx status such as a 200 HTML page reports
                    // CODE_NETWORK_ERROR. A failed status reports itself, e.g. 502, with the raw
                    // body as data and the status message as msg.
                    deliver(callback, body, response.isSuccessful() ? JsonResponseCallback.CODE_NETWORK_ERROR : response.code(), response.message());
                    return;
                }
                int code;
                try {
                    // getAsInt also accepts a numeric string such as "200". A non-numeric or
                    // non-primitive code throws and is reported as CODE_NETWORK_ERROR.
                    code = envelope.get("code").getAsInt();
                } catch (RuntimeException e) {
                    code = JsonResponseCallback.CODE_NETWORK_ERROR;
                }
                // msg falls back to a "message" key when "msg" is absent. A missing data key gives
                // "".
                deliver(callback, text(envelope.get("data")), code, text(envelope.has("msg") ? envelope.get("msg") : envelope.get("message")));
            }
        });
    }

    private void deliver(JsonResponseCallback callback, String data, int code, String msg) {
        if (callback != null) {
            // cmd is always 0 and fromCache always false on this path.
            mainHandler.post(() -> callback.onResult(data, code, msg, 0, false));
        }
    }

    /**
     * Strings come out unquoted, numbers and booleans as their text, and objects or arrays as
     * JSON. For example, data "ok" gives ok, and data {"id":1} gives {"id":1}.
     */
    private static String text(JsonElement element) {
        if (element == null || element.isJsonNull()) {
            return "";
        }
        return element.isJsonPrimitive() ? element.getAsString() : element.toString();
    }

    /** Header values must be ASCII; others are sent URL-encoded. */
    private static String ascii(String value) {
        // A single character outside printable ASCII encodes the whole value. For example, "café"
        // is sent as "caf%C3%A9", and spaces in such a value become "+".
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c < 0x20 || c > 0x7e) {
                try {
                    return URLEncoder.encode(value, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    // UTF-8 is a charset every Java runtime must support, so this branch is not
                    // expected to run.
                    return "";
                }
            }
        }
        return value;
    }

    /**
     * Iterables are flattened with null items dropped, and any other non-null value becomes one
     * String.valueOf entry. A null value gives an empty list, so its key is sent not at all.
     */
    private static List<String> values(Object value) {
        List<String> out = new ArrayList<>();
        if (value instanceof Iterable) {
            for (Object item : (Iterable<?>) value) {
                if (item != null) {
                    out.add(String.valueOf(item));
                }
            }
        } else if (value != null) {
            out.add(String.valueOf(value));
        }
        return out;
    }
}
