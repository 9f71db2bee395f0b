/*
 * Passes the app's purchase requests to the Plasma purchase library and reports each outcome back
 * through the request's own listener. requestPurchase creates one Plasma per Activity on first
 * use, and every Plasma shares one SamsungIapProxy listener. It then sends the purchase under a
 * random integer transaction id and records the request under that id's decimal string. The proxy
 * callbacks rebuild the same string to find the request, build a JSON purchase response, and
 * signal success, cancellation or failure. init must run before the first purchase, since it
 * creates the proxy given to every Plasma.
 */
package galnofen.android.plugins;

import android.app.Activity;

import com.samsungapps.plasma.ItemInformation;
import com.samsungapps.plasma.Plasma;
import com.samsungapps.plasma.PlasmaListener;
import com.samsungapps.plasma.PurchaseTicket;
import com.samsungapps.plasma.PurchasedItemInformation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;
import java.util.concurrent.atomic.AtomicReference;

import galnofen.android.core.exception.GalnofenException;
import galnofen.android.core.plugin.anotations.Plugin;
import galnofen.android.iap.BaseIapPlugin;
import galnofen.android.iap.IapPlugin;
import galnofen.android.iap.IapRequest;
import galnofen.android.util.Logger;

import org.json.JSONException;
import org.json.JSONObject;

@Plugin(version="1.1", preload=true)
public class SamsungiapPlugin extends BaseIapPlugin implements IapPlugin, galnofen.android.core.plugin.interfaces.Plugin {
	private Logger logger = new Logger(SamsungiapPlugin.class);
	private static final String KEY_ITEMGROUPID = "itemGroupId";
	private static final String KEY_DEVELOPERFLAG = "developerFlag";
	
	private SamsungIapProxy samsungIapProxy;
	/**
	 * Keyed by Activity so repeated purchases from the same screen reuse its Plasma; the map is
	 * only read and changed through get() and is never replaced.
	 */
	private AtomicReference<HashMap<Activity, Plasma>> plasmas = new AtomicReference<HashMap<Activity, Plasma>>(new HashMap<Activity, Plasma>());
	
	@Override
	public void init() {
		super.init();
		samsungIapProxy = new SamsungIapProxy();
	}
	
	@Override
	public void requestPurchase(IapRequest iapRequest) {
		// When prepareIap returns false, nothing is sent and nothing is recorded.
		if(prepareIap(iapRequest)) {
			Activity activity = iapRequest.getActivity();
			if(!plasmas.get().containsKey(activity)) {
				Plasma plasma = new Plasma(getEnvars().optString(KEY_ITEMGROUPID), activity);
				plasma.setPlasmaListener(samsungIapProxy);
				plasmas.get().put(activity, plasma);
			}
			
			Plasma currentPlasma = plasmas.get().get(activity);
			// The flag is reapplied on every request, so a changed envar also reaches a cached
			// Plasma; when it is absent the flag is 0.
			currentPlasma.setDeveloperFlag(getEnvars().optInt(KEY_DEVELOPERFLAG, 0));
			// The id may be negative, and Integer.toString keeps the sign: -42 becomes "-42", the
			// same key the callbacks rebuild from the int.
			int transactionId = new Random().nextInt();
			boolean success = currentPlasma.requestPurchaseItem(transactionId, iapRequest.getIapTransaction().getAppStoreSku());
			if (success) {
				// The request is recorded only after the library accepts the call, so a rejected
				// send is reported at once and leaves no pending entry.
				addIapRequest(Integer.toString(transactionId), iapRequest);
			} else {
				iapRequest.getIapPluginListener().onIapFailed(iapRequest, new GalnofenException("failed to send iap request"));
			}
		}
	}
	
	@Override
	public boolean isIapAvailable() {
		// Availability depends only on whether an item group id is configured.
		return getEnvars().optString(KEY_ITEMGROUPID, null) != null;
	}
	
	// Handle samsung callback
	class SamsungIapProxy implements PlasmaListener {
		/**
		 * Holds the ticket from the latest initialization callback; onPurchaseItemFinished later
		 * copies it into the purchase response.
		 */
		private PurchaseTicket purchaseTicket;
		
