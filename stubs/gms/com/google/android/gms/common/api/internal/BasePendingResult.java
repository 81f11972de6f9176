// Stand-in for Google Play services' com.google.android.gms.common.api.internal.BasePendingResult:
// holds a result once it is set and hands it to the callback, whichever of the two comes first.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.Status;

import unnamed.ApiClient;
import unnamed.OperationResult;
import unnamed.PendingResult;

public abstract class BasePendingResult<R extends OperationResult> extends PendingResult<R> {
    private R result;
    private ResultCallback<? super R> callback;

    protected BasePendingResult(ApiClient client) {
    }

    protected abstract R createFailedResult(Status status);

    public final void setResult(R result) {
        this.result = result;
        if (callback != null) {
            callback.onResult(result);
        }
    }

    @Override
    public final void setResultCallback(ResultCallback<? super R> callback) {
        this.callback = callback;
        if (result != null) {
            callback.onResult(result);
        }
    }
}
