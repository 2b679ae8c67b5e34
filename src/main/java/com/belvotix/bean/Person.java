/*
 * Holds one contact's name, phone number and id, set together by the constructor; the fields stay
 * public and writable.
 */
package com.belvotix.bean;

/**
 * A phone contact.
 */
public class Person {
	public String name;
	public String phoneNumber;
	public String id;

	public Person(String name, String phoneNumber, String id) {
		this.name = name;
		this.phoneNumber = phoneNumber;
		this.id = id;
	}
}