		public void onItemInformationListReceived(int transactionId, int resultCode, ArrayList<ItemInformation> itemInformationList) {
			logger.d("onItemInformationListReceived");
		}
		
		public void onPurchasedItemInformationListReceived(int transactionId, int resultCode, ArrayList<PurchasedItemInformation> purchasedItemInformationList) {
			logger.d("onPurchasedItemInformationListReceived");
		}
		
		public void onPurchaseItemInitialized(int transactionId, int resultCode, PurchaseTicket purchaseTicket) {
			this.purchaseTicket = purchaseTicket;
			
			switch (resultCode) {
			// A zero result only waits for onPurchaseItemFinished.
			case 0:
				break;

			default: {
				// Initialization failed, report it to the pending request
				IapRequest iapReq = getIapRequest(Integer.toString(transactionId));
				if (iapReq != null) {
					// itemInfo is passed as null here, so the stored response holds only the ids,
					// the status and the ticket fields.
					iapReq.getIapTransaction().setPurchaseResponse(getPurchaseResponse(transactionId, resultCode, null, purchaseTicket).toString());
					iapReq.getIapPluginListener().onIapFailed(iapReq, new GalnofenException("failed to init iap request"));
				}
				break;
			}
			}
		}
		
		public void onPurchaseItemFinished(int transactionId, int resultCode, PurchasedItemInformation itemInfo) {
			// handle successfully result and handle fail result
			String requestId = Integer.toString(transactionId);
			IapRequest iapRequest = getIapRequest(requestId);
			// The request is removed before dispatch, so a second callback for the same id finds
			// nothing and only logs a warning.
			removeIapRequest(requestId);
			
			if(iapRequest == null) {
				logger.w("no previous record for amazon purchase response, requestId: " + requestId);
			} else {
				switch(resultCode) {
				case 0:
					// Successful purchase, update purchase response
					iapRequest.getIapTransaction().setPurchaseResponse(getPurchaseResponse(transactionId, resultCode, itemInfo, purchaseTicket).toString());
					// The transaction is saved through the manager's store before the listener is
					// told of success.
					iapRequest.getManager().getIapStore().save(iapRequest.getIapTransaction());
					iapRequest.getIapPluginListener().onIapSuccess(iapRequest);
					break;
				// Code 100 goes to cancellation, and any other nonzero code becomes a failure
				// whose message carries the code.
				case 100:
					iapRequest.getIapPluginListener().onIapCanceled(iapRequest);
					break;
				default:
					iapRequest.getIapPluginListener().onIapFailed(iapRequest, new GalnofenException("errorCode=" + resultCode));
					break;
				}
			}
		}
	}
	
	/**
	 * Ids and status are stored as strings, and each optional group is added only when its source
	 * is non-null. With both sources present the object has eleven keys; with both null it has
	 * two. If a put throws, the keys added so far are returned.
	 */
	private JSONObject getPurchaseResponse(int transactionId, int resultCode, PurchasedItemInformation purchasedItemInformation, PurchaseTicket purchaseTicket) {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("transactionId", Integer.toString(transactionId));
			jsonObject.put("statusCode",  Integer.toString(resultCode));
			// Populate response from purchasedItemInformation and purchaseTicket
			if (purchasedItemInformation != null) {
				jsonObject.put("paymentId", purchasedItemInformation.getPaymentId());
				jsonObject.put("purchaseDate", purchasedItemInformation.getPurchaseDate().toString());
			}
			if (purchaseTicket != null) {
				jsonObject.put("itemId", purchaseTicket.getItemId());
				jsonObject.put("purchaseId", purchaseTicket.getPurchaseId());
				jsonObject.put("param1", purchaseTicket.getParam1());
				jsonObject.put("param2", purchaseTicket.getParam2());
				jsonObject.put("param3", purchaseTicket.getParam3());
				jsonObject.put("verifyUrl", purchaseTicket.getVerifyUrl());
			}
		} catch (JSONException e) {
		}
		return jsonObject;
	}
}
