// Stand-in for the AdMob SDK's ad request: no targeting, an empty bundle.
package unnamed;

import android.os.Bundle;

public class AdRequest {
	public Bundle toBundle() {
		return new Bundle();
	}
}
