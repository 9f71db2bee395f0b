/*
 * Per-context holder that builds one IapStore over the context's private preferences.
 */
package galnofen.android.iap;

import android.content.Context;

public class IapManager {
	private IapStore iapStore;
	
	public IapManager(Context context) {
		iapStore = new IapStore(context);
	}
	
	public IapStore getIapStore() {
		return iapStore;
	}
}
