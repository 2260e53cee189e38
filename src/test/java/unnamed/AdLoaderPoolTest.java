package unnamed;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.core.AdWorkerParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Ad caches: the loader pool hands out the best cached loader for a position. */
@RunWith(RobolectricTestRunner.class)
public class AdLoaderPoolTest {
    @Test
    public void theBestCachedLoaderComesBackUntilShown() {
        AdLoader second = banner(2);
        AdLoader first = banner(1);
        AdLoaderStore pool = AdLoaderCache.getLoaderCache();
        pool.setLoader("pos-1", second.toCache());
        pool.setLoader("pos-1", first.toCache());

        // The best (lowest priority number) comes first, and stays pooled until it is shown or expires.
        assertSame(first, pool.getLoader("pos-1"));
        assertSame(first, pool.getLoader("pos-1"));
        assertTrue(pool.hasLoader("pos-1"));
        assertNull(pool.getLoader("pos-2"));
    }

    private static AdLoader banner(int priority) {
        AdLoader loader = new TrimPathAdLoader(RuntimeEnvironment.getApplication(), null, null, null,
                new AdWorkerParams(), "scene");
        loader.setOrder(priority, 0);
        return loader;
    }
}
