/*
 * Hosts one content fragment chosen from the launch intent and connects it to the activity.
 * onCreate builds the fragment from either a scene code or a serializable params extra, registers
 * itself as the fragment's ExtraFunction and puts it in the content container. Back presses, title
 * updates, finish requests and destroy are then routed through the held fragment.
 */
package com.telmeno.core.contentsdk.scene.xiaoman;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.base.BaseActivity;
import com.telmeno.core.contentsdk.R;
import com.telmeno.core.contentsdk.XiaomanSceneImpl;
import com.telmeno.core.contentsdk.base.scene.xiaoman.ExtraFunction;
import com.telmeno.core.contentsdk.base.scene.xiaoman.XiaomanFragment;
import com.telmeno.core.widget.CommonActionBar;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.io.Serializable;

public final class SceneXiaomanActivity extends BaseActivity implements ExtraFunction {


    @Override
    public void onBackPressed() {
        // The fragment gets first chance at back; the activity only closes when backPressed
        // returns false.
        if (fragment != null) {
            if (fragment.backPressed()) {
                return;
            }
        }
        super.onBackPressed();
    }

    private XiaomanFragment fragment;
    private CommonActionBar actionBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_sdk_activity_xiaoman);

        actionBar = findViewById(R.id.content_sdk_xiaoman_layout_actionbar);
        actionBar.setBackButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toolbar back button goes through the same path, so the fragment still sees
                // it first.
                onBackPressed();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        Intent intent = getIntent();

        // The scene code extra takes priority, and the params extra is read only when it is
        // absent. If neither is present, no fragment is created and the container stays empty.
        if (intent != null && intent.hasExtra(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            String sceneCode = intent.getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
            fragment = new XiaomanSceneImpl(sceneCode).getFragment();
        } else if (intent != null && intent.hasExtra(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            Serializable xiaomanParams = intent.getSerializableExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
            SceneXiaomanFragment fragment = new SceneXiaomanFragment();
            Bundle params = new Bundle();
            params.putSerializable(StringDecoder.decode(new byte[]{}, new byte[]{}), xiaomanParams);
            fragment.setArguments(params);
            this.fragment = fragment;
        }

        if (fragment != null) {
            fragment.setExtraFunction(this);
            // commitAllowingStateLoss does not throw if state was already saved, but the
            // transaction may then be lost on restore.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content_sdk_scene_xiaoman_layout_content,fragment.getNativeFragment()).commitAllowingStateLoss();
        }
    }

    @Override
    public void onDestroy() {
        if(fragment != null){
            fragment.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onReceivedTitle(String title) {
        // Null or empty titles keep the current bar title.
        if (actionBar != null && !TextUtils.isEmpty(title)) {
            actionBar.setTitle(title);
        }
    }

    @Override
    public void onFinishActivity() {
        finish();
    }
}
