/*
 * Two-method contract for request results: the typed response on success, or a NetworkError.
 */
package com.solrinix.ntvspor.data.network;

import com.solrinix.ntvspor.data.network.error.NetworkError;

public interface NTVCallback<T> {
    public void onSuccess(T response);
    public void onError(NetworkError error);
}
