/*
 * Keeps the push service's settings in one private SharedPreferences file and feeds them into the
 * static fields and setters of PushService and MessageDisplayer. saveFromJson copies the
 * recognised keys from a JSON object into the file, checks one range-list value before storing it,
 * commits, and then calls applySavedSettings so the new values take effect at once.
 * restoreSettings runs the same apply step by itself. Every key name, sentinel and flag word comes
 * from the strings table built by the static initializer. Each public method first goes through
 * getPrefs, which fills the shared prefs field that the private apply step reads without checking.
 */
package cn.jpush.android.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

import cn.jpush.android.AppGlobals;
import cn.jpush.android.service.MessageDisplayer;
import cn.jpush.android.service.PushService;
import cn.jpush.android.util.DataSender;
import cn.jpush.android.util.JLogger;
import cn.jpush.android.util.StringUtil;

public final class PreferenceStore {
	/**
	 * Cached by the first getPrefs call and then reused, so the Context passed on later calls is
	 * not used to reopen the file.
	 */
	private static SharedPreferences prefs = null;
	/**
	 * Key names, sentinels, flag words and log prefixes, looked up by position; filled once in the
	 * static initializer and read by every method here.
	 */
	private static final String[] strings;
	
	/**
	 * getPrefs runs first so prefs is non-null; def comes back when the key is absent.
	 */
	public static int getInt(Context context, String key, int def) {
		getPrefs(context);
		int value = prefs.getInt(key, def);

		return value;
	}
	
	public static long getLong(Context context, String key, long def) {
		getPrefs(context);
		long lValue = prefs.getLong(key, def);
		
		return lValue;
	}
	
	public static String getString(Context context, String key, String def) {
		getPrefs(context);
		String value = prefs.getString(key, def);

		return value;
	}
	
