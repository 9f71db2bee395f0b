/*
 * One purchase: the SKU is fixed at construction, and the response stays null until a plugin sets
 * it.
 */
package galnofen.android.iap;

public class IapTransaction {
	private String appStoreSku;
	private String purchaseResponse;
	
	public IapTransaction(String appStoreSku) {
		this.appStoreSku = appStoreSku;
	}
	
	public String getAppStoreSku() {
		return appStoreSku;
	}
	
	public String getPurchaseResponse() {
		return purchaseResponse;
	}
	
	public void setPurchaseResponse(String purchaseResponse) {
		this.purchaseResponse = purchaseResponse;
	}
}
