/*
 * Bundle passed through one purchase: the manager and its store, the launching activity, the
 * transaction, and the listener that receives the outcome; all four are set once in the
 * constructor.
 */
package galnofen.android.iap;

import android.app.Activity;

public class IapRequest {
	private IapManager manager;
	private Activity activity;
	/**
	 * The reference is fixed, but the transaction itself stays mutable, so plugins record the
	 * purchase response on it.
	 */
	private IapTransaction iapTransaction;
	private IapPluginListener iapPluginListener;
	
	public IapRequest(IapManager manager, Activity activity, IapTransaction iapTransaction, IapPluginListener iapPluginListener) {
		this.manager = manager;
		this.activity = activity;
		this.iapTransaction = iapTransaction;
		this.iapPluginListener = iapPluginListener;
	}
	
	public IapManager getManager() {
		return manager;
	}
	
	public Activity getActivity() {
		return activity;
	}
	
	public IapTransaction getIapTransaction() {
		return iapTransaction;
	}
	
	public IapPluginListener getIapPluginListener() {
		return iapPluginListener;
	}
}
