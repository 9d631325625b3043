package app.util;

/**
 * Receives the outcome of an asynchronous request: whether it succeeded, a message (the
 * service's reason, or the error on failure) and the data, which is null on failure.
 */
public interface ResultCallback<T> {
    /**
     * msg is filled in both outcomes, so a non-null msg does not by itself mean failure.
     */
    void onResult(boolean success, String msg, T data);
}
