/*
 * Plays PCM audio handed in as short arrays through one streaming AudioTrack, held in
 * m_audioTrack. openAudio builds and starts the track, writeSamples feeds it, and closeAudio stops
 * and releases it. pauseSound and resumeSound only flip a flag that makes writeSamples drop data.
 * Position notifications from the track are forwarded to NativeBridge.N.
 */
package com.chartboost.sdk.Analytics;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

public class AudioPlayer {

	private AudioTrack m_audioTrack;
	private AudioCallback m_callback = new AudioCallback();
	private boolean bAudioPause = false;
	/**
	 * Registered on each track that openAudio creates, and both listener callbacks make the same
	 * NativeBridge.N call.
	 */
	class AudioCallback implements AudioTrack.OnPlaybackPositionUpdateListener {
		@Override
		public void onMarkerReached(AudioTrack track) {
			NativeBridge.N();
		}

		@Override
		public void onPeriodicNotification(AudioTrack track) {
			NativeBridge.N();
		}
	}

	public void closeAudio() {
		if (m_audioTrack != null) {
			m_audioTrack.stop();
			m_audioTrack.release();
		}
		m_audioTrack = null;
	}

	public int writeSamples(short[] samples, int sizeInShorts) {
		// Expects an open track. While paused or not playing, the samples are discarded but the
		// full count is returned as if written.
		if(bAudioPause || (m_audioTrack.getPlayState() != AudioTrack.PLAYSTATE_PLAYING))
			return sizeInShorts;
		else
			return m_audioTrack.write(samples, 0, sizeInShorts);
	}

	public int openAudio(int sampleRate, int channels, int sampleFormat, int bufferSize) {
		int bufSize;
		int nativeBufSize;
		int nativeNotificationPeriod;
		int chanFormat;
		int audioFormat;
		int result = 1;

		// Reopening always replaces any existing track, even if the new format then turns out to
		// be rejected.
		if (m_audioTrack != null) {
			m_audioTrack.stop();
			m_audioTrack.release();
			m_audioTrack = null;
		}

		// Only 16 and 8 bits are accepted. Any other value, or a channel count other than 1 or 2,
		// returns 0 with no track.
		switch (sampleFormat) {
			case 16:
				audioFormat = AudioFormat.ENCODING_PCM_16BIT;
				break;
			case 8:
				audioFormat = AudioFormat.ENCODING_PCM_8BIT;
				break;
			default:
				return 0;
		}

		switch (channels) {
			case 2:
				chanFormat = AudioFormat.CHANNEL_CONFIGURATION_STEREO;
				break;
			case 1:
				chanFormat = AudioFormat.CHANNEL_CONFIGURATION_MONO;
				break;
			default:
				return 0;
		}

		nativeBufSize = AudioTrack.getMinBufferSize(sampleRate, chanFormat, audioFormat);
		// The buffer is never below the platform minimum. If the caller's size is smaller, the
		// period is minimum/(bits*2*channels/8): for 16-bit stereo with a minimum of 8192, that is
		// 8192/8 = 1024 frames. Otherwise the period is 4096 frames.
		if (bufferSize < nativeBufSize) {
			nativeNotificationPeriod = nativeBufSize / (sampleFormat * 2 * channels / 8);
			bufSize = nativeBufSize;
		} else {
			nativeNotificationPeriod = 4096;
			bufSize = bufferSize;
		}

		m_audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, sampleRate, chanFormat, audioFormat, bufSize, AudioTrack.MODE_STREAM);
		m_audioTrack.setPlaybackPositionUpdateListener(m_callback);
		m_audioTrack.setPositionNotificationPeriod(nativeNotificationPeriod);

		// On a failed initialisation the track is released and 0 returned. On success playback
		// starts right away, which writeSamples requires.
		if (m_audioTrack.getState() != AudioTrack.STATE_INITIALIZED) {
			m_audioTrack.release();
			m_audioTrack = null;
			result = 0;
		} else {
			m_audioTrack.play();
		}
		return result;
	}

	public void pauseSound()
	{
		// The track keeps playing; only writeSamples changes its behaviour.
		bAudioPause = true;
	}
	
	public void resumeSound()
	{
		bAudioPause = false;
	}
}
