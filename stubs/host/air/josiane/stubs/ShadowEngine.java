// Stand-in for the native engine libsniperset, which can't be had here: a Robolectric shadow of
// NativeBridge that loads no library. It is not a game: it remembers what L gave it and records
// every Y and N call in order, so a run can read what the engine received.
package air.josiane.stubs;

import android.graphics.Bitmap;

import com.chartboost.sdk.Analytics.NativeBridge;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(NativeBridge.class)
public class ShadowEngine {
	public static int sdk, width, height;
	public static Bitmap bitmap;
	/** "Y(command,param,value)" and "N()", in the order the engine got them. */
	public static final List<String> calls = new ArrayList<String>();

	@Implementation
	protected static void __staticInitializer__() {
	}

	@Implementation
	protected static int L(int sdkInt, int w, int h, Object buf, Object obj) {
		sdk = sdkInt;
		width = w;
		height = h;
		bitmap = (Bitmap) buf;
		return 0;
	}

	@Implementation
	protected static int Y(int command, int param, int value) {
		calls.add("Y(" + command + "," + param + "," + value + ")");
		return 0;
	}

	@Implementation
	protected static void N() {
		calls.add("N()");
	}
}
