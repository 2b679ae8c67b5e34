/*
 * A single-field holder with a getter and setter for one Invitation.Diary.
 */
package com.belvotix.bean;

/**
 * Holds one diary for the feed adapters.
 */
public class BeanDiaryAndTag {
	private Invitation.Diary diary;

	public Invitation.Diary getDiary() {
		return diary;
	}

	public void setDiary(Invitation.Diary diary) {
		this.diary = diary;
	}
}
