/*
 * ContentSource that can also start an activity and expose a Fragment.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.telmeno.core.contentsdk.base.ContentSource;

public interface AdFragmentHost extends ContentSource {

    void startActivity();

    Fragment getFragment();

}
