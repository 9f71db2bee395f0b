// Stand-in for Samsung's purchase service.
package com.samsungapps.plasma;

public class PurchaseTicket {
	private String itemId;
	private String purchaseId;
	
	PurchaseTicket(String itemId, String purchaseId) {
		this.itemId = itemId;
		this.purchaseId = purchaseId;
	}
	
	public String getItemId() {
		return itemId;
	}
	
	public String getPurchaseId() {
		return purchaseId;
	}
	
	public String getParam1() {
		return null;
	}
	
	public String getParam2() {
		return null;
	}
	
	public String getParam3() {
		return null;
	}
	
	public String getVerifyUrl() {
		return null;
	}
}
