/*
 * Every request built here ends in one ResultCallback call on the main thread. post and get both
 * merge the stored token into the parameters, form-encode them and hand off to request. request
 * opens the connection (adding the token header), reads the body and succeeds only when both the
 * HTTP code and the body's JSON status are 200. Every other outcome reaches onFailure, either as
 * the status text or as a network error message, and a 401 status also posts a login event first.
 * upload is different: it runs on the caller's thread and writes its multipart body by hand.
 */
package com.example.tangs.ftkj.api;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.example.tangs.ftkj.common.ApiConstants;
import com.example.tangs.ftkj.utils.LogUtils;
import com.example.tangs.ftkj.utils.SpUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * 网络请求: form posts to {base}Controller/Action on a background thread, answers on the main
 * thread. The base comes from the system property ftkj.api.base, else ApiConstants.API_BASE_URL.
 * The stored token goes with every request, as the field "token" and the header "token".
 */
public class ApiClient {

    public static final String BASE_URL_PROPERTY = "ftkj.api.base";
    /** Status of an answer to a request that needs a signed-in user. */
    private static final int STATUS_NOT_LOGGED_IN = 401;
    private static final String NETWORK_ERROR = "网络请求失败";
    /**
     * Milliseconds, used for both the connect and the read timeout. A stalled request can take
     * about 30 seconds in total before it fails.
     */
    private static final int TIMEOUT = 15000;

    /**
     * Created lazily under the class lock in getInstance. All callers share its executor and
     * handler.
     */
    private static ApiClient instance;

