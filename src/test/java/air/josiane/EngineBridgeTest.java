/*
 * Calls NativeBridge's entry points the way the engine would, against a freshly launched Main. It
 * then checks audio output, preferences, settings and commands through what the activity,
 * ShadowAudioOut's count and the logs show.
 */
package air.josiane;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import air.josiane.stubs.ShadowAudioOut;

import com.chartboost.sdk.Analytics.NativeBridge;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** What the engine asks of the shell through NativeBridge. */
@RunWith(RobolectricTestRunner.class)
public class EngineBridgeTest {
	private Main main;

	@Before
	public void launch() {
		main = Robolectric.buildActivity(Main.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void soundPlaysWhileOnAndDropsWhilePaused() {
		// The test expects open to fail with 0 when the third argument is 24 and to succeed with 1
		// when it is 16, with the other arguments the same.
		assertEquals(0, NativeBridge.openAudio(44100, 2, 24, 4096));
		assertEquals(1, NativeBridge.openAudio(44100, 2, 16, 4096));
		short[] samples = new short[256];
		// samplesPlayed is static and never reset, so the test compares against the count taken
		// here.
		int played = ShadowAudioOut.samplesPlayed;
		assertEquals(256, NativeBridge.writeSamples(samples, 256));
		assertEquals(played + 256, ShadowAudioOut.samplesPlayed);
		NativeBridge.applySetting("sound", "false");
		// With sound off, the call still reports all 256 samples taken, yet none reach the track:
		// the count stays where it was.
		assertEquals(256, NativeBridge.writeSamples(samples, 256));
		assertEquals(played + 256, ShadowAudioOut.samplesPlayed);
		NativeBridge.applySetting("sound", "true");
		NativeBridge.writeSamples(samples, 100);
		// With sound back on, the next 100 samples are played, so the count ends 256 + 100 = 356
		// above where it started.
		assertEquals(played + 356, ShadowAudioOut.samplesPlayed);
		NativeBridge.closeAudio();
	}

	@Test
	public void refusedFormatOrTrackLeavesTheNextOpenAndCloseWorking() {
		assertEquals(1, NativeBridge.openAudio(22050, 1, 8, 0));
		assertEquals(0, NativeBridge.openAudio(22050, 3, 16, 0));
		assertEquals(1, NativeBridge.openAudio(22050, 1, 16, 0));
		// The flag is cleared in finally, so a failed assertion does not leave later opens in this
		// JVM without a track.
		ShadowAudioOut.refuse = true;
		try {
			assertEquals(0, NativeBridge.openAudio(44100, 2, 16, 4096));
		} finally {
			ShadowAudioOut.refuse = false;
		}
		NativeBridge.closeAudio();
	}

	@Test
	public void preferencesRoundTripExceptGSensor() {
		NativeBridge.setPreference("Game", "level", "3");
		assertEquals("3", NativeBridge.getPreference("Game", "level"));
		assertEquals("", NativeBridge.getPreference("Game", "missing"));
		NativeBridge.setPreference("G-Sensor", "G-State", "true");
		// A G-Sensor write leaves that preferences file empty, and its keys read back as empty.
		assertTrue(main.getSharedPreferences("G-Sensor", 0).getAll().isEmpty());
		assertEquals("", NativeBridge.getPreference("G-Sensor", "G-X"));
	}

	@Test
	public void settingsOpenUrlsAndHideOrShowTheBanner() {
		NativeBridge.applySetting("url", "https://example.org/more");
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(Uri.parse("https://example.org/more"), intent.getData());
		NativeBridge.applySetting("ads", "false");
		// The banner's visibility changes on a posted task, so it is checked only after idling.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.INVISIBLE, Main.inMobiBannerAd.getVisibility());
		NativeBridge.applySetting("ads", "true");
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.VISIBLE, Main.inMobiBannerAd.getVisibility());
	}

	@Test
	public void commandsShowMoreAndExit() {
		Main.adsEnabled = false;
		NativeBridge.executeCommand("more");
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(GameShellTest.messages("StartAppAd").contains("showAd"));
		NativeBridge.executeCommand("exit");
		assertTrue(main.isFinishing());
	}
}
