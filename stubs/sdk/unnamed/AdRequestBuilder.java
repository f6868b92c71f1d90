// Stand-in for the AdMob SDK's ad request builder.
package unnamed;

public class AdRequestBuilder {
	public AdRequestBuilder(Builder builder, byte flags) {
	}

	public AdRequest build() {
		return new AdRequest();
	}

	public static class Builder {
	}
}
