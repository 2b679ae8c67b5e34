/*
 * Converts text between the form shown on screen and the form sent to the server. encode walks the
 * string one code point at a time and replaces each supplementary character with a bracketed hex
 * tag. decode finds those tags with the one shared pattern and puts the characters back. The
 * one-line aliases below do nothing but route to these two, so a change to the tag format made in
 * one of them must be matched in the other.
 */
package com.belvotix.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Emoji text helpers. Text sent to the server carries each emoji (a character outside the Basic
 * Multilingual Plane) as "[e]hex code point[/e]"; text shown on screen turns those back into the
 * emoji. null gives "".
 */
public class StringUtil {

	/**
	 * Allows one to six hex digits in either case; a tag with more digits does not match and is
	 * left as text.
	 */
	private static final Pattern EMOJI_CODE = Pattern.compile("\\[e\\]([0-9a-fA-F]{1,6})\\[/e\\]");

	/** 把输入文字中的表情转为上传用的编码 */
	public static String encode(String str) {
		if (str == null) {
			return "";
		}
		StringBuilder sb = new StringBuilder();
		// i advances by Character.charCount, so a surrogate pair is read once as a single value.
		// For example, U+1F600 becomes "[e]1f600[/e]", written in lower-case hex.
		for (int i = 0; i < str.length(); ) {
			int cp = str.codePointAt(i);
			if (Character.isSupplementaryCodePoint(cp)) {
				sb.append("[e]").append(Integer.toHexString(cp)).append("[/e]");
			} else {
				// BMP characters are copied unchanged, and so is a lone surrogate, which
				// codePointAt returns as it is.
				sb.append((char) cp);
			}
			i += Character.charCount(cp);
		}
		return sb.toString();
	}

	/** 把服务器文字中的表情编码还原为表情 */
	public static String decode(String str) {
		if (str == null) {
			return "";
		}
		Matcher m = EMOJI_CODE.matcher(str);
		StringBuffer sb = new StringBuffer();
		while (m.find()) {
			int cp = Integer.parseInt(m.group(1), 16);
			// Six hex digits can exceed 0x10FFFF, and toChars would throw on such a value, so that
			// tag is kept as written.
			String emoji = Character.isValidCodePoint(cp) ? new String(Character.toChars(cp)) : m.group();
			// The replacement is quoted so that it is taken literally rather than read for group
			// references.
			m.appendReplacement(sb, Matcher.quoteReplacement(emoji));
		}
		m.appendTail(sb);
		return sb.toString();
	}

	// Outgoing text (comments, titles, topics, tags).
	public static String formatComment(String str) { return encode(str); }
	public static String normalize(String str) { return encode(str); }
	public static String convertInput(String str) { return encode(str); }
	public static String join(String str) { return encode(str); }

	// Text shown on screen.
	public static String toDisplayText(String str) { return decode(str); }
	public static String toEmojiText(String str) { return decode(str); }
	public static String formatText(String str) { return decode(str); }
	public static String formatEmoji(String str) { return decode(str); }
	public static String parseEmoji(String str) { return decode(str); }
	public static String convertEmoji(String str) { return decode(str); }
	public static String convertForDisplay(String str) { return decode(str); }
	public static String clean(String str) { return decode(str); }

	/** 话题名前加# */
	public static String formatTopicName(String str) { return "#" + decode(str); }
}
