/*
 * Base for fragments that inflate a layout chosen by the subclass and then set themselves up in
 * two steps. onCreateView inflates getLayoutId() without attaching it to the container and keeps
 * the root view. onViewCreated then calls initView() before initData(), so data setup can rely on
 * views found through the root-scoped findViewById.
 */
package com.telmeno.core.adcore.base.views.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Fragment 基类：加载 {@link #getLayoutId()} 布局，先 {@link #initView()} 再 {@link #initData()}
 */
public abstract class BaseFragment extends Fragment {
    private View mRootView;

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initData();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(getLayoutId(), container, false);
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
    }

    /**
     * Searches only the kept root, so it returns null until onCreateView has run; the result is
     * cast to whatever view type the caller expects.
     */
    public <T extends View> T findViewById(int id) {
        return mRootView == null ? null : mRootView.findViewById(id);
    }
}