	/**
	 * Needs prefs already set, which restoreSettings and saveFromJson ensure. A string entry equal
	 * to the index-6 sentinel, or a number equal to -1, counts as not set and leaves the current
	 * field alone, so -1 can never be applied as a real value. Boolean-like strings are lowercased
	 * and compared with the words at indexes 39 and 47; any other text also leaves the flag as it
	 * was.
	 */
	private static void applySavedSettings() {
		JLogger.debug();
		
		String value = prefs.getString(strings[26], strings[6]);
		if (!value.equals(strings[6])) {
			if (value.toLowerCase().equals(strings[39])) { 
				PushService.logEnabled = true;
			} else if (value.toLowerCase().equals(strings[47])) {
				PushService.logEnabled = false;
			}

			new StringBuilder(strings[43]).append(value).toString();
			JLogger.info();
		}
			
		value = prefs.getString(strings[16], strings[6]);
		if (!value.equals(strings[6])) {
			if (value.toLowerCase().equals(strings[39])) {
				PushService.notifyEnabled = true;
			} else if (value.toLowerCase().equals(strings[47])) {
				PushService.notifyEnabled = false;
			}
		}
		
		value = prefs.getString(strings[20], strings[6]);
		if (!value.equals(strings[6])) {
			if (value.toLowerCase().equals(strings[39])) {
				PushService.setDebugEnabled(true);
			} else if (value.toLowerCase().equals(strings[47])) {
				PushService.setDebugEnabled(false);
			}

			new StringBuilder(strings[40]).append(value).toString();
			JLogger.info();
		}
		
		value = prefs.getString(strings[30], strings[6]);
		if (!value.equals(strings[6])) {
			if (value.toLowerCase().equals(strings[39])) { 
				PushService.pushEnabled = true;
			} else if (value.toLowerCase().equals(strings[47])) {
				PushService.pushEnabled = false;
			}
			
			new StringBuilder(strings[42]).append(value).toString();
			JLogger.info();
		}
		
		// This flag is stored as an int rather than a word: 1 turns it on, 0 turns it off, and any
		// other value except -1 leaves it unchanged but is still logged.
		int reportFlag = prefs.getInt(strings[11], -1);
		if (reportFlag != -1) {
			if (reportFlag == 1) {
				PushService.reportFlag = true;
			} else if (reportFlag == 0) {
				PushService.reportFlag = false;
			}
			
			new StringBuilder(strings[45]).append(PushService.reportFlag).toString();
			JLogger.info();
		}

		value = prefs.getString(strings[22], strings[6]);
		if (!value.equals(strings[6])) {
			if (value.toLowerCase().equals(strings[39])) { 
				PushService.silentEnabled = true;
			} else if (value.toLowerCase().equals(strings[47])) {
				PushService.silentEnabled = false;
			}
		}
		
		// Unlike the other string keys, this one is tested with StringUtil.isEmpty instead of
		// against the sentinel; a non-empty value is passed to DataSender.sendData every time
		// settings are applied.
		value = prefs.getString(strings[41], "");
		if (!StringUtil.isEmpty(value)) {
			DataSender.sendData(value);
		}
		
		value = prefs.getString(strings[7], strings[6]);
		if (!value.equals(strings[6])) {
			if (value.toLowerCase().equals(strings[39])) {
				PushService.setRemoteEnabled(true);
			} else if (value.toLowerCase().equals(strings[47])) {
				PushService.setRemoteEnabled(false);
			}
		}
		
		value = prefs.getString(strings[15], strings[6]);
		if (!value.equals(strings[6])) {
			if (value.toLowerCase().equals(strings[39])) {
				PushService.setWakeEnabled(true);
			} else if (value.toLowerCase().equals(strings[47])) {
				PushService.setWakeEnabled(false);
			}
		}
		
		int iValue = prefs.getInt(strings[10], -1);
		if (iValue != -1) {
			PushService.setLimit(iValue);
		}
		
		// A new interval also triggers MessageDisplayer.refreshDisplay with the global context, so
		// the display picks up the change straight away.
		iValue = prefs.getInt(strings[28], -1);
		if (iValue != -1) {
			PushService.interval = iValue;
			MessageDisplayer.refreshDisplay(AppGlobals.context);
		}
		
		// The value is both kept in the priority field and passed to setPriority; the server host
		// below is handled the same way.
		iValue = prefs.getInt(strings[25], -1);
		if (iValue != -1) {
			PushService.priority =  iValue;
			PushService.setPriority(iValue);
		}
		
		value = prefs.getString(strings[32], strings[6]);
		if (!value.equals(strings[6])) {
			PushService.serverHost = value;
			PushService.setServerHost(value);
			
		}
		
		value = prefs.getString(strings[31], strings[6]);
		if (!value.equals(strings[6])) {
			PushService.setUserTag(value);
		}
		
		value = prefs.getString(strings[33], strings[6]);
		if (!value.equals(strings[6])) {
			PushService.setAlias(value);
		}
		
		iValue = prefs.getInt(strings[21], -1);
		if (iValue != -1) {
			PushService.retryCount = iValue;
		}
		
		value = prefs.getString(strings[8], strings[6]);
		if (!value.equals(strings[6])) {
			PushService.setSecret(value);
		}
		
		iValue = prefs.getInt(strings[14], -1);
		if (iValue != -1) {
			PushService.setLevel(iValue);
		}
		
		value = prefs.getString(strings[27], strings[6]);
		if (!value.equals(strings[6])) {
			PushService.channel = value;
		}
		
		value = prefs.getString(strings[2], strings[6]);
		if (!value.equals(strings[6])) {
			if (value.toLowerCase().equals(strings[39])) { 
				PushService.setVerbose(true);
			} else if (value.toLowerCase().equals(strings[47])) {
				PushService.setVerbose(false);
			}
		}
		
		iValue = prefs.getInt(strings[44], -1);
		if (iValue != -1) {
			PushService.setRetryInterval(iValue);
		}
		
		iValue = prefs.getInt(strings[46], -1);
		if (iValue != -1) {
			PushService.maxRetry = iValue;
		}
		
		iValue = prefs.getInt(strings[18], -1);
		if (iValue != -1) {
			MessageDisplayer.setDisplayMode(iValue);
		}
		
		iValue = prefs.getInt(strings[9], -1);
		if (iValue != -1) {
			MessageDisplayer.setDisplayStyle(iValue);
		}
		
		value = prefs.getString(strings[36], strings[6]);
		if (!value.equals(strings[6])) {
			MessageDisplayer.setDisplayTitle(value);
		}
			
		value = prefs.getString(strings[13], strings[6]);
		if (!value.equals(strings[6])) {
			MessageDisplayer.setDisplayText(value);
		}
		
		// The long entry uses -1L as its not-set marker, matching the int entries.
		long lValue = prefs.getLong(strings[12], -1);
		if (-1l != lValue) {
			PushService.lastTime = lValue;
		}
	}
	
