/*
 * Reads the phone's contacts and starts a contact-matching upload. onCreate computes timestamp and
 * signature once. Tapping match runs collectContacts, which walks the device contacts and then the
 * SIM entries, building FormValues rows and the contactsSignature string. It then starts
 * MatchContactsTask through executeIfOnline and records "type" = "1" in the "safymatch"
 * preferences. Back only finishes.
 */
package com.belvotix.activity.myinfo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.belvotix.AppGlobals;
import com.belvotix.R;
import com.belvotix.activity.AddressDataActivity;
import com.belvotix.util.Digest;
import com.belvotix.util.StringUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class MatchFriendActivity extends AddressDataActivity implements OnClickListener {

	@com.lidroid.xutils.view.annotation.ViewInject(R.id.im_back)
	private TextView backButton;
	@com.lidroid.xutils.view.annotation.ViewInject(R.id.mf_button_match)
	private Button matchButton;

	/**
	 * These fields are package-visible. timestamp and signature are set once in initSignature,
	 * while contactsSignature grows during collectContacts as "id:number" parts joined by "_".
	 */
	String
		timestamp = null,
		signature = null,
		contactsSignature = null;
	/**
	 * Hold the id and phone of the row currently being read during collectContacts.
	 */
	private String currentContactId = null,currentPhone = null;
	private String phoneNumbers = "";
	
	@SuppressLint("SimpleDateFormat")
	private void initSignature() {
		Digest digest = new Digest();
		// The timestamp has second precision and is fixed when the screen opens. signature is
		// digest.md5 of userId, deviceId and that timestamp, concatenated with no separator.
		timestamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
				.format(new Date(System.currentTimeMillis()));
		signature = digest.md5(String.valueOf(AppGlobals.userId)
				+ AppGlobals.deviceId + timestamp);
	}

	/**
	 * 收集通讯录
	 */
	private ArrayList<FormValues> collectContacts() {
		ArrayList<FormValues> contactList = new ArrayList<FormValues>();
		Cursor c = getContentResolver().query(ContactsContract.Contacts.CONTENT_URI, null, null, null,
				"display_name COLLATE LOCALIZED ASC");

		// Contacts are read in display-name order. A contact gets a phone query only when
		// HAS_PHONE_NUMBER is at least 1, and is added to the list only when a mobile number is
		// found.
		if (c.moveToFirst()) {
			do {
				boolean hasPhone = false;
				FormValues v = new FormValues();
				v.selected = false;
				int contactIdIndex = c.getColumnIndex(ContactsContract.Contacts._ID);
				int nameIndex = c.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME);
				currentContactId = c.getString(contactIdIndex);
				Log.e("TEST", "获得联系人id号" + currentContactId);
				String name = c.getString(nameIndex);
				Log.e("TEST", "获得联系人名字" + name);
				v.value = name;
				int phoneCount = c.getInt(c.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
				if (phoneCount >= 1) {
					Cursor phone = getContentResolver().query(
							ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
							null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + currentContactId,
							null, null);
					String currentNumber = null;
					if (phone.moveToFirst()) {
						while (true) {
							currentPhone = phone
									.getString(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
							int phoneType = phone
									.getInt(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE));
							// TYPE 2 is Phone.TYPE_MOBILE. The first mobile row is taken and the
							// loop breaks, so a contact with several mobile numbers contributes
							// one. If none is found, moveToNext fails and currentNumber is reset
							// to null.
							if (phoneType == 2 && !hasPhone) {
								hasPhone = true;
								v.extra = currentPhone;
								contactList.add(v);
								
								// The number kept for the signature has its whitespace and hyphens
								// removed, for example "12-34 5" becomes "12345". v.extra keeps
								// the raw text.
								String testPhone = StringUtils.removeWhitespace(currentPhone);
								if(currentNumber != null && !currentNumber.equals("")){
							    	if(testPhone !=null && !testPhone.equals("")){
							    		currentNumber += ","+testPhone.replace("-", "");
							    	}
							    }else{
							    	currentNumber =testPhone.replace("-", "");
							    	Log.e("TEST", "------aaa-----"+currentNumber);
							    }
								break;
							} else {
								if (!phone.moveToNext()) {
									currentNumber = null;
									break;
								}
							}
					    } 
						// Every contact with phone rows adds one part, even one with no mobile
						// row, which adds "id:null". Example: ids 3 and 7 give "3:12345_7:null".
						if(contactsSignature!=null){
							StringBuilder sb = new StringBuilder(contactsSignature);
							sb.append("_");
							contactsSignature = StringUtils.removeWhitespace(currentContactId + ":" + currentNumber);
							sb.append( contactsSignature);
							contactsSignature = sb.toString();
						}else{
							contactsSignature = StringUtils.removeWhitespace(currentContactId + ":" + currentNumber);
						}
					}
					phone.close();
				}
			} while (c.moveToNext());
		}
		Log.e("TEST", "chenming"+contactsSignature);
		Uri uri2 = Uri.parse("content://icc/adn");
		Cursor cursor2 = getContentResolver().query(uri2, null,null, null,"display_name COLLATE LOCALIZED ASC");
		if (cursor2 == null) {
			return contactList;
		}
		System.out.println("contact num from sim card = " + cursor2.getCount());
		System.out.println("---------------");
		if (cursor2.moveToFirst()) {
			do {
				try {
					FormValues v = new FormValues();
					v.selected = false;
					int nameIndex = cursor2.getColumnIndex("name");
					int phoneIndex = cursor2.getColumnIndex("number");
					String nameString = cursor2.getString(nameIndex);
					v.value = nameString;
					String phoneString = null;
					if (nameString != null) {
						phoneString = cursor2.getString(phoneIndex);
						if (phoneString != null) {
							v.extra = phoneString;
							contactList.add(v);
						}
					}
				} catch (Exception e) {

					e.printStackTrace();
				}
			} while (cursor2.moveToNext());
		}
		return contactList;
	}
	
	private void uploadContacts(){
		new MatchContactsTask(this, this).executeIfOnline(new Void[0]);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.im_back:
			finish();
			break;
		case R.id.mf_button_match:
			collectContacts();
			uploadContacts();
			
			// commit writes synchronously. The value is stored whether or not executeIfOnline
			// started the task.
			SharedPreferences.Editor e = this.getSharedPreferences("safymatch", Context.MODE_PRIVATE).edit();
			e.putString("type", "1");
			e.commit();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.act_friends_match);

		com.lidroid.xutils.ViewUtils.inject(this);
		backButton.setOnClickListener(this);
		matchButton.setOnClickListener(this);
		
		initSignature();
	}

}
