/*
 * Lets the user reorder the downloaded tags by drag and drop and save that order. Tags come from
 * TagDao.getDownloadableTags into the tags list, and TagListAdapter and TagDragListener are each
 * given this activity. Save writes each tag's 1-based position into its num column and closes.
 * Cancel closes without touching the database.
 */
package com.belvotix.activity.publish;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.ViewUtils;
import com.belvotix.R;
import com.belvotix.bean.TagInfo;
import com.belvotix.db2.TagDao;
import com.belvotix.ui.draglistview.DragDropListener;
import com.belvotix.ui.draglistview.DragSortListView;

import java.util.List;

public class SortTagsActivity extends Activity implements View.OnClickListener{
	
	@ViewInject(R.id.drayListView)
	private DragSortListView tagListView;
	@ViewInject(R.id.cancel_btn_save_activity)
	private TextView cancelButton;
	@ViewInject(R.id.btn_save)
	private TextView saveButton;
	
	List<TagInfo> tags;
	TagListAdapter tagAdapter;
	/**
	 * Built with the field, before onCreate, and attached to the list in onCreate before the tags
	 * load.
	 */
	private DragDropListener dropListener = new TagDragListener(this);
	
	private void loadTags() {
		tags = new TagDao(this).getDownloadableTags();
		tagAdapter = new TagListAdapter(this);
		tagListView.setAdapter(tagAdapter);
	}
	
	private void bindClickListeners() {
		saveButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_save:
			TagDao tagDao = new TagDao(this);
            // Positions are 1-based: the first tag gets num 1 and the third gets num 3. Rows are
            // matched by tag name.
            for (int i = 1; i <= tags.size(); i++) {
				tagDao.updateColumnByName(tags.get(i - 1).name, "num", i);
			}
            finish();
			break;
		case R.id.cancel_btn_save_activity:
			finish();
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.tag_save_layout);
		ViewUtils.inject(this);
		tagListView.setDropListener(dropListener);
		loadTags();
		bindClickListeners();
	}
}
