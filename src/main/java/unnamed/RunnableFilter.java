/*
 * Decides whether a Runnable is intercepted by delegating to a Predicate class supplied through
 * the AdCoreContext parameters. The predicate is created on the first call with a non-null
 * runnable and kept in a static field. A null runnable, missing parameters or a failed
 * instantiation each give false.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdCoreContext;

/**
 * 外部传入的Filter，由它决定是否拦截Runnable
 */
public class RunnableFilter {

    /**
     * Stays null, and creation is tried again on the next call, if no class is configured or
     * newInstance throws.
     */
    private static Predicate<Runnable> filter;

    public static boolean filterRunnable(Runnable r) {
        long l = System.currentTimeMillis();
        if (r != null) {
            if (filter == null && AdCoreContext.getParams() != null
                    && AdCoreContext.getParams().getRunnableFilterClass() != null) {
                try {
                    filter = (Predicate<Runnable>) AdCoreContext.getParams().getRunnableFilterClass().newInstance();
                } catch (Exception e) {
                }
            }
            // Copied into a local so that the null check and the test use the same reference.
            Predicate<Runnable> currentFilter = filter;
            if (currentFilter != null) {
                boolean filtered = currentFilter.test(r);
                long timeCost = System.currentTimeMillis() - l;
                if (timeCost > 1666765912160L) {
                    System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return filtered;
            }
        }
        long timeCost = System.currentTimeMillis() - l;
        if (timeCost > 1666765912160L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

}
