/*
 * Wraps one prepared OkHttp request, a target type and Gson, and turns the HTTP answer into a
 * parsed T or an ApiRequestException. All three ways of running share parse, so a non-2xx status,
 * an unreadable body or bad JSON always become that exception, and a Void type or an empty body
 * yields null. Only the enqueued path keeps its Call for cancel.
 */
package com.bradatra.api.base.request;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import rx.Observable;

/**
 * One HTTP request to the API whose JSON answer is parsed into {@code T}. It runs either with
 * callbacks ({@link #enqueue(ApiSuccessCallback, ApiFailureCallback)}, delivered on the main
 * thread) or as an rx Observable ({@link #toObservable()}, run where it is subscribed).
 */
public class ApiRequest<T> {
    private final OkHttpClient client;
    private final Request request;
    private final Type type;
    private final Gson gson;
    /**
     * Set only by enqueue and replaced by each later enqueue, so cancel reaches only the most
     * recent enqueued call.
     */
    private Call call;

    public ApiRequest(OkHttpClient client, Request request, Type type, Gson gson) {
        this.client = client;
        this.request = request;
        this.type = type;
        this.gson = gson;
    }

    public Request getRequest() {
        return request;
    }

    /**
     * Fire and forget: the answer is still read and parsed, but both success and failure are
     * dropped.
     */
    public ApiRequest<T> enqueue() {
        return enqueue(null, null);
    }

    /**
     * Parsing runs on OkHttp's callback thread; only the outcome is posted to the main looper, so
     * callbacks run on the main thread even when enqueue was called from a background thread.
     */
    public ApiRequest<T> enqueue(final ApiSuccessCallback<T> onSuccess, final ApiFailureCallback onFailure) {
        final Handler main = new Handler(Looper.getMainLooper());
        call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                deliverFailure(main, onFailure, new ApiRequestException(request, e));
            }

            @Override
            public void onResponse(Call c, Response response) {
                final T result;
                try {
                    result = parse(response);
                } catch (ApiRequestException e) {
                    deliverFailure(main, onFailure, e);
                    return;
                }
                if (onSuccess != null) {
                    main.post(() -> onSuccess.onSuccess(result));
                }
            }
        });
        return this;
    }

    private static void deliverFailure(Handler main, ApiFailureCallback onFailure, ApiRequestException e) {
        if (onFailure != null) {
            main.post(() -> onFailure.onFailure(e));
        }
    }

    /**
     * Has no effect before the first enqueue, and none on calls made through execute or
     * toObservable.
     */
    public void cancel() {
        if (call != null) {
            call.cancel();
        }
    }

    /** Runs the request synchronously and returns the parsed body. */
    public T execute() {
        // try-with-resources closes the response even when parse throws; a transport IOException
        // becomes an exception with status -1.
        try (Response response = client.newCall(request).execute()) {
            return parse(response);
        } catch (IOException e) {
            throw new ApiRequestException(request, e);
        }
    }

    public Observable<T> toObservable() {
        // fromCallable defers the call until subscription, running it on the subscriber's thread,
        // and every new subscription sends the request again.
        return Observable.fromCallable(this::execute);
    }

    private T parse(Response response) {
        try (ResponseBody body = response.body()) {
            String text = body != null ? body.string() : "";
            // The body is read before the status check so the error text travels with the
            // exception, e.g. a 404 answered with reason Not Found gives status 404, message "HTTP
            // 404 Not Found" and the server's body.
            if (!response.isSuccessful()) {
                throw new ApiRequestException(request, response.code(), "HTTP " + response.code() + " " + response.message(), text);
            }
            if (type == Void.class || text.isEmpty()) {
                return null;
            }
            return gson.fromJson(text, type);
        } catch (IOException | RuntimeException e) {
            // The status exception thrown above is also a RuntimeException, so it is passed on
            // unchanged instead of being rewrapped with status -1.
            if (e instanceof ApiRequestException) {
                throw (ApiRequestException) e;
            }
            throw new ApiRequestException(request, e);
        }
    }
}
