/*
 * Checked exception carrying only a message, handed to purchase failure callbacks.
 */
package galnofen.android.core.exception;

public class GalnofenException extends Exception {
	public GalnofenException(String message) {
		super(message);
	}
}
