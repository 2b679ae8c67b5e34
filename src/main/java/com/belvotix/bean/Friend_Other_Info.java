/*
 * A row of the invite screens. Setters cover most fields, but equality and hashing depend only on
 * number, so list lookups and removals match rows by number alone.
 */
package com.belvotix.bean;

/**
 * One row of the invite screens. type 0 can be invited, 1 has joined; difference 1 means image_url
 * is already an absolute URL. Two rows are equal when their number is, so contacts that joined drop
 * out of the invitable list.
 */
public class Friend_Other_Info {
	public String id;
	public String name;
	public String image_url;
	public String number;
	/**
	 * mTitle is the only field with a getter.
	 */
	public String mTitle;
	public String is_safy;
	public int type;
	public int difference;
	public int is_friend;
	public int is_fan;
	/**
	 * select has no setter and is written through the field directly.
	 */
	public int select;

	public void setId(String id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setImage_url(String image_url) {
		this.image_url = image_url;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public String getmTitle() {
		return mTitle;
	}

	public void setmTitle(String mTitle) {
		this.mTitle = mTitle;
	}

	public void setIs_safy(String is_safy) {
		this.is_safy = is_safy;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setDifference(int difference) {
		this.difference = difference;
	}

	public void setIs_friend(int is_friend) {
		this.is_friend = is_friend;
	}

	public void setIs_fan(int is_fan) {
		this.is_fan = is_fan;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof Friend_Other_Info)) {
			return false;
		}
		String other = ((Friend_Other_Info) o).number;
		// Two rows that both have a null number count as equal, so one of them can remove the
		// other.
		return number == null ? other == null : number.equals(other);
	}

	@Override
	public int hashCode() {
		// Matches equals: the same number gives the same hash, and null gives 0.
		return number == null ? 0 : number.hashCode();
	}
}
