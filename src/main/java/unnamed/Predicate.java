/*
 * Single-method test on a value, used by RunnableFilter for Runnables.
 */
package unnamed;

public interface Predicate<T> {

    boolean test(T input);

}
