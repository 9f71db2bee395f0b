/*
 * Callbacks through which a plugin reports how a purchase request ended.
 */
package galnofen.android.iap;

import galnofen.android.core.exception.GalnofenException;

public interface IapPluginListener {
	void onIapSuccess(IapRequest iapRequest);
	void onIapCanceled(IapRequest iapRequest);
	void onIapFailed(IapRequest iapRequest, GalnofenException e);
}
