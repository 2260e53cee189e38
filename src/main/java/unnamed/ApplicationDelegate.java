/*
 * Contract for an object that is given the Application and hands it back.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

public interface ApplicationDelegate {
	void init(Application application);
	Application getApplication();
	Context getApplicationContext();
}
