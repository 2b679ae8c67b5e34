/*
 * Collects a diary post's images with their placed tags, the chosen people, topics, place,
 * coordinates and title. The getters flatten this state into comma-joined strings. Each field
 * starts non-null.
 */
package com.belvotix.bean;

import com.belvotix.AppGlobals;
import com.belvotix.ui.TagView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public class PublishDiaryMode {
	public List<ImageInfo> imageInfoList = new ArrayList<ImageInfo>();
	public List<MySelfAttenTion.Result> resultLsit = new ArrayList<MySelfAttenTion.Result>();
	public LinkedList<String> topicList = new LinkedList<String>();
	public String position_name = "";
	public String longitude = "";
	public String latitude = "";
	public int type = 0;
	public String title = "";
	public int ImageType = 0;

	/**
	 * Builds one comma-led group per image, joins the tags inside a group with "__" and writes
	 * each tag as type|position-or-label|x|y. Example: type 0, itemPosition 3, itemCount 100,
	 * width 40, itemIndex 200, height 20 and selectedTab 600 give "0|3|0.200000|0.350000". At
	 * least one image is required, because the closing substring(1) needs the leading comma.
	 */
	public String getDescription() {
		StringBuilder descriptionSb = new StringBuilder();
		DecimalFormat df = new DecimalFormat("##0.000000");
		Set<TagView> keySet;
		for (ImageInfo imageInfo : imageInfoList) {
			descriptionSb.append(",");
			keySet = imageInfo.map.keySet();
			int count = 0;

			for (TagView tv : keySet) {
				if (count == 0) {
					descriptionSb.append(tv.type);
				} else {
					descriptionSb.append("__" + tv.type);
				}

				// Type 0 tags record an item position; all other types record their label.
				if (tv.type == 0) {
					descriptionSb.append("|" + tv.itemPosition);
				} else {
					descriptionSb.append("|" + tv.label);
				}

				// tag centre, relative to the scale value
				descriptionSb
						.append("|"
								+ df.format((float) (tv.itemCount + tv
										.getWidth() / 2) / AppGlobals.selectedTab));

				descriptionSb
						.append("|"
								+ df.format((float) (tv.itemIndex + tv
										.getHeight() / 2) / AppGlobals.selectedTab));
				count++;

			}
		}

		return descriptionSb.toString().substring(1);
	}

	/**
	 * Joins the ids of flagged entries with commas, so flagged ids 7 and 9 give "7,9". The length
	 * check returns "" when none are flagged, instead of calling substring(1) on an empty builder.
	 */
	public String getRemindPeopleID() {
		StringBuilder remindPeopleID = new StringBuilder();
		for (MySelfAttenTion.Result result : resultLsit) {
			if (result.flag) {
				remindPeopleID.append(",");
				remindPeopleID.append(result.id);
			}
		}

		if (remindPeopleID.toString().length() != 0) {
			return remindPeopleID.substring(1);
		}
		return "";
	}

	/**
	 * Same join as getRemindPeopleID but over names, so the names come out in the same order as
	 * the ids.
	 */
	public String getRemindPeopleName() {
		StringBuilder remindPeopleName = new StringBuilder();
		for (MySelfAttenTion.Result result : resultLsit) {
			if (result.flag) {
				remindPeopleName.append(",");
				remindPeopleName.append(result.name);
			}
		}

		if (remindPeopleName.toString().length() != 0) {
			return remindPeopleName.substring(1);
		}
		return "";
	}

	/**
	 * Prefixes each topic with # and joins them with commas, so topics a and b give "#a,#b"; the
	 * early return covers an empty list.
	 */
	public String getTopicNames() {
		StringBuilder topictags = new StringBuilder();
		if (topicList.size() == 0) {
			return "";
		} else {
			for (String tags : topicList) {
				topictags.append(",");
				topictags.append("#" + tags);
			}

			return topictags.toString().substring(1);

		}

	}
}
