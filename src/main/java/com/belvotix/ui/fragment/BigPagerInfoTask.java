/*
 * Background task that fetches the big-brand page info through a BigPagerEngine bean. Once the
 * result arrives, it copies each returned entry onto the matching BigFragment category and then
 * asks the fragment to refresh its category adapter.
 */
package com.belvotix.ui.fragment;

import com.belvotix.bean.BigPagerInfo;
import com.belvotix.bean.BigPagerInfo.BeanBigInfo;
import com.belvotix.engine.BigPagerEngine;
import com.belvotix.service.BeanFactory;
import com.belvotix.ui.base.BaseAsyncTask;
import com.belvotix.ui.base.BaseFragment;

import java.util.List;

/**
 * 大牌首页加载任务
 */
class BigPagerInfoTask extends BaseAsyncTask<Void, Object, BigPagerInfo> {

	final BigFragment fragment;
	
	/**
	 * 构造函数
	 */
	BigPagerInfoTask(BigFragment fragment, BaseFragment page) {
		super(page);
		this.fragment = fragment;
	}
	
	@Override
	protected BigPagerInfo doInBackground(Void... params) {
		return BeanFactory.createBean(BigPagerEngine.class).getBigPagerInfo();
	}

	@Override
	protected void onPostExecute(BigPagerInfo result) {
		// Anything other than a non-null result with status 1 and a non-null results list is
		// dropped silently, and the categories are left untouched.
		if (result == null || result.status != 1 || result.results == null) {
			return;
		}
			
		List<BeanBigInfo> infos = result.results;
		// Index i pairs results with categories, so the two lists share one order and categories
		// needs at least as many entries as results.
		for (int i = 0; i < infos.size(); i++) {
			fragment.categories.get(i).bigInfo = infos.get(i);
		}
		
		// 刷新板块信息
		fragment.updateCategoryAdapter();
	}

}
