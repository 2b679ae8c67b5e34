/*
 * A user entry whose equality and hash depend only on user_id.
 */
package com.belvotix.bean;

/**
 * A user who liked or collected something. Two are equal when their user_id is, so a freshly
 * built entry for the current user removes the one already in a list.
 */
public class FavoriteUser {
	public String user_id;
	public String image_url;
	public String avatar_url;

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof FavoriteUser)) {
			return false;
		}
		String other = ((FavoriteUser) o).user_id;
		// Two entries with a null user_id are equal to each other.
		return user_id == null ? other == null : user_id.equals(other);
	}

	@Override
	public int hashCode() {
		// Matches equals: the same user_id gives the same hash, and null gives 0.
		return user_id == null ? 0 : user_id.hashCode();
	}
}
