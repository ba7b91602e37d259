/*
 * Contract for reporting finish, progress, a ResponseData result or an exception, plus flag-based
 * dispatch.
 */
package app.ui;

public interface ResultCallback {

    public void onFinish();

    public void onProgress(Integer... values);

    public void onComplete(ResponseData data);

    public void onError(Exception exception);

    Object dispatch(int flag, Object... args);

}
