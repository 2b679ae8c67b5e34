/*
 * Lets the user invite phone contacts by SMS, listed next to people already on the service.
 * onCreate injects the annotated views, wires clicks and starts ContactsTask. onFriendsLoaded
 * turns the server's results into joined entries, reads the phone book into invite entries, drops
 * contacts equal to a joined entry, and fills an InviteListAdapter with joined rows first.
 * Selected numbers live in the shared AppGlobals.selectedTags; the invite button joins them into
 * one smsto: address, and both sending and onDestroy empty that set.
 */
package com.belvotix.activity.news;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvotix.AppGlobals;
import com.belvotix.R;
import com.belvotix.activity.AddressDataActivity;
import com.belvotix.adapter.InviteListAdapter;
import com.belvotix.bean.FriendAndFans;
import com.belvotix.bean.Friend_Other_Info;
import com.belvotix.bean.Person;
import com.belvotix.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class Friend_Contacts extends AddressDataActivity implements View.OnClickListener {
    @com.lidroid.xutils.view.annotation.ViewInject(R.id.friend_list_view)
    private ListView listView;
    List<Friend_Other_Info> joinedFriends = new ArrayList<Friend_Other_Info>();
    List<Friend_Other_Info> invitableContacts = new ArrayList<Friend_Other_Info>();
    @com.lidroid.xutils.view.annotation.ViewInject(R.id.invite_layout)
    LinearLayout bottomLayout;
    @com.lidroid.xutils.view.annotation.ViewInject(R.id.title_text_view)
    private TextView titleView;
    @com.lidroid.xutils.view.annotation.ViewInject(R.id.invite_counts_text)
    TextView inviteCountView;
    @com.lidroid.xutils.view.annotation.ViewInject(R.id.back_layout)
    private RelativeLayout backLayout;
    InviteListAdapter adapter;

    /**
     * Resets the counter label and the shared selection before launching the SMS app. The message
     * body comes from the broadcastsms string resource.
     */
    private void sendInvite(String numberString) {

        String url = "smsto:";

        Uri uri = Uri.parse(url + numberString);
        Intent sendIntent = new Intent(Intent.ACTION_SENDTO, uri);
        inviteCountView.setText("邀请(" + 0 + ")");
        AppGlobals.selectedTags.clear();
        sendIntent.putExtra("sms_body", getString(R.string.broadcastsms));
        startActivity(sendIntent);

    }

    private void buildFriendList(FriendAndFans fans) {

        // Each server result becomes a type-1 entry that keeps id, follow flags and mobile number.
        for (int i = 0; i < fans.results.size(); i++) {

            Friend_Other_Info fridend_Other_Info = new Friend_Other_Info();
            fridend_Other_Info.setName(fans.results.get(i).name);
            fridend_Other_Info.setImage_url(fans.results.get(i).image_url);
            fridend_Other_Info.setIs_friend(fans.results.get(i).is_friend);
            fridend_Other_Info.setIs_fan(fans.results.get(i).is_fan);
            fridend_Other_Info.setId(fans.results.get(i).id);
            fridend_Other_Info.setNumber(fans.results.get(i).mobile);
            fridend_Other_Info.setmTitle("已加入乐享家的人");
            fridend_Other_Info.setType(1);
            joinedFriends.add(fridend_Other_Info);

        }

        // Each phone-book row becomes a type-0 invite entry with no image.
        List<Person> list = readContacts();
        for (int i = 0; i < list.size(); i++) {
            Friend_Other_Info fridend_Other_Info1 = new Friend_Other_Info();
            fridend_Other_Info1.setName(list.get(i).name);
            fridend_Other_Info1.setNumber(list.get(i).phoneNumber);
            fridend_Other_Info1.setImage_url(null);
            fridend_Other_Info1.setmTitle("邀请通讯录朋友");
            fridend_Other_Info1.setType(0);
            invitableContacts.add(fridend_Other_Info1);

        }

        // removeAll relies on Friend_Other_Info.equals, so a contact is dropped only when it
        // equals some joined entry by that test.
        invitableContacts.removeAll(joinedFriends);

    }

    private void loadFriends() {
        new ContactsTask(this, this).executeIfOnline(new String[0]);
    }

    protected void onFriendsLoaded(FriendAndFans fans) {
        if (fans != null) {
            // Nothing is shown for a null reply or status 0.
            if (fans.status != 0) {
                buildFriendList(fans);
                adapter = new InviteListAdapter(this, inviteCountView);
                adapter.getItems().addAll(joinedFriends);
                adapter.getItems().addAll(invitableContacts);

                // The first successful load attaches the new adapter to the list.
                if (listView.getAdapter() == null) {
                    listView.setAdapter(adapter);
                } else {
                    adapter.notifyDataSetChanged();
                }
            }

        }
    }

    public void initViews() {
        titleView.setText("通讯录朋友");
        inviteCountView.setText("邀请(0)");
        backLayout.setOnClickListener(this);
        inviteCountView.setOnClickListener(this);
        inviteCountView.addTextChangedListener(new ContactsSearchWatcher(this));
    }

    /**
     * Queries phone rows from the contacts provider with the projection _id, display_name, data1
     * and reads them by column indexes 0, 1 and 2. Rows without a number are skipped, and a
     * contact with two numbers gives two Person entries. A null cursor makes the method return
     * null instead of a list.
     */
    public List<Person> readContacts() {
        List<Person> persons = null;

        Cursor phones = getContentResolver().query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI, new String[]{
                        "_id", "display_name", "data1"}, null, null, null);

        if (phones != null) {
            persons = new ArrayList<Person>();
            while (phones.moveToNext()) {
                String phoneNumber = phones.getString(2);
                if (phoneNumber != null) {
                    String name = phones.getString(1);
                    String id = phones.getString(0);
                    persons.add(new Person(name, phoneNumber, id));
                }

            }
            phones.close();
        }

        return persons;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_layout:
                finish();
                break;
            case R.id.invite_counts_text:

                // Joins every selected number with a trailing semicolon, in the set's iteration
                // order; e.g. "139" and "138" give "139;138;". That string then passes through
                // StringUtils.removeWhitespace before it becomes the smsto: address.
                String errorNumber = new String();

                for (String number : AppGlobals.selectedTags) {

                    errorNumber += number + ";";

                }

                String numberString = StringUtils
                        .removeWhitespace(errorNumber);

                sendInvite(numberString);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_friends);
        // @ViewInject fields are only set by this call, so it must run after setContentView and
        // before initViews uses them.
        com.lidroid.xutils.ViewUtils.inject(this);
        initViews();

        loadFriends();
    }

    @Override
    public void onDestroy() {
        // selectedTags is global, so it is emptied here to keep this screen's picks from carrying
        // over.
        AppGlobals.selectedTags.clear();
        super.onDestroy();
    }
}
