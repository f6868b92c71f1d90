/*
 * Loads a native library in its static block and declares three native methods. It also offers
 * static Java methods that pass their arguments unchanged to the EngineBridge method of the same
 * name and return its result.
 */
package com.chartboost.sdk.Analytics;

public class NativeBridge {
	static {
		// Runs once, when the class is initialised. If the library cannot be found,
		// UnsatisfiedLinkError is thrown and the class fails to load.
		System.loadLibrary("sniperset");
	}

	public static native int Y(int command, int param, int value);

	public static native int L(int sdkVersion, int width, int height, Object bitmap, Object bridge);

	/**
	 * Called from both callbacks of AudioPlayer's playback position listener.
	 */
	public static native void N();

	public static int applySetting(String request, String param)
	{
		return EngineBridge.applySetting(request, param);
	}

	public static int executeCommand(String command)
	{
		return EngineBridge.executeCommand(command);
	}

	public static String getPreference(String group, String key)
	{
		return EngineBridge.getPreference(group, key);
	}

	public static int setPreference(String group, String key, String value)
	{
		return EngineBridge.setPreference(group, key, value);
	}

	public static void updateView(int x, int y, int w, int h)
	{
		EngineBridge.updateView(x, y, w, h);
	}

	// audio control
	public static int openAudio(int sampleRate, int channels, int sampleFormat, int bufferSize)
	{
		// Returns 1 when a track was created and started, and 0 for an unsupported sample format
		// or channel count or a failed initialisation.
		return EngineBridge.openAudio(sampleRate, channels, sampleFormat, bufferSize);
	}

	public static void closeAudio()
	{
		EngineBridge.closeAudio();
	}

	public static int writeSamples(short[] samples, int sizeInShorts)
	{
		return EngineBridge.writeSamples(samples, sizeInShorts);
	}
	
	public static void resumeSound()
	{
		EngineBridge.resumeSound();
	}
	
	public static void pauseSound()
	{
		EngineBridge.pauseSound();
	}
}
