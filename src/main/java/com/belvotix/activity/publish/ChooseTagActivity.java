/*
 * Lists the entries of one sticker tag group, named by the "chooseTag" intent extra, from the
 * app's files directory and hands them to a TagGroupAdapter. The confirm button closes the screen.
 */
package com.belvotix.activity.publish;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;

import com.belvotix.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ChooseTagActivity extends Activity {
	@com.lidroid.xutils.view.annotation.ViewInject(R.id.titleView)
	private TextView titleView;
	@com.lidroid.xutils.view.annotation.ViewInject(R.id.chooseConfirmButton)
	private TextView confirmButton;
	@com.lidroid.xutils.view.annotation.ViewInject(R.id.tagList)
	private ListView tagList;

	String chooseTag;

	String activityName;

	/**
	 * Entry names in the group folder, without the filtered extensions. The adapter reads this
	 * list.
	 */
	List<String> tagFiles;
	List<String> selectedTags;

	private void bindListeners() {
		confirmButton.setOnClickListener(new CloseClickListener(this));
	}

	private void loadTagFiles(String fileName) {
		// The group name from the intent is used as a subfolder of the app's files directory.
		File file = new File("/data/data/com.belvotix/files/" + fileName);
		tagFiles = new ArrayList<String>();
		for (String item : file.list()) {
		    // Entries ending in .png, .DS_Store or .txt are skipped, so every other name,
		    // including subfolders, is kept.
		    if (item.endsWith(".png") || item.endsWith(".DS_Store")||item.endsWith(".txt")) {
		            continue;
		        }
		    tagFiles.add(item);
		}

	}

	@Override
	protected void onCreate(Bundle paramBundle) {
		super.onCreate(paramBundle);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_choose_tag);
		com.lidroid.xutils.ViewUtils.inject(this);
		chooseTag = getIntent().getStringExtra("chooseTag");
		activityName = getIntent().getStringExtra("activityName");
		titleView.setText(chooseTag);

		// Must run before the adapter is created, because the adapter reads tagFiles.
		loadTagFiles(chooseTag);

		TagGroupAdapter tagAdapter = new TagGroupAdapter(this);
		tagList.setAdapter(tagAdapter);
		bindListeners();
	}
}
