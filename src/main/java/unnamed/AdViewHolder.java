/*
 * Wraps one ad's view: it binds material data, toggles visibility and releases resources.
 */
package unnamed;

import android.view.View;

import com.telmeno.core.adcore.ad.adsources.zhike_ad.data.MaterialDto;

public interface AdViewHolder {
    void bind(MaterialDto materialDto);

    void setVisibility(int visibility);

    View getView();

    void release();
}
