package com.zh.pocket.api;

/**
 * Result of an ApiClient request: the response's data parsed into T, or the failure.
 */
public interface RequestCallback<T> {
    void onSuccess(T t);

    void onFailure(Throwable throwable);
}
