/*
 * Wraps another NTVCallback and forwards each result to it until cancel is called, after which
 * results are silently dropped. cancel also releases the wrapped callback, so it can be collected
 * while the request is still pending.
 */
package com.solrinix.ntvspor.data.network;

import com.solrinix.ntvspor.data.network.error.NetworkError;

public class NTVCancelableCallback<T> implements NTVCallback<T> {
    private NTVCallback<T> callback;
    private boolean canceled;

    public NTVCancelableCallback(NTVCallback<T> callback) {
        this.callback = callback;
        this.canceled = false;
    }

    /**
     * Sets the flag before clearing the reference, and onSuccess and onError test that flag before
     * they touch callback.
     */
    public void cancel() {
        canceled = true;
        callback = null;
    }

    @Override
    public void onSuccess(T response) {
        if(!canceled)
            callback.onSuccess(response);
    }

    @Override
    public void onError(NetworkError error) {
        if(!canceled)
            callback.onError(error);
    }
}
