/*
 * A PushMessage variant that counts as rich whenever it names an HTML page path; it also carries
 * the raw content and the list of resource files.
 */
package cn.jpush.android.data;

import cn.jpush.android.util.StringUtil;

import java.util.List;

/** A message shown inside the app from an HTML page and its resource files. */
public class InAppMessage extends PushMessage {
	private static final long serialVersionUID = 1L;

	public String rawContent, htmlPath;
	public List<String> resourceFiles;

	@Override
	public boolean isRichPush() {
		// Blank and whitespace-only paths count as absent, as StringUtil.isEmpty decides.
		return !StringUtil.isEmpty(htmlPath);
	}
}
