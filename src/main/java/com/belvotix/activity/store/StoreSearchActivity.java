/*
 * A search screen whose input field feeds a suggestion list. initViews attaches a text watcher, an
 * editor-action listener and an item-click listener. requestSearchSuggestions sends the encoded
 * keyword, and onSearchResultsLoaded appends successful results to searchResults, then attaches or
 * refreshes the adapter. The clear button empties both the input and the list. onCreate obtains
 * the input method service and posts a SearchFocusRunnable with a 100 ms delay before initViews
 * runs.
 */
package com.belvotix.activity.store;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.belvotix.R;
import com.belvotix.activity.AddressDataActivity;
import com.belvotix.bean.StoreSearchLists;
import com.belvotix.bean.StoreSearchLists.StoreSearchList;
import com.belvotix.network.HttpRequests;
import com.belvotix.util.UrlEncoder;

import java.util.ArrayList;
import java.util.List;

public class StoreSearchActivity extends AddressDataActivity implements View.OnClickListener {
	@com.lidroid.xutils.view.annotation.ViewInject(R.id.store_search_back) private TextView backView;
	@com.lidroid.xutils.view.annotation.ViewInject(R.id.store_search_input) EditText searchInput;
	@com.lidroid.xutils.view.annotation.ViewInject(R.id.store_search_clear) ImageView clearButton;
	@com.lidroid.xutils.view.annotation.ViewInject(R.id.store_search_result_list) private ListView resultListView;	
	
	StoreSearchAdapter searchAdapter;	
	
	List<StoreSearchList> searchResults = new ArrayList<StoreSearchList>();
	
	InputMethodManager inputMethodManager;
	
	private void initViews() {
		searchAdapter = new StoreSearchAdapter(this);		
		backView.setOnClickListener(this);
		clearButton.setOnClickListener(this);
		
		searchInput.addTextChangedListener(new SearchTextWatcher(this));
		resultListView.setOnItemClickListener(new StoreSearchItemClickListener(this));
		searchInput.setOnEditorActionListener(new SearchEditorActionListener(this));
	}
	
	/**Shows the search results in the drop down list.*/
	protected void onSearchResultsLoaded(StoreSearchLists response) {
		// New results are added to what the list already holds; in this class, only the clear
		// button empties the list.
		if (response.status != 0 && response.results != null) {	       	
			searchResults.addAll(response.results);							
			if (resultListView.getAdapter() == null) {
				resultListView.setAdapter(searchAdapter);
			} else {
				searchAdapter.notifyDataSetChanged();
			} 
		}
	}
	
	/**Gets search results for the specified search term using JSON.*/
	protected void requestSearchSuggestions(String keyWord) {
		// The keyword is encoded before it is put into the query.
		String url = "goods_search_limit.php?key_words="+UrlEncoder.encode(keyWord)+"";
		HttpRequests.fetch(url, new StoreSearchResponseHandler(this));
	}
	
	@Override public void onClick(View v) {
		switch(v.getId()) {
			case R.id.store_search_back: {
				finish();			
				break;
			} 
			case R.id.store_search_clear: {
				// Setting the text to empty also fires the registered text watcher. The list is
				// then cleared and the adapter notified, so no old suggestions remain on screen.
				searchInput.setText(""); 				
				searchResults.clear();
				searchAdapter.notifyDataSetChanged();
				break;
			}
		}
	}
	
	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_store_search);		
		com.lidroid.xutils.ViewUtils.inject(this);
		
		inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		
		// The Handler is created on the main thread in onCreate, so SearchFocusRunnable runs on
		// that thread after a 100 ms delay rather than immediately.
		Handler mHandler = new Handler();
		mHandler.postDelayed(new SearchFocusRunnable(this), 100);
		 
		initViews();
	}
}
