// Stand-in for Samsung's purchase service.
package com.samsungapps.plasma;

import java.util.Date;

public class PurchasedItemInformation {
	private String paymentId;
	private Date purchaseDate;
	
	PurchasedItemInformation(String paymentId, Date purchaseDate) {
		this.paymentId = paymentId;
		this.purchaseDate = purchaseDate;
	}
	
	public String getPaymentId() {
		return paymentId;
	}
	
	public Date getPurchaseDate() {
		return purchaseDate;
	}
}
