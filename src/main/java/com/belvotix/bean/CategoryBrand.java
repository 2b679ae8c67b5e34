/*
 * Parsed category brand reply, plus a flattening step that turns the letter groups into rows for a
 * list with two row types.
 */
package com.belvotix.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Brands of a category grouped under their index letter.
 */
public class CategoryBrand {
	public int status;
	public List<Index> results;

	public static class Index {
		public String index;
		public List<BeanBrand.Brand> brands;
	}

	/**
	 * One row of the grouped list: type 0 is the header of a letter, type 1 a brand under it.
	 */
	public static class TypeBrand {
		/**
		 * Left at its default of 0 for header rows.
		 */
		public int type;
		public String index;
		public BeanBrand.Brand brand;
	}

	/**
	 * Flattens the groups in order: a header row per letter followed by a row per brand, every row
	 * carrying its letter.
	 */
	public List<TypeBrand> getTypeBrand() {
		List<TypeBrand> rows = new ArrayList<TypeBrand>();
		if (results == null) {
			// A null results gives an empty list, never null.
			return rows;
		}
		for (Index group : results) {
			TypeBrand header = new TypeBrand();
			// The header keeps type 0 and has no brand.
			header.index = group.index;
			rows.add(header);
			// A letter with null brands still gets its header row.
			if (group.brands == null) {
				continue;
			}
			// Groups [A: x, y] and [B: z] give five rows: A, x, y, B, z.
			for (BeanBrand.Brand brand : group.brands) {
				TypeBrand row = new TypeBrand();
				row.type = 1;
				row.index = group.index;
				row.brand = brand;
				rows.add(row);
			}
		}
		return rows;
	}
}
