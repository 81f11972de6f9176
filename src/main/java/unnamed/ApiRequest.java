package unnamed;

import com.google.android.gms.common.api.internal.BasePendingResult;

/** A request that an ApiClient runs and whose result its caller waits for. */
public abstract class ApiRequest<R extends OperationResult> extends BasePendingResult<R> {
    protected ApiRequest(ApiClient client) {
        super(client);
    }

    /** Completes the request with a result of its own type. */
    public abstract void deliverResult(Object result);

    protected abstract void doExecute(ApiSpec.Client client);
}
