/*
 * Lists Sina Weibo friends for inviting and splits them by the server's is_safy flag.
 * XinlangWeiboTask starts from onCreate when AppGlobals.weiboId is set. collectWeiboIds stores the
 * Weibo users and builds their id list, and onFriendsLoaded pairs those users by index with the
 * server's results to build rows. Tapping the counter label clears the shared selection and opens
 * a Sina Weibo share of the broadcast text; back and cancel close the screen.
 */
package com.belvotix.activity.news;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.onekeyshare.SafyShare;

import com.belvotix.AppGlobals;
import com.belvotix.R;
import com.belvotix.activity.AddressDataActivity;
import com.belvotix.adapter.InviteListAdapter;
import com.belvotix.bean.FriendAndFans;
import com.belvotix.bean.FriendAndFansInfo;
import com.belvotix.bean.Friend_Other_Info;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class Friend_WeiBo extends AddressDataActivity implements
        View.OnClickListener {
    @com.lidroid.xutils.view.annotation.ViewInject(R.id.friend_list_view)
    private ListView listView;
    List<Friend_Other_Info> joinedFriends = new ArrayList<Friend_Other_Info>();
    List<Friend_Other_Info> invitableFriends = new ArrayList<Friend_Other_Info>();
    /**
     * Weibo profiles in the order received; index i here is paired with fans.results index i in
     * buildFriendList. This class only appends to it.
     */
    List<FriendAndFansInfo> weiboUsers = new ArrayList<FriendAndFansInfo>();
    @com.lidroid.xutils.view.annotation.ViewInject(R.id.invite_layout)
    private LinearLayout bottomLayout;
    @com.lidroid.xutils.view.annotation.ViewInject(R.id.title_text_view)
    private TextView titleView;

    @com.lidroid.xutils.view.annotation.ViewInject(R.id.invite_counts_text)
    TextView inviteCountView;
    @com.lidroid.xutils.view.annotation.ViewInject(R.id.back_layout)
    private RelativeLayout backLayout;
    private InviteListAdapter adapter;
    @com.lidroid.xutils.view.annotation.ViewInject(R.id.search_cancel_btn)
    private TextView closeView;



    /**
     * Walks weiboUsers by index and reads the same index from fans.results, so results must hold
     * at least as many entries in the same order. Name and large avatar come from the Weibo
     * profile; id, is_fan, is_friend and is_safy come from the server. There is no phone number,
     * so "0" is stored.
     */
    private void buildFriendList(FriendAndFans fans) {

        if (weiboUsers.size() != 0) {

            for (int i = 0; i < weiboUsers.size(); i++) {


                // is_safy "0" gives a type-0 entry with the invite title, stored in joinedFriends.
                // Any other value gives a type-1 entry with the joined title, stored in
                // invitableFriends. Both kinds set difference to 1.
                if (fans.results.get(i).is_safy.equals("0")) {

                    Friend_Other_Info fridend_Other_Info1 = new Friend_Other_Info();

                    fridend_Other_Info1.setType(0);
                    fridend_Other_Info1.setmTitle("邀请新浪微博朋友");
                    fridend_Other_Info1.setDifference(1);

                    fridend_Other_Info1.setId(fans.results.get(i).id);
                    fridend_Other_Info1.setIs_fan(fans.results.get(i).is_fan);
                    fridend_Other_Info1.setIs_friend(fans.results.get(i).is_friend);
                    fridend_Other_Info1.setIs_safy(fans.results.get(i).is_safy);
                    fridend_Other_Info1.setName(weiboUsers.get(i).screen_name);

                    fridend_Other_Info1.setNumber("0");// 没有电话 设置为0

                    fridend_Other_Info1
                            .setImage_url(weiboUsers.get(i).avatar_large);

                    joinedFriends.add(fridend_Other_Info1);

                } else {
                    Friend_Other_Info fridend_Other_Info1 = new Friend_Other_Info();
                    fridend_Other_Info1.setType(1);
                    fridend_Other_Info1.setDifference(1);
                    fridend_Other_Info1.setmTitle("已加入乐享家的人");

                    fridend_Other_Info1.setId(fans.results.get(i).id);
                    fridend_Other_Info1.setIs_fan(fans.results.get(i).is_fan);
                    fridend_Other_Info1.setIs_friend(fans.results.get(i).is_friend);
                    fridend_Other_Info1.setIs_safy(fans.results.get(i).is_safy);
                    fridend_Other_Info1.setName(weiboUsers.get(i).screen_name);
                    fridend_Other_Info1.setNumber("0");
                    fridend_Other_Info1
                            .setImage_url(weiboUsers.get(i).avatar_large);

                    invitableFriends.add(fridend_Other_Info1);

                }

            }
        }

    }

    /**
     * Appends fans.users to weiboUsers, then joins every stored id with commas. Each id gets a
     * leading comma and the first character is then cut off; e.g. ids "7" and "9" give ",7,9" and
     * then "7,9". Returns "" for a null reply or when no ids are stored.
     */
    final String collectWeiboIds(FriendAndFans fans) {
        if (fans != null) {
            weiboUsers.addAll(fans.users);
            LinkedList<String> ids = new LinkedList<String>();
            for (int i = 0; i < weiboUsers.size(); i++) {
                ids.add(weiboUsers.get(i).id);
            }

            StringBuilder sb = new StringBuilder();
            if (ids.size() == 0) {
                return "";

            }

            for (String id : ids) {
                sb.append(",");
                sb.append(id);
            }

            String ids_mem = sb.toString().substring(
                    1);

            return ids_mem;
        } else {
            return "";
        }

    }

    private void loadWeiboFriends() {
        new XinlangWeiboTask(this, this).executeIfOnline(new Void[0]);
    }

    protected void onFriendsLoaded(FriendAndFans fans) {
        buildFriendList(fans);
        adapter = new InviteListAdapter(this, inviteCountView);
        // invitableFriends goes first, so type-1 entries head the list, followed by joinedFriends.
        adapter.getItems().addAll(invitableFriends);
        adapter.getItems().addAll(joinedFriends);
        if (listView.getAdapter() == null) {
            listView.setAdapter(adapter);
        } else {
            listView.setAdapter(adapter);
        }

    }

    /**
     * Starts SinaWeiboTask with the search text q.
     */
    protected void queryFriendsBy(String q) {
        new SinaWeiboTask(this, this, q).executeIfOnline(new Void[0]);
    }


    public void initViews() {
        titleView.setText("新浪微博");
        inviteCountView.setText("邀请(0)");
        backLayout.setOnClickListener(this);
        inviteCountView.setOnClickListener(this);
        closeView.setOnClickListener(this);

        // The invite bar is hidden on this screen.
        bottomLayout.setVisibility(View.GONE);
        inviteCountView.addTextChangedListener(new WeiboSearchWatcher(this));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_layout:
            case R.id.search_cancel_btn:
                finish();
                break;

            case R.id.invite_counts_text:
                // 分享到新浪微博

                final SafyShare oks = new SafyShare(this);
                // Selection and counter are reset before the share opens; the share carries the
                // broadcastsms string and the service's link.
                AppGlobals.selectedTags.clear();
                inviteCountView.setText("邀请(" + 0 + ")");


                oks.ShareSinaWeibo(getResources()
                        .getString(R.string.broadcastsms), "", null, "http://www.lexiangjia.example/");

                break;

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_friends);
        // Views must be injected before initViews reads them.
        com.lidroid.xutils.ViewUtils.inject(this);
        initViews();
        // Weibo friends are only loaded when the global weiboId is non-empty.
        if (AppGlobals.weiboId.length() != 0) {
            loadWeiboFriends();
        }
    }

}
