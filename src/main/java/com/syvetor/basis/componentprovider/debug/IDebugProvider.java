/*
 * Supplies the DebugModel that the debug tools show for this component.
 */
package com.syvetor.basis.componentprovider.debug;

import com.telmeno.core.debugtools.model.DebugModel;

public interface IDebugProvider {
    DebugModel getDebugModel();
}
