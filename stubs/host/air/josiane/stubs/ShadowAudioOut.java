// Stand-in for the device's audio output: Robolectric's AudioTrack drops short[] writes. This
// one takes the samples and says how many it took, so a run can count what was played.
package air.josiane.stubs;

import android.media.AudioTrack;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAudioTrack;

@Implements(AudioTrack.class)
public class ShadowAudioOut extends ShadowAudioTrack {
	public static int samplesPlayed;

	@Implementation
	protected int native_write_short(short[] audioData, int offsetInShorts, int sizeInShorts, int format, boolean isBlocking) {
		samplesPlayed += sizeInShorts;
		return sizeInShorts;
	}

}
