/*
 * Fetches the remote config from the server at SdkHelper.initParams.url. The request carries the
 * BaseRequestParams header, XOR-coded with a random key that travels in the X-Tag header, as the
 * event upload does; the answer is Base64 of the XOR-coded JSON.
 */
package com.sv.core;

import android.util.Base64;

import app.dispatch.MultiCallback;

import com.blankj.utilcode.util.GsonUtils;
import com.sv.base_params.model.BaseRequestParams;
import com.sv.base_params.utils.ExecutorUtils;
import com.sv.utils.XorUtils;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class ConfigRequestHelper {
    /**
     * Shared across calls. getAndSet checks and claims the flag in one atomic step, so two threads
     * can't both start a request.
     */
    public static final AtomicBoolean isRequesting = new AtomicBoolean(false);

    public interface Response {
        void onConfigFetched(JSONObject json, boolean success);
    }

    /**
     * A request already in flight makes this call do nothing.
     */
    public static void request(RequestCallBackWrapper wrapper) {
        if (isRequesting.getAndSet(true)) {
            return;
        }
        // The wrapper is reached only through this Response, whose onConfigFetched is posted to
        // the main thread below.
        Response response = new MultiCallback(wrapper, 0);
        ExecutorUtils.executor.execute(() -> {
            JSONObject json;
            boolean success = false;
            try {
                // Each request takes a new key: the first four characters of a random UUID, as
                // UTF-8 bytes.
                String key = UUID.randomUUID().toString().substring(0, 4);
                byte[] keyBytes = key.getBytes(StandardCharsets.UTF_8);
                // The return value is not used, so keyBytes is coded in place before being
                // Base64-encoded into X-Tag. The body below is coded with the plain key string,
                // not with these bytes.
                XorUtils.xorBytes("token", keyBytes);
                HashMap<String, Object> body = new HashMap<>();
                body.put("header", BaseRequestParams.getRequestParams());
                byte[] payload = GsonUtils.toJson(body).getBytes(StandardCharsets.UTF_8);
                XorUtils.xorBytes(key, payload);
                // A new client is built for each call, with 30-second connect and read timeouts. A
                // timeout throws and lands in the catch, with its message as the reason.
                OkHttpClient client = new OkHttpClient.Builder()
                        .connectTimeout(30, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).build();
                Request request = new Request.Builder()
                        .url(SdkHelper.initParams.url)
                        .header("X-Tag", Base64.encodeToString(keyBytes, Base64.NO_WRAP))
                        .post(RequestBody.create(payload, MediaType.get("application/octet-stream")))
                        .build();
                // try-with-resources closes the response whichever branch runs.
                try (okhttp3.Response answer = client.newCall(request).execute()) {
                    if (answer.code() == 200 && answer.body() != null) {
                        // The body is read as text, Base64-decoded and then XOR-decoded with the
                        // same key string that coded the request.
                        byte[] bytes = Base64.decode(answer.body().string(), Base64.NO_WRAP);
                        XorUtils.xorBytes(key, bytes);
                        json = new JSONObject(new String(bytes, StandardCharsets.UTF_8));
                        // Success needs both HTTP 200 and a JSON code of 0, and a missing code
                        // reads as -1. For example, {"code":3} becomes a failure with reason
                        // "error json code 3".
                        success = json.optInt("code", -1) == 0;
                        if (!success) json.put("reason", "error json code " + json.optInt("code", -1));
                    } else {
                        json = new JSONObject().put("reason", "response code is " + answer.code());
                    }
                }
            } catch (Exception e) {
                // Any exception (network, Base64 or JSON) yields a fresh object holding only
                // reason. A null message is stored as the text "null", because String.valueOf
                // takes the Object overload.
                json = new JSONObject();
                try {
                    json.put("reason", String.valueOf(e.getMessage()));
                } catch (Exception ignored) {
                }
            }
            // Copied into effectively final locals so the main-thread lambda can capture them.
            JSONObject result = json;
            boolean ok = success;
            // success is set only on the 200-with-code-0 path, so every failure path reports false
            // together with a reason.
            ExecutorUtils.mainHandler.post(() -> response.onConfigFetched(result, ok));
        });
    }
}
