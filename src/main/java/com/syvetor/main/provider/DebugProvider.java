package com.syvetor.main.provider;

import com.syvetor.basis.componentprovider.debug.IDebugProvider;
import com.syvetor.step.consts.debug.StepDebugModelFactory;
import com.telmeno.core.debugtools.model.DebugModel;

/**
 * The debug provider: the app module's debug panel is the step module's
 * ({@link StepDebugModelFactory}, which the main business service gives as well).
 */
public class DebugProvider implements IDebugProvider {

    @Override
    public DebugModel getDebugModel() {
        return StepDebugModelFactory.buildDebugModel();
    }
}
