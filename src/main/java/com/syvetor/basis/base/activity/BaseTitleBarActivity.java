package com.syvetor.basis.base.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.syvetor.basis.R;

/**
 * An activity with an optional title bar above the layout the subclass names.
 */
public abstract class BaseTitleBarActivity extends AppCompatActivity {

    /**
     * The content layout, or 0 for none.
     */
    protected abstract int layoutResID();

    /**
     * Called once the layout is in place.
     */
    protected abstract void initView();

    /**
     * The title bar to show, or null for none.
     */
    protected abstract TitleBarOptions titleBarOptions();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_title_bar_activity);
        int layoutId = layoutResID();
        if (layoutId != 0) {
            ViewGroup content = findViewById(R.id.base_content);
            getLayoutInflater().inflate(layoutId, content, true);
        }
        initTitleBar(titleBarOptions());
        initView();
    }

    private void initTitleBar(TitleBarOptions options) {
        View titleBar = findViewById(R.id.base_title_bar);
        if (options == null) {
            titleBar.setVisibility(View.GONE);
            return;
        }
        titleBar.setVisibility(View.VISIBLE);
        TextView titleView = findViewById(R.id.base_title_text);
        titleView.setText(options.getTitle());
        View back = findViewById(R.id.base_title_back);
        back.setVisibility(options.isShowBack() ? View.VISIBLE : View.GONE);
        back.setOnClickListener(v -> onBackPressed());
    }
}
