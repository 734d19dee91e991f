/*
 * Stores pen, color, effect and output settings in one private SharedPreferences file, with a
 * fixed key per setting. Each method reopens that file by name and writes with commit. As a
 * result, a value is on disk when the setter returns, and every getter returns a fixed default
 * while its key has never been written.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class PenPreferences {
	/**
	 * Kept for the object's whole lifetime, because each call reopens the preferences through it.
	 */
	public Context context;
	/**
	 * Overwritten on every call, so it only holds the most recently opened handle.
	 */
	public SharedPreferences preferences;

	public PenPreferences(Context context) {
		this.context = context;
	}

	// sets the background color
	public void setBackgroundColor(int color) {
		preferences = context.getSharedPreferences("LiveMessage SharePreferences", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		// commit writes synchronously and blocks the calling thread until the write finishes; its
		// boolean result is discarded.
		editor.putInt("BACKGROUND", color).commit();
	}

	// gets the background color
	public int getBackgroundColor() {
		preferences = context.getSharedPreferences("LiveMessage SharePreferences", Context.MODE_PRIVATE);
		// Returned when BACKGROUND has never been set.
		int color = preferences.getInt("BACKGROUND", -16777216);
		return color;
	}

	/**
	 * Uses the same file as the fixed keys, so a caller key such as PEN_SIZE would share storage
	 * with an int setting.
	 */
	public void putBoolean(String key, boolean value) {
		preferences = context.getSharedPreferences("LiveMessage SharePreferences", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean(key, value).commit();
	}

	public boolean getBoolean(String key) {
		preferences = context.getSharedPreferences("LiveMessage SharePreferences", Context.MODE_PRIVATE);
		// Missing keys read as true, so a flag counts as on until it is explicitly stored as
		// false.
		return preferences.getBoolean(key, true);
	}

	// sets the pen's effect color
	public void setEffectColor(int color) {
		preferences = context.getSharedPreferences("LiveMessage SharePreferences", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putInt("EFFECT_COLOR", color).commit();
	}

	// gets the pen's effect color
	public int getEffectColor() {
		preferences = context.getSharedPreferences("LiveMessage SharePreferences", Context.MODE_PRIVATE);
		// Returned when EFFECT_COLOR has never been set.
		int color = preferences.getInt("EFFECT_COLOR", -1);
		return color;
	}

	// sets the output format
	public void setFormat(String path) {
		preferences = context.getSharedPreferences("LiveMessage SharePreferences", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("FORMAT", path).commit();
	}

	// gets the output format
	public String getFormat() {
		preferences = context.getSharedPreferences("LiveMessage SharePreferences", Context.MODE_PRIVATE);
		// Returns ".gif" until a format is stored.
		String format =  preferences.getString("FORMAT", ".gif");
		return format;
	}

	// sets the pen's color
	public void setPenColor(int color) {
		preferences = context.getSharedPreferences("LiveMessage SharePreferences", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putInt("PEN_COLOR", color).commit();
	}

	// sets the output resolution
	public void setResolution(String size) {
		preferences = context.getSharedPreferences("LiveMessage SharePreferences", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("RESOLUTION", size).commit();
	}

	public String getResolution() {
		preferences = context.getSharedPreferences("LiveMessage SharePreferences", Context.MODE_PRIVATE);
		// Stored and returned as free text; the default is "500 pixel".
		String resolution = preferences.getString("RESOLUTION","500 pixel");
		return resolution;
	}

	// gets the pen's color
	public int getPenColor() {
		preferences = context.getSharedPreferences("LiveMessage SharePreferences", Context.MODE_PRIVATE);
		// Returned when PEN_COLOR has never been set.
		int color = preferences.getInt("PEN_COLOR", -65536);
		return color;
	}

	// sets the pen's effect style
	public void setPenEffect(int penEffect) {
		preferences = context.getSharedPreferences("LiveMessage SharePreferences", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putInt("PEN_EFFECT", penEffect).commit();
	}

	// gets the pen's effect style
	public int getPenEffect() {
		preferences = context.getSharedPreferences("LiveMessage SharePreferences", Context.MODE_PRIVATE);
		// PEN_EFFECT and PEN_STYLE both default to 1.
		int effect = preferences.getInt("PEN_EFFECT", 1);
		return effect;
	}

	// sets the pen's size
	public void setPenSize(int size) {
		preferences = context.getSharedPreferences("LiveMessage SharePreferences", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putInt("PEN_SIZE", size).commit();
	}

	// gets the pen's size
	public int getPenSize() {
		preferences = context.getSharedPreferences("LiveMessage SharePreferences", Context.MODE_PRIVATE);
		// PEN_SIZE defaults to 15.
		int size = preferences.getInt("PEN_SIZE", 15);
		return size;
	}

	// sets the pen's style
	public void setPenStyle(int style) {
		preferences = context.getSharedPreferences("LiveMessage SharePreferences", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putInt("PEN_STYLE", style).commit();
	}

	// gets the pen's style
	public int getPenStyle() {
		preferences = context.getSharedPreferences("LiveMessage SharePreferences", Context.MODE_PRIVATE);
		int style = preferences.getInt("PEN_STYLE", 1);
		return style;
	}
}
