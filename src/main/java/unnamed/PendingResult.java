package unnamed;

/** A result that may not have arrived yet; the callback gets it once it is there. */
public abstract class PendingResult<R extends OperationResult> {
    public abstract void setResultCallback(ResultCallback<? super R> callback);

    public interface ResultCallback<T> {
        void onResult(T result);
    }
}
