// Stand-in for Samsung's purchase service.
package com.samsungapps.plasma;

import android.app.Activity;
import android.os.Handler;

import java.util.Date;
import java.util.UUID;

public class Plasma {
	public static boolean paid;
	private String itemGroupId;
	private Handler handler;
	private PlasmaListener plasmaListener;
	
	public Plasma(String itemGroupId, Activity activity) {
		this.itemGroupId = itemGroupId;
		handler = new Handler(activity.getMainLooper());
	}
	
	public void setPlasmaListener(PlasmaListener plasmaListener) {
		this.plasmaListener = plasmaListener;
	}
	
	public void setDeveloperFlag(int developerFlag) {
	}
	
	public boolean requestPurchaseItem(final int transactionId, final String itemId) {
		if (itemId.isEmpty()) {
			return false;
		}
		handler.post(new Runnable() {
			public void run() {
				if (itemGroupId.isEmpty()) {
					plasmaListener.onPurchaseItemInitialized(transactionId, 1, null);
				} else {
					plasmaListener.onPurchaseItemInitialized(transactionId, 0, new PurchaseTicket(itemId, UUID.randomUUID().toString()));
					plasmaListener.onPurchaseItemFinished(transactionId, paid ? 0 : 100, paid ? new PurchasedItemInformation(UUID.randomUUID().toString(), new Date()) : null);
				}
			}
		});
		return true;
	}
}