	/**
	 * Catches any exception from opening or applying the settings so it never reaches the caller;
	 * settings after the one that failed are then left unapplied for this call.
	 */
	public static void restoreSettings(Context context) {
		try {
			getPrefs(context);
			applySavedSettings();
		} catch (Exception e) {
			e.getMessage();
			JLogger.error();
		}
	}
	
	/**
	 * Writes only keys present in json with a value other than the sentinel or -1; absent keys
	 * keep what is stored. Per org.json, optInt also falls back to -1 when a value cannot be read
	 * as a number. Keys at indexes 41, 44 and 46 are read by applySavedSettings but never written
	 * here, while indexes 5 and 3 are written here but not read there.
	 */
	public static void saveFromJson(Context context, JSONObject json) {
		Editor editor = getPrefs(context).edit();
		
		String value = json.optString(strings[26], strings[6]);
		if (!value.equals(strings[6])) {
			editor.putString(strings[26], value);
		}
		
		value = json.optString(strings[2], strings[6]);
		if (!value.equals(strings[6])) {
			editor.putString(strings[2], value);
		}
		
		int iValue = json.optInt(strings[28], -1);
		if (iValue != -1) {
			editor.putInt(strings[28], iValue);
		}
		
		iValue = json.optInt(strings[11], -1);
		if (iValue != -1) {
			editor.putInt(strings[11], iValue);
		}
		
		iValue = json.optInt(strings[10], -1);
		if (iValue != -1) {
			editor.putInt(strings[10], iValue);
		}
		
		value = json.optString(strings[15], strings[6]);
		if (!value.equals(strings[6])) {
			editor.putString(strings[15], value);
		}
		
		value = json.optString(strings[32], strings[6]);
		if (!value.equals(strings[6])) {
			editor.putString(strings[32], value);
		}
		
		value = json.optString(strings[31], strings[6]);
		if (!value.equals(strings[6])) {
			editor.putString(strings[31], value);
		}
		
		value = json.optString(strings[8], strings[6]);
		if (!value.equals(strings[6])) {
			editor.putString(strings[8], value);
		}
		
		iValue = json.optInt(strings[25], -1);
		if (iValue != -1) {
			editor.putInt(strings[25], iValue);
		}
		
		value = json.optString(strings[33], strings[6]);
		if (!value.equals(strings[6])) {
			editor.putString(strings[33], value);
		}
		
		value = json.optString(strings[30], strings[6]);
		if (!value.equals(strings[6])) {
			editor.putString(strings[30], value);
		}
		
		value = json.optString(strings[20], strings[6]);
		if (!value.equals(strings[6])) {
			editor.putString(strings[20], value);
		}
		
		value = json.optString(strings[7], strings[6]);
		if (!value.equals(strings[6])) {
			editor.putString(strings[7], value);
		}
		
		value = json.optString(strings[27], strings[6]);
		if (!value.equals(strings[6])) {
			editor.putString(strings[27], value);
		}
		
		value = json.optString(strings[22], strings[6]);
		if (!value.equals(strings[6])) {
			editor.putString(strings[22], value);
		}
		
		value = json.optString(strings[16], strings[6]);
		if (!value.equals(strings[6])) {
			editor.putString(strings[16], value);
		}
		
		iValue = json.optInt(strings[14], -1);
		if (iValue != -1) {
			editor.putInt(strings[14], iValue);
		}
		
		iValue = json.optInt(strings[18], -1);
		if (iValue != -1) {
			editor.putInt(strings[18], iValue);
		}
		
		iValue = json.optInt(strings[9], -1);
		if (iValue != -1) {
			editor.putInt(strings[9], iValue);
		}
		
		value = json.optString(strings[36], strings[6]);
		if (!value.equals(strings[6])) {
			editor.putString(strings[36], value);
		}
		
		value = json.optString(strings[13], strings[6]);
		if (!value.equals(strings[6])) {
			editor.putString(strings[13], value);
		}
		
		iValue = json.optInt(strings[21], -1);
		if (iValue != -1) {
			editor.putInt(strings[21], iValue);
		}
		
		value = json.optString(strings[5], strings[6]);
		if (!value.equals(strings[6])) {
			editor.putString(strings[5], value);
		}
		
		value = json.optString(strings[3], strings[6]);
		if (!value.equals(strings[6])) {
			editor.putString(strings[3], value);
		}
		
		// The index-34 value is stored only if it matches the assembled pattern and every range in
		// it parses. Otherwise an error is logged and the old stored value stays, while the other
		// edits in this call are still committed.
		value = json.optString(strings[34], strings[6]);
		if (!value.equals(strings[6])) {
			// The pattern joins four table entries with the index-4 entry between each pair and is
			// compiled on every call.
			Pattern pattern = Pattern.compile(strings[24] + strings[4]  + strings[38] 
			                                  + strings[4] + strings[35] + strings[4] 
			                                  + strings[37]);
			Matcher matcher = pattern.matcher(value);
			if (matcher.matches()) {
				// The first split part becomes the prefix of the rebuilt value and the second
				// holds the list of ranges.
				String[] mainValues = value.split("");
				String segment = mainValues[1];
				new StringBuilder(strings[19]).append(segment).toString();
				JLogger.verbose();
				
				String[] segmentValues = segment.split("");
				ArrayList<String> valueList = new ArrayList<String>();
				boolean valueLegal = true;
				for (String subValue : segmentValues) {
					new StringBuilder(strings[29]).append(subValue).toString();
					JLogger.verbose();
					// Each range is split at the index-17 separator into two integer bounds. A
					// missing bound or non-numeric text throws and lands in the catch below.
					String[] limitValues = subValue.split(strings[17]);  
					try {
						Integer left = Integer.parseInt(limitValues[0]);
						Integer right = Integer.parseInt(limitValues[1]);
						// Bounds must strictly rise: 3 and 5 add "3", "4" and "5", but 5 and 5, or
						// 5 and 3, mark the whole value invalid. Later ranges are still looped
						// over, though the result can no longer be stored.
						if (right > left) {
							// expand the range into every value between its bounds, skipping ones already listed
							for (Integer integer = left; integer <= right; integer++) {
								String intValue = String.valueOf(integer);
								if (!valueList.contains(intValue)) {
									valueList.add(intValue);
								}
							}
						} else {
							valueLegal = false;
							new StringBuilder(strings[1]).append(value).toString();
							JLogger.error();
						}
					} catch (Exception exception) {
						valueLegal = false;
						new StringBuilder(strings[1]).append(value).toString();
						JLogger.warn();
					}
				}

				
				// Rebuilds the value as the prefix followed by each expanded number and a
				// separator, then drops the final character. Overlapping ranges add no duplicates:
				// 1 to 3 and 2 to 4 give 1, 2, 3, 4 in the order first seen.
				if (valueLegal) {
					String finalValue = mainValues[0] + "";
					StringBuilder builder = new StringBuilder(finalValue);
					for (String dayValue : valueList) {
						builder.append(dayValue).append("");
					}
					builder.deleteCharAt(builder.length() - 1);
					String display = builder.toString();
					editor.putString(strings[34], display);
					new StringBuilder(strings[23]).append(display).toString();
					JLogger.info();
				}
			} else {
				new StringBuilder(strings[1]).append(value).toString();
				JLogger.error();
			}
		}
		
		long lValue = json.optLong(strings[12], -1);
		if (lValue != -1) {
			editor.putLong(strings[12], lValue);
		}
		
		// commit writes synchronously and must come before applySavedSettings, which reads the
		// values back from prefs rather than from json.
		editor.commit();
		
		applySavedSettings();
	}
	
