/*
 * Holds the Application passed to init and returns it from both getters. The getters are final, so
 * subclasses can only change init.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import com.syvetor.vipgift.StringDecoder;

public abstract class BaseApplicationDelegate implements ApplicationDelegate{
	/**
	 * Stays null until init runs, so both getters return null before that.
	 */
	protected Application mApplication;
	@Override
	public void init(Application application) {
		long __t = System.currentTimeMillis();
try {
		this.mApplication = application;
} finally { {long __j = System.currentTimeMillis() - __t; if (__j > 1666765913226L) {System.out.println(__j + StringDecoder.decode(new byte[] {}, new byte[] {}));}}}
	}

	@Override
	public final Application getApplication() {
		long __t = System.currentTimeMillis();
try {
		return mApplication;
} finally { {long __j = System.currentTimeMillis() - __t; if (__j > 1666765913226L) {System.out.println(__j + StringDecoder.decode(new byte[] {}, new byte[] {}));}}}
	}

	@Override
	public final Context getApplicationContext() {
		long __t = System.currentTimeMillis();
try {
		// Returns the Application object itself as the Context rather than calling
		// getApplicationContext on it.
		return mApplication;
} finally { {long __j = System.currentTimeMillis() - __t; if (__j > 1666765913226L) {System.out.println(__j + StringDecoder.decode(new byte[] {}, new byte[] {}));}}}
	}
}
