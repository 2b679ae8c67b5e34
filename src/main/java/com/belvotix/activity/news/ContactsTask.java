/*
 * Loads the contacts friend list for Friend_Contacts. doInBackground calls getFriendContacts on a
 * FriendInfoEngine from BeanFactory and ignores its String params. onPostExecute hides
 * bottomLayout, then passes the result to onFriendsLoaded.
 */
package com.belvotix.activity.news;

import android.view.View;

import com.belvotix.activity.AddressDataActivity;
import com.belvotix.activity.NetworkAsyncTask;
import com.belvotix.bean.FriendAndFans;
import com.belvotix.engine.FriendInfoEngine;
import com.belvotix.service.BeanFactory;

/**
 * 检索通讯录信息
 */
class ContactsTask extends NetworkAsyncTask<String, Void, FriendAndFans> {
    final Friend_Contacts contacts;

    ContactsTask(Friend_Contacts contacts, AddressDataActivity context) {
        super(context);
        this.contacts = contacts;
    }

    @Override
    protected FriendAndFans doInBackground(String... params) {
        return BeanFactory.createBean(FriendInfoEngine.class).getFriendContacts();

    }

    @Override
    protected void onPostExecute(FriendAndFans result) {
        super.onPostExecute(result);
        // bottomLayout is hidden whatever the result, null included, before onFriendsLoaded runs.
        contacts.bottomLayout.setVisibility(View.GONE);
        contacts.onFriendsLoaded(result);
    }
}
