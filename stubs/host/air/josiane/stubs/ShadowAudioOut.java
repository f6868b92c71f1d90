// Stand-in for the device's audio output: Robolectric's AudioTrack drops short[] writes. This
// one takes the samples and says how many it took, so a run can count what was played. A test
// may set refuse: the device then sets up no track, as one out of tracks does.
package air.josiane.stubs;

import android.media.AudioTrack;
import android.os.Parcel;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAudioTrack;

@Implements(AudioTrack.class)
public class ShadowAudioOut extends ShadowAudioTrack {
	public static int samplesPlayed;
	public static boolean refuse;

	@Implementation
	protected int native_setup(Object track, Object attributes, int[] sampleRate, int channelMask, int channelIndexMask, int audioFormat, int bufferSize, int mode, int[] session, Parcel source, long nativeTrack, boolean offload, int encapsulation, Object tuner, String opPackage) {
		return refuse ? AudioTrack.ERROR : super.native_setup(track, attributes, sampleRate, channelMask, channelIndexMask, audioFormat, bufferSize, mode, session, source, nativeTrack, offload, encapsulation, tuner, opPackage);
	}

	@Implementation
	protected int native_write_short(short[] audioData, int offsetInShorts, int sizeInShorts, int format, boolean isBlocking) {
		// Offset, format and blocking are ignored, and every write reports all its samples taken;
		// a device track in non-blocking mode may take fewer.
		samplesPlayed += sizeInShorts;
		return sizeInShorts;
	}

}
