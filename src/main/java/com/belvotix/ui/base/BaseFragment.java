/*
 * Keeps the host activity in two public fields and splits the fragment callbacks into optional
 * hooks that a subclass overrides.
 */
package com.belvotix.ui.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of the app's fragments. A subclass builds its view in onCreateView(LayoutInflater) or
 * initView(LayoutInflater), and sets it up in initData(Bundle) or initView(Bundle), which run once
 * the host activity is created (before onStart).
 */
public abstract class BaseFragment extends Fragment {
	/** the host activity, set when the fragment is attached */
	public Context context;
	/**
	 * The same activity as context, set at the same moment; both are null before attach.
	 */
	public Context c;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		context = activity;
		c = activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// onCreateView(LayoutInflater) wins when it returns a view; otherwise
		// initView(LayoutInflater) is tried, and null from both means no view.
		View view = onCreateView(inflater);
		return view != null ? view : initView(inflater);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// initData runs before initView(Bundle), so data set up there is ready when the views are
		// filled.
		initData(savedInstanceState);
		initView(savedInstanceState);
	}

	public View onCreateView(LayoutInflater inflater) {
		return null;
	}

	public View initView(LayoutInflater inflater) {
		return null;
	}

	public void initView(Bundle savedInstanceState) {
	}

	public void initData(Bundle savedInstanceState) {
	}
}