	/**
	 * Keeps a rolling counter under the index-0 key that starts from 100 when none is stored, so
	 * the first call returns 101. The modulo wraps it: a stored 32766 gives (32766 + 1) % 32767 =
	 * 0, keeping every result in 0..32766 so the cast to short never overflows.
	 */
	public static short nextSequence(Context context) {
		Editor editor = getPrefs(context).edit();

		int sequence = (prefs.getInt(strings[0], 100) + 1) % Short.MAX_VALUE;
		editor.putInt(strings[0], sequence);
		editor.commit();

		return (short) sequence;
	}
	
	/**
	 * Each setter commits at once, so the value is stored before it returns and is seen by the
	 * getters and by the next apply.
	 */
	public static void setInt(Context context, String key, int value) {
		Editor editor = getPrefs(context).edit();
		editor.putInt(key, value);
		editor.commit();
	}
	
	public static void setLong(Context context, String key, long value) {
		Editor editor = getPrefs(context).edit();
		editor.putLong(key, value);
		editor.commit();
	}
	
	public static void setString(Context context, String key, String value) {
		Editor editor = getPrefs(context).edit();
		editor.putString(key, value);
		editor.commit();
	}
	
	/**
	 * Opens the file named at index 48 in private mode, only when nothing is cached yet.
	 */
	private static SharedPreferences getPrefs(Context context) {
		if (null == prefs) {
			prefs = context.getSharedPreferences(strings[48], Context.MODE_PRIVATE);
		}
		
		return prefs;
	}

