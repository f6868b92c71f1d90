/*
 * Carries out requests arriving from NativeBridge using the app state held in Main. Audio calls go
 * to Main.audioPlayer, and UI actions are posted as empty messages to Main.messageHandler.
 * Preferences live in one SharedPreferences file per group of Main.current_activity, and view
 * refreshes go to Main.surfaceView. Command and setting names match ignoring case, unknown names
 * are ignored, and each int-returning method returns 1 whatever happens.
 */
package com.chartboost.sdk.Analytics;

import air.josiane.Main;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

public class EngineBridge {
	/**
	 * Event codes 1 to 7 for input and lifecycle events; nothing in this class reads them.
	 */
	public static final class MG_INFO {
	    public static final int MG_INFO_MOUSEDOWN = 1;
	    public static final int MG_INFO_MOUSEUP = 2;
	    public static final int MG_INFO_MOUSEMOVE = 3;
	    public static final int MG_INFO_KEY = 4;
	    public static final int MG_INFO_PAUSE = 5;
	    public static final int MG_INFO_RESUME = 6;
	    public static final int MG_INFO_QUIT = 7;
	}
	public static void resumeSound()
	{
		Main.audioPlayer.resumeSound();
	}
	public static int writeSamples(short[] samples, int sizeInShorts)
	{
		return Main.audioPlayer.writeSamples(samples, sizeInShorts);
	}
	public static int setPreference(String group, String key, String value)
	{
		SharedPreferences.Editor editor;
		
		// Group and key names match ignoring case. Nothing under "G-Sensor" is ever written. Any
		// other group needs Main.current_activity to be non-null, or the call throws.
		if(group.equalsIgnoreCase("G-Sensor"))
		{
			// G-Sensor settings are checked but not stored
			if(Main.current_activity != null && key.equalsIgnoreCase("G-State"))
			{
				value.equalsIgnoreCase("true");
			}
		}
		else
		{	
			// commit() writes synchronously and finishes before this returns.
			editor = Main.current_activity.getSharedPreferences(group, Context.MODE_PRIVATE).edit();
			editor.putString(key, value);
			editor.commit();
		}
		
		return 1;
	}
	public static void pauseSound()
	{
		Main.audioPlayer.pauseSound();
	}
	public static int openAudio(int sampleRate, int channels, int sampleFormat, int bufferSize)
	{
		return Main.audioPlayer.openAudio(sampleRate, channels, sampleFormat, bufferSize);
	}
	public static void closeAudio()
	{
		Main.audioPlayer.closeAudio();
	}
	public static int executeCommand(String command)
	{
		// "scoreboard", "feedback" and "rating" are accepted but do nothing.
		if (command.equalsIgnoreCase("scoreboard"))
		{
			
		}
		else if (command.equalsIgnoreCase("more"))
		{		
			// A zero-delay message is queued to run on the handler's own looper thread, not on the
			// caller's thread; nothing is sent while the handler is null.
			if (Main.messageHandler != null)
				Main.messageHandler.sendEmptyMessageDelayed(Main.SHOW_MORE_APP, 0);
		}
		else if (command.equalsIgnoreCase("feedback") || command.equalsIgnoreCase("rating"))
		{
			
		}
		else if (command.equalsIgnoreCase("showkeypad"))
		{
			if (Main.messageHandler != null)
				Main.messageHandler.sendEmptyMessageDelayed(Main.SHOW_BUTTON, 0);		
		}
		else if(command.equalsIgnoreCase("hidekeypad"))
		{
			if (Main.messageHandler != null)
				Main.messageHandler.sendEmptyMessageDelayed(Main.HIDE_BUTTON, 0);	
		}
		else if(command.equalsIgnoreCase("exit"))
		{		
			// Main.startAppAd is given the back press before the activity finishes. This branch
			// needs Main.current_activity to be non-null.
			if (Main.startAppAd != null)
				Main.startAppAd.onBackPressed();
				
			Main.current_activity.finish();
		}
		else if (command.equalsIgnoreCase("showinterstitial"))
		{
			if (Main.messageHandler != null)
				Main.messageHandler.sendEmptyMessageDelayed(Main.SHOW_INTERS, 0);	
		}
	
		return 1;
	}
	public static void updateView(int x, int y, int w, int h)
	{
		// Skipped while no surface view exists; Update also draws nothing until the surface has
		// been created.
		if (Main.surfaceView != null)
			Main.surfaceView.Update(x, y, w, h);
	}
	public static String getPreference(String group, String key)
	{
		SharedPreferences prefs;
		// An empty string is returned for every G-Sensor key and for keys never stored.
		String buff = "";
		
		if(group.equalsIgnoreCase("G-Sensor"))
		{
			// sensor values are not provided; the result stays empty
			if(Main.current_activity != null && key.equalsIgnoreCase("G-X"))
			{
			}
			else if(Main.current_activity != null && key.equalsIgnoreCase("G-Y"))
			{
			}
			else if(Main.current_activity != null && key.equalsIgnoreCase("G-Z"))
			{
			}
		}
		else
		{
			// Uses the same group file and MODE_PRIVATE as setPreference, so values committed
			// there are read back here. Unlike the G-Sensor branch, this needs
			// Main.current_activity to be non-null.
			prefs = Main.current_activity.getSharedPreferences(group, Context.MODE_PRIVATE);
			buff = prefs.getString(key, "");
		}
		
		return buff;
	}
	public static int applySetting(String request, String param)
	{
		if(request.equalsIgnoreCase("score"))
		{
			
		}
		else if(request.equalsIgnoreCase("sound"))
		{
			// "true" and "false" set the player's pause flag; any other value changes nothing.
			if(param.equalsIgnoreCase("true"))
			{
				Main.audioPlayer.resumeSound();
			}
			else if(param.equalsIgnoreCase("false"))
			{
				Main.audioPlayer.pauseSound();
			}
		}
		else if(request.equalsIgnoreCase("ads"))
		{
			// As with sound, only "true" and "false" post a message, here SHOW_BANNER or
			// HIDE_BANNER.
			if (param.equalsIgnoreCase("true"))
			{
				if (Main.messageHandler != null)
					Main.messageHandler.sendEmptyMessageDelayed(Main.SHOW_BANNER, 0);
			}
			else if (param.equalsIgnoreCase("false"))
			{
				if (Main.messageHandler != null)
					Main.messageHandler.sendEmptyMessageDelayed(Main.HIDE_BANNER, 0);
			}
		}
		else if(request.equalsIgnoreCase("url"))
		{	
			Uri uri = Uri.parse(param);
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			// startActivity throws ActivityNotFoundException if no activity handles ACTION_VIEW
			// for the parsed URI.
			Main.current_activity.startActivity(intent);
		}
		
		return 1;
	}
}
