/*
 * Abstract one-method callback that delivers a result of type T.
 */
package unnamed;

public abstract class ResultCallback<T> {
    public abstract void onResult(T result);
}
