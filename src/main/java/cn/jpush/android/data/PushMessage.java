/*
 * A serializable push message whose public fields the notification code fills and reads.
 * loadDetail overlays the title, text, image and file from a JSON record that DataSender stores
 * under detailKey.
 */
package cn.jpush.android.data;

import android.content.Context;

import cn.jpush.android.util.DataSender;

import java.io.Serializable;
import java.util.List;

import org.json.JSONObject;

/** A pushed message and what its notification needs. */
public class PushMessage implements Serializable {
	private static final long serialVersionUID = 1L;

	public String messageId, overrideMessageId, contentText, contentTitle, imagePath, notificationUrl,
			appPackage, iconUrl, detailKey, imageUrl, fileUrl, filePath;
	public int iconType, flagType, defaultsType, builderId, showType;
	/**
	 * -1 marks that no file type is set, unlike the other ints, which start at 0.
	 */
	public int fileType = -1;
	public boolean useSystemDefaults, useBuilder, detailLoaded, imageDownloaded;
	/**
	 * A raw List, so the type of its elements is not checked.
	 */
	public List actions;

	/** A rich message carries an HTML page (see InAppMessage). */
	public boolean isRichPush() {
		return false;
	}

	/** Fills the message from the detail kept under its detailKey; null when there is none. */
	public static PushMessage loadDetail(Context context, PushMessage message) {
		JSONObject detail = DataSender.loadJson(context, message.detailKey);
		if (detail == null) {
			return null;
		}
		// optString falls back to the current value when a key is missing, so only the keys
		// present in the detail overwrite fields.
		message.contentTitle = detail.optString("title", message.contentTitle);
		message.contentText = detail.optString("text", message.contentText);
		message.imageUrl = detail.optString("image", message.imageUrl);
		message.fileUrl = detail.optString("file", message.fileUrl);
		return message;
	}
}
