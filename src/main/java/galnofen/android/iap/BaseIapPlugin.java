/*
 * Base for purchase plugins that holds JSON settings and pending requests keyed by request id;
 * subclasses check prepareIap, then track each request until its result arrives.
 */
package galnofen.android.iap;

import java.util.HashMap;

import galnofen.android.core.exception.GalnofenException;

import org.json.JSONObject;

public abstract class BaseIapPlugin implements IapPlugin {
	private JSONObject envars = new JSONObject();
	/**
	 * Null until init() runs, so add, get and remove need init() first; calling init() again drops
	 * every pending request.
	 */
	private HashMap<String, IapRequest> iapRequests;
	
	public void init() {
		iapRequests = new HashMap<String, IapRequest>();
	}
	
	public JSONObject getEnvars() {
		return envars;
	}
	
	public void setEnvars(JSONObject envars) {
		this.envars = envars;
	}
	
	/**
	 * On false the listener has already been told of the failure, so callers just stop without
	 * reporting it again.
	 */
	protected boolean prepareIap(IapRequest iapRequest) {
		if (isIapAvailable()) {
			return true;
		}
		iapRequest.getIapPluginListener().onIapFailed(iapRequest, new GalnofenException("iap not available"));
		return false;
	}
	
	protected void addIapRequest(String requestId, IapRequest iapRequest) {
		iapRequests.put(requestId, iapRequest);
	}
	
	protected IapRequest getIapRequest(String requestId) {
		return iapRequests.get(requestId);
	}
	
	protected void removeIapRequest(String requestId) {
		iapRequests.remove(requestId);
	}
}
