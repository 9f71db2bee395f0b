/*
 * Wrapper over android.util.Log tagged with the class's simple name; d formats with String.format,
 * w logs the message as is.
 */
package galnofen.android.util;

import android.util.Log;

public class Logger {
	private String tag;
	
	public Logger(Class<?> cls) {
		tag = cls.getSimpleName();
	}
	
	public void d(String format, Object... args) {
		Log.d(tag, String.format(format, args));
	}
	
	public void w(String message) {
		Log.w(tag, message);
	}
}
