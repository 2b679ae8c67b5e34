package com.belvotix.model;

/**
 * 地区(区或县)实体类
 *
 */
public class DistrictModel {
		private String name;	//地区名称
		/**
		 * Despite the field name, the comment calls this the district code.
		 */
		private String zipcode;	//地区代码
		
		public DistrictModel() {
			super();
		}
		
		public DistrictModel(String name, String zipcode) {
			super();
			this.name = name;
			this.zipcode = zipcode;
		}
		/**
		 * @return the name
		 */
		public String getName() {
			return name;
		}
		/**
		 * @param name the name to set
		 */
		public void setName(String name) {
			this.name = name;
		}
		/**
		 * @return the zipcode
		 */
		public String getZipcode() {
			return zipcode;
		}
		/**
		 * @param zipcode the zipcode to set
		 */
		public void setZipcode(String zipcode) {
			this.zipcode = zipcode;
		}
		@Override
		public String toString() {
			return "DistrictModel [name=" + name + ", zipcode=" + zipcode
					+ "]";
		}

}
