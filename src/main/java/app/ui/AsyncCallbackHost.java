/*
 * Contract for objects that route integer-coded calls and accept an ApiAsyncTask executor.
 */
package app.ui;

public interface AsyncCallbackHost {
    Object dispatch(int code, Object... args);
    void setAsyncExecutor(ApiAsyncTask asyncExecutor);
}