    /**
     * At most four requests run at once and the rest wait in the queue. Daemon threads do not keep
     * the JVM from exiting.
     */
    private final ExecutorService executor = Executors.newFixedThreadPool(4, new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "ApiClient");
            thread.setDaemon(true);
            return thread;
        }
    });
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    public void post(ResultCallback callback, Map<String, String> params, String path) {
        // The body is built on the caller's thread, so it carries the token stored at the moment
        // of the call.
        final String body = encode(withToken(params));
        request(callback, "POST", url(path), body);
    }

    public void get(ResultCallback callback, Map<String, String> params, String path) {
        String query = encode(withToken(params));
        // With no parameters and no stored token the query is empty and no "?" is added. With
        // {page=1} and no token the URL is url(path) + "?page=1".
        request(callback, "GET", query.isEmpty() ? url(path) : url(path) + "?" + query, null);
    }

    /**
     * Uploads one file as the multipart part "file", on the calling thread (never the main one).
     * Returns the answer's data (the stored file's url), or "" when the upload failed.
     */
    public String upload(File file, String path) {
        // The boundary only has to differ between calls. It is written before each part, and once
        // more with a trailing "--" after the file.
        String boundary = "----ftkj" + System.currentTimeMillis();
        HttpURLConnection conn = null;
        try {
            conn = open(url(path), "POST");
            conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
            // Videos are streamed, not held in memory.
            conn.setChunkedStreamingMode(0);
            OutputStream out = conn.getOutputStream();
            String token = SpUtils.getString(ApiConstants.TOKEN_KEY);
            StringBuilder head = new StringBuilder();
            head.append("--").append(boundary).append("\r\n")
                    .append("Content-Disposition: form-data; name=\"token\"\r\n\r\n")
                    .append(token).append("\r\n")
                    .append("--").append(boundary).append("\r\n")
                    .append("Content-Disposition: form-data; name=\"file\"; filename=\"")
                    .append(file.getName()).append("\"\r\n")
                    .append("Content-Type: application/octet-stream\r\n\r\n");
            out.write(head.toString().getBytes("UTF-8"));
            InputStream in = new FileInputStream(file);
            try {
                byte[] buf = new byte[8192];
                // read returns -1 at end of stream, so the > 0 test ends the loop once the file is
                // fully copied.
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                }
            } finally {
                in.close();
            }
            // The CRLF ends the file part, and the boundary followed by "--" closes the body.
            out.write(("\r\n--" + boundary + "--\r\n").getBytes("UTF-8"));
            out.close();
            String answer = read(conn);
            JSONObject json = new JSONObject(answer);
            // Both codes must be 200. A body that is not JSON throws in the line above and is
            // logged by the catch, so the caller also gets "".
            if (conn.getResponseCode() == 200 && json.optInt("status") == 200) {
                return json.optString("data");
            }
            LogUtils.log("上传失败: " + answer);
        } catch (IOException | JSONException e) {
            LogUtils.log("上传失败: " + e);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        // Every failure path ends here, so callers detect a failed upload by an empty result,
        // never by null.
        return "";
    }

    private void request(final ResultCallback callback, final String method, final String url, final String body) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection conn = null;
                // Set on every path that reaches the final deliver, because a successful answer
                // returns early.
                String failure;
                try {
                    conn = open(url, method);
                    if (body != null) {
                        conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                        OutputStream out = conn.getOutputStream();
                        out.write(body.getBytes("UTF-8"));
                        out.close();
                    }
                    // Sends the request if it has not been sent yet and blocks until headers
                    // arrive. An unreachable host throws IOException here.
                    int code = conn.getResponseCode();
                    String answer = read(conn);
                    LogUtils.log(url + " -> " + answer);
                    // Not a JSON object with a status: the HTTP code stands for it.
                    int status = code;
                    boolean hasStatus = false;
                    try {
                        JSONObject json = new JSONObject(answer);
                        if (json.has("status")) {
                            status = json.getInt("status");
                            hasStatus = true;
                        }
                    } catch (JSONException e) {
                        LogUtils.log("not JSON: " + e);
                    }
                    // HTTP 200 with the body {"status":203} fails with "203". HTTP 500 with an
                    // HTML page fails with "500", because the parse finds no status.
                    if (code == 200 && hasStatus && status == 200) {
                        deliver(callback, true, answer);
                        return;
                    }
                    failure = String.valueOf(status);
                    // The login event is queued on the main thread before deliver queues
                    // onFailure, so subscribers see it first and the caller's onFailure still
                    // runs.
                    if (status == STATUS_NOT_LOGGED_IN) {
                        postLogin();
                    }
                } catch (IOException e) {
                    LogUtils.log(url + " -> " + e);
                    // Timeouts are IOException subclasses too, so they also end up as this
                    // message.
                    failure = NETWORK_ERROR;
                } finally {
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
                deliver(callback, false, failure);
            }
        });
    }

    /**
     * Posting to the main looper lets callbacks touch views. callback must not be null, or the
     * main thread throws.
     */
    private void deliver(final ResultCallback callback, final boolean success, final String text) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (success) {
                    callback.onSuccess(text);
                } else {
                    callback.onFailure(text);
                }
            }
        });
    }

    /**
     * BaseActivity and BaseFragment open the login screen on any String event.
     */
    private void postLogin() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post("login");
            }
        });
    }

    private static HttpURLConnection open(String url, String method) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setRequestMethod(method);
        conn.setConnectTimeout(TIMEOUT);
        conn.setReadTimeout(TIMEOUT);
        // Only GET skips the output stream. POST must enable it before getOutputStream is called
        // in request or upload.
        conn.setDoOutput(!"GET".equals(method));
        String token = SpUtils.getString(ApiConstants.TOKEN_KEY);
        if (!TextUtils.isEmpty(token)) {
            conn.setRequestProperty("token", token);
        }
        return conn;
    }

    private static String read(HttpURLConnection conn) throws IOException {
        // For codes of 400 and up getInputStream throws, so the error stream is read instead. It
        // can be null when there is no body, which gives "".
        InputStream in = conn.getResponseCode() < 400 ? conn.getInputStream() : conn.getErrorStream();
        if (in == null) {
            return "";
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            // Always decoded as UTF-8, whatever charset the answer declares.
            return out.toString("UTF-8");
        } finally {
            in.close();
        }
    }

    private static String url(String path) {
        // The property is read on every call, so setting it redirects later requests. "api" +
        // "Login" and "api/" + "Login" both give "api/Login"; a path that itself starts with "/"
        // gives a doubled slash after a base ending in "/".
        String base = System.getProperty(BASE_URL_PROPERTY, ApiConstants.API_BASE_URL);
        return base.endsWith("/") ? base + path : base + "/" + path;
    }

    private static Map<String, String> withToken(Map<String, String> params) {
        // Copies into a LinkedHashMap, which leaves the caller's map unchanged and keeps its
        // iteration order in the encoded output. params must not be null.
        Map<String, String> all = new LinkedHashMap<>(params);
        String token = SpUtils.getString(ApiConstants.TOKEN_KEY);
        // A token already in params is kept as given, and nothing is added when no token is
        // stored.
        if (!TextUtils.isEmpty(token) && !all.containsKey("token")) {
            all.put("token", token);
        }
        return all;
    }

    private static String encode(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        try {
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (sb.length() > 0) {
                    sb.append('&');
                }
                // URLEncoder uses form encoding, where a space becomes "+". A null value is sent
                // as empty, so {q=a b, x=null} gives q=a+b&x=.
                sb.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(e.getValue() == null ? "" : e.getValue(), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            // Java requires every runtime to support UTF-8, so this branch is not expected to run.
            throw new IllegalStateException(e);
        }
        return sb.toString();
    }
}
