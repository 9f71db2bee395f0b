/*
 * Keeps purchase responses in the private "iap" preferences, one entry per SKU; saving the same
 * SKU again overwrites it.
 */
package galnofen.android.iap;

import android.content.Context;
import android.content.SharedPreferences;

public class IapStore {
	private SharedPreferences preferences;
	
	public IapStore(Context context) {
		preferences = context.getSharedPreferences("iap", Context.MODE_PRIVATE);
	}
	
	public void save(IapTransaction iapTransaction) {
		// apply() writes asynchronously, and a null response removes the SKU's entry, as putString
		// with null does.
		preferences.edit().putString(iapTransaction.getAppStoreSku(), iapTransaction.getPurchaseResponse()).apply();
	}
}
