/*
 * Shows a paged list of the people followed by the user whose id arrives in "friend_id". The first
 * FriendOfFriendTask runs with cursor "0" and page index 0, and only when that id is non-empty.
 * onFriendsLoaded appends each page to friendList, builds the adapter on the first page, and turns
 * off scroll loading after a short page. FriendOfFriendRefreshListener gets the activity to
 * request later pages.
 */
package com.belvotix.activity.myinfo;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.belvotix.R;
import com.belvotix.activity.AddressDataActivity;
import com.belvotix.bean.MySelfAttenTion;
import com.belvotix.bean.MySelfAttenTion.Result;
import com.belvotix.ui.pullrefreshview.PullToRefreshListView;
import com.belvotix.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 显示我关注的人
 *
 *
 */
public class FriendOfFriendActivity extends AddressDataActivity implements View.OnClickListener {

    // ========================== 私有属性 ================================ 
    /**
     * 装被关注用户的Adapter
     */
    private FriendOfFriendAdapter friendAdapter;

    /**
     * 图片加载器
     */
    ImageLoader imageLoader;

    /**
     * 前一个页面传递过来的Intent
     */
    private Intent intent;

    /**
     * 存储被关注用户信息的List
     */
    List<Result> friendList = new ArrayList<Result>();


    // ========================== 公有属性 ================================
    /**
     * 分页的索引
     * @Fields pageIndex
     */
    int pageIndex = 0;

    /**
     * 用户的ID
     */
    String friendId;

    /**
     * 标题
     */
    String title;

    // ========================== 数据节点 ================================

    /**
     * 标题
     * @Fields titleText
     */
    @com.lidroid.xutils.view.annotation.ViewInject(R.id.friendTitleText)
    private TextView titleText;

    /**
     * 返回按钮
     * @Fields backText
     */
    @com.lidroid.xutils.view.annotation.ViewInject(R.id.backText)
    private TextView backText;

    /**
     * listView
     * @Fields listView
     */
    @com.lidroid.xutils.view.annotation.ViewInject(R.id.listView)
    private PullToRefreshListView listView;

    /**
     * 加载的动画
     * @Fields loadingLayout
     */
    @com.lidroid.xutils.view.annotation.ViewInject(R.id.friendLoadLayout)
    private LinearLayout loadingLayout;
    
    /**
     * 获取到数据后更新页面的方法
     * @Title: onFriendsLoaded
     * @param myFriendData 获取到好友数据
     */
    final void onFriendsLoaded(MySelfAttenTion myFriendData) {

        // There is no else branch. On a null reply or a status of 0, the loading view stays
        // visible and neither refresh indicator is completed.
        if (myFriendData != null&&myFriendData.status!=0) {
            // 去除加载图
            if(myFriendData.results.size()%20>0||myFriendData.results.size()==0){
                // Loading turns off when a page size is 0 or not a multiple of 20. For example, 20
                // keeps it on, while 7 or 0 turns it off. It is never turned back on in this
                // class.
                listView.setScrollLoadEnabled(false);
            }
            loadingLayout.setVisibility(View.GONE);
            friendList.addAll(myFriendData.results);
            // 如果没有adapter，创建adapter添加到listView中
            if (friendAdapter == null) {
                // The adapter holds the same friendList instance, so later addAll calls become
                // visible through notifyDataSetChanged.
                friendAdapter = new FriendOfFriendAdapter(this, this, friendList, 0);
                listView.getRefreshableView().setAdapter(friendAdapter);
            } else {
                friendAdapter.notifyDataSetChanged();
            }
            // 通知加载完成
            listView.onPullDownRefreshComplete();
            listView.onPullUpRefreshComplete();
        }
    }

    /**
     * 第一次加载请求数据
     * @Title: loadFriends
     * @param endId 分页的游标
     * @param pageIndex 分页的索引
     */
    final void loadFriends(String endId, int pageIndex) {
        // The pageIndex argument shadows the field, and this method never advances it.
        FriendOfFriendTask task = new FriendOfFriendTask(this, this, endId, pageIndex);
        task.executeIfOnline(new Void[0]);
    }

    /**
     * 初始化页面的变量
     * @Title: initViews
     */
    private void initViews() {
        backText.setOnClickListener(this);
        imageLoader = ImageLoader.getInstance();

        backText.setText("返回");
        titleText.setText("关注的人");
        // The title field is given the same text as the header view.
        title = "关注的人";
    }

    /**
     * 对listView进行相关设置以及监听
     * @Title: initListView
     */
    private void initListView() {
        listView.setPullLoadEnabled(false);
        listView.setScrollLoadEnabled(true);
        // Pull-down and pull-up are both disabled, leaving scroll-to-end as the only trigger for
        // more pages.
        listView.setPullRefreshEnabled(false);
        listView.setOnRefreshListener(new FriendOfFriendRefreshListener(this));
        String label = AppUtils.getCurrentTimeString();
        listView.setLastUpdatedLabel(label);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 返回按钮
            case R.id.backText:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Uses the activity_openlistview layout, which holds the title, back, list and loading
        // views injected above.
        setContentView(R.layout.activity_openlistview);
        // 注入资源
        com.lidroid.xutils.ViewUtils.inject(this);

        // listView监听
        initListView();
        // 获取传递过来的信息
        intent = getIntent();
        friendId = intent.getStringExtra("friend_id");

        // A null or empty friend_id means no request is sent and the loading view is never hidden.
        if (!TextUtils.isEmpty(friendId)) {
            loadFriends("0", pageIndex);
        }

        // 初始化变量
        initViews();
    }
}
