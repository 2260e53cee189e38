/*
 * Acts as a trampoline screen: when initView runs, it asks ARouter to navigate to a path produced
 * by StringDecoder, then calls finish so this activity does not stay on the back stack.
 */
package com.syvetor.vipgift;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.basis.base.activity.BaseTitleBarActivity;
import com.syvetor.basis.base.activity.TitleBarOptions;

public class StartActivity extends BaseTitleBarActivity {

    @Override
    protected int layoutResID() {
        return 0;
    }

    @Override
    protected void initView() {
        ARouter.getInstance()
                .build(StringDecoder.decode(new byte[]{}, new byte[]{})).navigation();
        finish();
    }

    @Override
    protected TitleBarOptions titleBarOptions() {
        return null;
    }

}