	static {
		// One masked entry per table slot; the count must match the 49 slots of decoded.
		String[] encoded = new String[] {
				"", "", "", "", "", "", "",
				"", "", "", "", "", "", "",
				"", "", "", "", "", "", "",
				"", "", "", "", "", "", "",
				"", "", "", "", "", "", "",
				"", "", "", "", "", "", "",
				"", "", "", "", "", "", ""
		};
		String[] decoded = new String[49];
		// Each entry is unmasked character by character into the slot with the same index.
		for (int index = 0; index < decoded.length; index++) {
			char[] chars = encoded[index].toCharArray();
			int pos = 0;
			// each character is XOR-masked by its position
			do {
				int mask;
				// The five masks repeat with the character's position, so positions 0, 5 and 10
				// share a mask, and position 7 gives 7 % 5 = 2 and so mask 27.
				switch (pos % 5) {
				case 0:
					mask = 125;
					break;
				case 1:
					mask = 96;
					break;
				case 2:
					mask = 27;
					break;
				case 3:
					mask = 88;
					break;
				default:
					mask = 14;
					break;
				}
				chars[pos] = (char) (mask ^ chars[pos]);
				pos++;
			} while (pos < chars.length);
			// Interned so equal table strings share a single instance.
			decoded[index] = new String(chars).intern();
		}
		strings = decoded;
		prefs = null;
	}
}
