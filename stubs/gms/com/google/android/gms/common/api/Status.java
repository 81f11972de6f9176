// Stand-in for Google Play services' com.google.android.gms.common.api.Status: the outcome code of a
// call (0 = success), itself a result.
package com.google.android.gms.common.api;

import unnamed.OperationResult;

public final class Status implements OperationResult {
    private final int statusCode;

    public Status(int statusCode) {
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public boolean isSuccess() {
        return statusCode <= 0;
    }

    @Override
    public Status getStatus() {
        return this;
    }
}
