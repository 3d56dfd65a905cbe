/*
 * The callback side of ApiObservable: subclasses must handle the data, and refusals show a toast
 * unless overridden.
 */
package reactive;

import util.ToastUtils;

/**
 * Receives the data of a successful answer (code 0), or the code and message of a refusal. Both
 * run on the main thread.
 */
public abstract class ApiObserver<T> {

    public abstract void onSuccess(T data);

    /** By default the refusal's message is shown. */
    public void onFailure(int code, String msg) {
        ToastUtils.showToast(msg);
    }
}
