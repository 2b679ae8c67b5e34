/*
 * Shows a paged list of fans for the user whose id arrives in the "friend_id" extra. onCreate sets
 * up the list, then starts the first FansListTask with cursor "0" and page index 1, but only when
 * that id is non-empty. onFansLoaded appends each page to fansList, builds the adapter on the
 * first page, and turns off scroll loading once a page looks short. FansLoadMoreListener gets the
 * activity so it can ask for later pages.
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
 * 用户的粉丝列表(粉丝的关注列表)
 * 
 * 
 * 
 */
public class FansOfFansActivity extends AddressDataActivity implements View.OnClickListener {

    // ========================== 私有属性 ================================ 
    /**
     * 装被关注用户的Adapter
     */
    private FansAdapter fansAdapter;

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
    List<Result> fansList = new ArrayList<Result>();

    // ========================== 公有属性 ================================
    /**
     * 分页的索引
     * @Fields pageIndex
     */
    int pageIndex = 1;

    /**
     * 用户的ID
     */
    String friendId;

    // ========================== 数据节点 ================================

    @com.lidroid.xutils.view.annotation.ViewInject(R.id.fansBackText)
    private TextView backText;

    @com.lidroid.xutils.view.annotation.ViewInject(R.id.fansTitleText)
    private TextView titleText;

    @com.lidroid.xutils.view.annotation.ViewInject(R.id.listView)
    private PullToRefreshListView listView;

    @com.lidroid.xutils.view.annotation.ViewInject(R.id.fansLoadLayout)
    private LinearLayout loadingLayout;
    /**
     * 详情与粉丝的标识
     * @Fields fansExtra 粉丝的XiangQingFenSi
     * @Fields detailExtra 详情的XiangQing
     */
    private String fansExtra;
    private String detailExtra;

    /**
     * 获取到数据后更新页面的方法
     * @Title: onFansLoaded
     */
    final void onFansLoaded(MySelfAttenTion myFansData) {

        // On a null reply or a status of 0, the list is left unchanged, but the loading view is
        // still hidden and both refresh indicators are completed.
        if (myFansData != null&&myFansData.status!=0) {
            // 去除加载图
            
            
            if(myFansData.results.size()%20>0||myFansData.results.size()==0){
                // A page is treated as the last one when its size is 0 or not a multiple of 20.
                // For example, 20 or 40 keeps loading on, while 0, 13 or 25 turns it off. Nothing
                // in this class turns it back on.
                listView.setScrollLoadEnabled(false);
            }
            loadingLayout.setVisibility(View.GONE);
            fansList.addAll(myFansData.results);
            // 如果没有adapter，创建adapter添加到listView中
            if (fansAdapter == null) {
                // The adapter wraps the same fansList instance, so the addAll above followed by
                // notifyDataSetChanged shows later pages. The first page needs no notify because
                // the adapter is new.
                fansAdapter = new FansAdapter(this, this, fansList, 0);
                listView.getRefreshableView().setAdapter(fansAdapter);
            } else {
                fansAdapter.notifyDataSetChanged();
            }
            // 通知加载完成
            listView.onPullDownRefreshComplete();
            // Both completions are called even though pull-down refresh is disabled, so whichever
            // indicator is active gets reset.
            listView.onPullUpRefreshComplete();
        } else {
            loadingLayout.setVisibility(View.GONE);
            listView.onPullDownRefreshComplete();
            listView.onPullUpRefreshComplete();
        }

    }

    /**
     * 第一次加载请求数据
     * @Title: loadFans
     * @Param endId 分页的游标
     * @Param pageIndex 分页的索引
     */
    final void loadFans(String endId, int pageIndex) {
        // The pageIndex parameter shadows the field. This method does not advance the field.
        FansListTask task = new FansListTask(this, this, endId, pageIndex);
        task.executeIfOnline(new Void[0]);
    }

    /**
     * 初始化页面的数据和变量
     * @Title: initViews
     */
    private void initViews() {
        backText.setOnClickListener(this);
        imageLoader = ImageLoader.getInstance();
        fansExtra = getIntent().getStringExtra("XiangQingFenSi");
        detailExtra = getIntent().getStringExtra("XiangQing");
        
        backText.setText("返回");
        titleText.setText("粉丝");
    }

    /**
     * 对listview设置监听和相关属性
     * @Title: initListView
     */
    private void initListView() {
        // Pull-down refresh and pull-up loading are both off, so scrolling to the end of the list
        // is the only way to trigger more loading.
        listView.setPullLoadEnabled(false);
        listView.setScrollLoadEnabled(true);
        // 想要使用ListVi监听
        listView.setPullRefreshEnabled(false);
        listView.setOnRefreshListener(new FansLoadMoreListener(this));
        String label = AppUtils.getCurrentTimeString();
        listView.setLastUpdatedLabel(label);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        // 返回按钮
            case R.id.fansBackText:
                finish();
                break;
        
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_fans);
        // 注入资源
        com.lidroid.xutils.ViewUtils.inject(this);

      

        // listView监听
        initListView();

        // 获取传递过来的信息
        intent = getIntent();
        // 前一个页面传来有用的数据
        friendId = intent.getStringExtra("friend_id");

        // When friend_id is null or empty, no request is sent, and the loading view stays visible
        // because only onFansLoaded hides it.
        if (!TextUtils.isEmpty(friendId)) {
            // "0" is the starting cursor, and pageIndex is still 1 at this point.
            loadFans("0", pageIndex);
        }

        // 初始化变量
        initViews();
    }
}
