/*
 * Extends the direct-ad confirm page so it can take a whole AdPlanDto. onCreate keeps the plan and
 * replaces the intent extra with the plan's download info before the parent runs. The plan
 * survives recreation through the saved state. The OK button then starts a plan download through
 * MustangHandler instead of running the parent's action.
 */
package com.telmeno.core.adcore.ad.adsources.mustang;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.telmeno.core.R;
import com.telmeno.core.adcore.ad.adsources.zhike_ad.data.AdPlanDto;

/**
 * 广告方案的"确认下载"页: 与直客的确认页相同, 只是收到的是整个广告方案,
 * 确认后交给 {@link MustangHandler} 按方案下载 (带方案的统计)
 */
public class ConfirmDownloadActivity extends com.telmeno.core.adcore.ad.adsources.zhike_ad.view.ConfirmDownloadActivity {

    private static final String KEY_PLAN = "mustang_ad_plan";

    private AdPlanDto adPlanDto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // The replacement happens before super.onCreate, so the parent finds download info under
        // KEY_DATA.
        if (intent != null && intent.getSerializableExtra(KEY_DATA) instanceof AdPlanDto) {
            adPlanDto = (AdPlanDto) intent.getSerializableExtra(KEY_DATA);
            // 直客确认页读的是方案里的下载信息
            intent.putExtra(KEY_DATA, adPlanDto.getCommonAdDownloadInfo());
        } else if (savedInstanceState != null && savedInstanceState.getSerializable(KEY_PLAN) instanceof AdPlanDto) {
            // After recreation the intent already holds download info rather than a plan, so the
            // plan is restored from the saved bundle.
            adPlanDto = (AdPlanDto) savedInstanceState.getSerializable(KEY_PLAN);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (adPlanDto != null) {
            outState.putSerializable(KEY_PLAN, adPlanDto);
        }
    }

    @Override
    public void onClick(View view) {
        // Without a plan, OK falls through to the parent's handling.
        if (view.getId() == R.id.ok_btn && adPlanDto != null) {
            MustangHandler.getInstance(this).startDownloadFromPlan(adPlanDto);
            finish();
            return;
        }
        super.onClick(view);
    }
}
