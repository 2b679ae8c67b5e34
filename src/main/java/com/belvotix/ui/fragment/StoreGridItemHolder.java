package com.belvotix.ui.fragment;

import android.widget.ImageView;

/**
 * 商店品牌单元项控制类
 */
class StoreGridItemHolder {

	// 图片
	ImageView image;
}
