// Stand-in for Samsung's purchase service.
package com.samsungapps.plasma;

public interface PlasmaListener {
	void onPurchaseItemInitialized(int transactionId, int resultCode, PurchaseTicket purchaseTicket);
	void onPurchaseItemFinished(int transactionId, int resultCode, PurchasedItemInformation purchasedItemInformation);
}
