/*
 * Shows step counts. Once the view exists, it registers a live listener on the shared
 * StepCounterManager singleton that writes each new count into tvStep after a decoded prefix. It
 * also asks the manager once for a StepRecord, which fills the total-step and day fields. The
 * listener is kept in a field so that onDestroyView can remove the same instance. Without that,
 * the manager would keep calling into the views of a destroyed layout.
 */
package com.syvetor.step.main;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.step.R;
import com.syvetor.step.step.StepCounterManager;
import com.syvetor.step.step.StepRecord;
import com.syvetor.vipgift.StringDecoder;

public class StepMainFragment extends LayoutBaseFragment {

    private TextView tvStep;
    private TextView tvTotalStep;
    private TextView tvTotalDay;
    /**
     * Holds the exact instance registered in onViewCreated; removeListener needs that same object,
     * so a new lambda would not unregister it.
     */
    private StepCounterManager.OnStepChangeListener onStepCounterListener;

    public static StepMainFragment newInstance() {
        Bundle args = new Bundle();
        StepMainFragment fragment = new StepMainFragment();
        fragment.setArguments( args );
        return fragment;
    }

    @Override
    protected int layoutResID() {
        return R.layout.fragment_step_main;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated( view, savedInstanceState );
        this.tvStep = view.findViewById( R.id.tv_step );
        this.tvTotalStep = view.findViewById( R.id.total_step );
        this.tvTotalDay = view.findViewById( R.id.total_day );
        this.onStepCounterListener = step -> {
            tvStep.setText( StringDecoder.decode( new byte[]{}, new byte[]{} ) + step);
        };

        StepCounterManager.Companion.getInstance().addListener( onStepCounterListener );

        // A one-shot query, separate from the live listener: this callback fills only the two
        // totals from the returned record and is not kept after it answers.
        StepCounterManager.Companion.getInstance().refreshSteps( new StepCounterManager.OnStepCountListener() {
            @Override
            public void onStepCounter(StepRecord step) {
                tvTotalStep.setText( String.valueOf( step.getTotalStep() ) );
                tvTotalDay.setText( String.valueOf( step.getUserIntervalDay() ) );
            }
        } );
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        StepCounterManager.Companion.getInstance().removeListener( this.onStepCounterListener );
    }
}
