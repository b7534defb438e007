/*
 * Supplies the file logging settings for an Android app: a fixed tag and a debug_log folder under
 * the app's cache directory.
 */
package logging;

import android.content.Context;

public class FileLogConfig implements LogSettings {

	public Context context = null;

	public FileLogConfig(Context context) {
		// Keeps the application context instead of the one passed in, so this object holds no
		// reference to a shorter-lived context.
		this.context = context.getApplicationContext();
	}

	@Override
	public String getTag() {
		return "ICT";
	}

	@Override
	public String getLogDir() {
		return context.getCacheDir().getAbsolutePath() + "/debug_log";
	}
}
