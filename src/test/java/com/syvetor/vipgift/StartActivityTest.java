package com.syvetor.vipgift;

import static org.junit.Assert.assertThrows;

import com.alibaba.android.arouter.exception.HandlerException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** StartActivity opens its route through ARouter; the route is a hidden string (""), which ARouter refuses. */
@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
    @Test
    public void arouterRefusesTheHiddenRoute() {
        assertThrows(HandlerException.class, () -> Robolectric.buildActivity(StartActivity.class).setup());
    }
}
