/*
 * Robolectric tests that drive SamsungiapPlugin with this class as listener, appending each
 * callback to one string so order and outcome can be asserted. The Plasma callbacks are posted to
 * the main looper, so idleMainLooper must run before they arrive.
 */
package galnofen.android.plugins;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.samsungapps.plasma.Plasma;

import galnofen.android.core.exception.GalnofenException;
import galnofen.android.iap.*;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SamsungiapPluginTest implements IapPluginListener {
	private Activity activity = Robolectric.buildActivity(Activity.class).get();
	private String results = "";
	
	public void onIapSuccess(IapRequest iapRequest) {
		results += "paid, ";
	}
	
	public void onIapCanceled(IapRequest iapRequest) {
		results += "canceled, ";
	}
	
	public void onIapFailed(IapRequest iapRequest, GalnofenException e) {
		results += e.getMessage() + ", ";
	}
	
	private SamsungiapPlugin plugin(String envars) throws Exception {
		SamsungiapPlugin plugin = new SamsungiapPlugin();
		plugin.setEnvars(new JSONObject(envars));
		plugin.init();
		return plugin;
	}
	
	private IapTransaction buy(SamsungiapPlugin plugin, String sku) {
		IapTransaction iapTransaction = new IapTransaction(sku);
		// Each buy builds a fresh IapManager, but all share the activity's "iap" preferences, so
		// saved responses can be read back through activity.
		plugin.requestPurchase(new IapRequest(new IapManager(activity), activity, iapTransaction, this));
		return iapTransaction;
	}
	
	@Test
	public void purchaseEndsInListener() throws Exception {
		SamsungiapPlugin plugin = plugin("{itemGroupId:g}");
		buy(plugin, "a");
		buy(plugin, "b");
		ShadowLooper.idleMainLooper();
		// paid is static, so it is set only around purchase c and reset afterwards to keep other
		// tests unpaid.
		Plasma.paid = true;
		buy(plugin, "c");
		ShadowLooper.idleMainLooper();
		Plasma.paid = false;
		// a and b finish with result code 100 while paid is false and count as cancels; c finishes
		// with 0 and counts as paid.
		assertEquals("canceled, canceled, paid, ", results);
		assertEquals("c", new JSONObject(activity.getSharedPreferences("iap", 0).getString("c", null)).getString("itemId"));
	}
	
	@Test
	public void failedPurchasesEndInOnIapFailed() throws Exception {
		// Expected order: empty settings fail in prepareIap, an empty SKU is refused
		// synchronously, and an empty itemGroupId fails initialisation with code 1 only after the
		// looper runs.
		buy(plugin("{}"), "a");
		buy(plugin("{itemGroupId:g}"), "");
		IapTransaction iapTransaction = buy(plugin("{itemGroupId:''}"), "c");
		ShadowLooper.idleMainLooper();
		assertEquals("iap not available, failed to send iap request, failed to init iap request, ", results);
		// The response stored on the failed transaction carries init result code 1 as statusCode.
		assertEquals("1", new JSONObject(iapTransaction.getPurchaseResponse()).getString("statusCode"));
	}
}
