/*
 * Lists the shops the user has favorited, in pages. onCreate starts the first FavoriteShopTask
 * with cursor "0", and FavoriteShopRefreshListener asks for more pages as the user scrolls.
 * onShopsLoaded appends each page to shopList, builds the adapter once, and decides from the page
 * size whether scroll loading stays on.
 */
package com.belvotix.activity.myinfo;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.belvotix.R;
import com.belvotix.activity.AddressDataActivity;
import com.belvotix.bean.FavoriteShop;
import com.belvotix.bean.FavoriteShop.Shop;
import com.belvotix.ui.pullrefreshview.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 收藏的店铺
 * 
 */
public class FavoriteShopActivity extends AddressDataActivity implements View.OnClickListener {

    // ========================== 私有属性 ============================= 

    /**
     * 装收藏店铺列表的list
     */
    List<Shop> shopList = new ArrayList<Shop>();

    /**
     * 装收藏店铺的Adapter
     */
    private FavoriteShopAdapter adapter;

    // ========================== 数据节点 ============================= 

    /**
     * 返回按钮
     * @Fields backLayout
     */
    @com.lidroid.xutils.view.annotation.ViewInject(R.id.backLayout)
    private LinearLayout backLayout;

    @com.lidroid.xutils.view.annotation.ViewInject(R.id.listView)
    private PullToRefreshListView listView;

    /**
     * 加载中的loading
     */
    @com.lidroid.xutils.view.annotation.ViewInject(R.id.loadLayout)
    private LinearLayout loadingLayout;

    /**
     * 图片
     */
    DisplayImageOptions imageLoader;

    /**
     * 获取到数据后更新页面的方法
     * @param FavoriteShop 关注返回的数据
     * @Title: onShopsLoaded
     */
    void onShopsLoaded(FavoriteShop FavoriteShop) {
        // The pull-up indicator is completed before the reply is checked, so even a failed load
        // ends it. On failure the loading view stays visible.
        listView.onPullUpRefreshComplete();
        if (FavoriteShop != null&&FavoriteShop.status!=0) {
            // 去除加载图
            if(FavoriteShop.favorites.size() != 20){
                // Only a page of exactly 20 keeps loading on. A page of 19, 0 or 21 turns it off.
                // Unlike the fans screen, a full page turns it back on.
                listView.setScrollLoadEnabled(false);
            } else {
                listView.setScrollLoadEnabled(true);
            }
            loadingLayout.setVisibility(View.GONE);
            shopList.addAll(FavoriteShop.favorites);
            // 如果没有adapter，创建adapter添加到listView中
            if (adapter == null) {
                // The adapter shares shopList, and the notify below runs on both paths, including
                // right after the adapter is created.
                adapter = new FavoriteShopAdapter(this, this, shopList);
                listView.getRefreshableView().setAdapter(adapter);
            }
            adapter.notifyDataSetChanged();

        }
    }

    /**
     * 首次加载数据
     * @param shopId 被关注用户ID
     * @Title: loadShops
     */
    void loadShops(String shopId) {
        // shopId is passed as the paging cursor, and "0" requests the first page.
        FavoriteShopTask task = new FavoriteShopTask(this, this, shopId);
        task.executeIfOnline(new Void[0]);
    }

    private void initListener() {
        backLayout.setOnClickListener(this);
    }

    /**
     * 对listView进行监听
     * @Title: initListView
     */
    private void initListView() {
        listView.setPullLoadEnabled(false);
        listView.setScrollLoadEnabled(true);
        listView.setOnRefreshListener(new FavoriteShopRefreshListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 返回按钮
            case R.id.backLayout:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_favorite_shop);
        // 注入资源
        com.lidroid.xutils.ViewUtils.inject(this);

        // ListView监听事件
        initListView();
        // The first request is sent before initListener, so the back button listener is attached
        // after loading has started.
        loadShops("0");
        // 初始化变量
        initListener();

    }
}
