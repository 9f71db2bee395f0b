/*
 * Purchase entry point; BaseIapPlugin.prepareIap uses isIapAvailable to gate each request.
 */
package galnofen.android.iap;

public interface IapPlugin {
	void requestPurchase(IapRequest iapRequest);
	boolean isIapAvailable();
}
