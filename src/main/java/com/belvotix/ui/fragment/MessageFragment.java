/*
 * An adapter whose single row holds five MyLinearLayout entries. The row is inflated once, and the
 * three entries that carry badges are stored on the InfoFragment so the fragment and InfoReceiver
 * can reach them. Each entry gets its click listener, built from this adapter and a new Intent,
 * when the row is created. Later getView calls only refresh the badge texts from fragment.items.
 */
package com.belvotix.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.belvotix.R;
import com.belvotix.ui.MyLinearLayout;

/**
 * Single-row adapter of the message list: the notice, like, comment, top-user and newcomer
 * entries. The first three carry the badge texts of fragment.items.
 */
class MessageFragment extends BaseAdapter {
	final InfoFragment fragment;

	MessageFragment(InfoFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public int getCount() {
		// There is always exactly one row, so getItem and getItemId return fixed values.
		return 1;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	private MyLinearLayout initRow(View view, int id, String title) {
		MyLinearLayout row = (MyLinearLayout) view.findViewById(id);
		row.applyItemStyle();
		row.setTitletext(title);
		return row;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		// The row is built only for a new view; a recycled view keeps its listeners and the fields
		// already set on the fragment.
		if (view == null) {
			view = View.inflate(fragment.context, R.layout.fragment_friends_item, null);
			fragment.firstLayout = initRow(view, R.id.Notice, "通知");
			fragment.secondLayout = initRow(view, R.id.Like, "喜欢");
			fragment.thirdLayout = initRow(view, R.id.Comments, "评论");
			MyLinearLayout firstCard = initRow(view, R.id.Firstcard, "今日头牌");
			MyLinearLayout report = initRow(view, R.id.Report, "新人报道");
			fragment.firstLayout.setOnClickListener(new NoticeClickListener(this, new Intent()));
			fragment.secondLayout.setOnClickListener(new LikeClickListener(this, new Intent()));
			fragment.thirdLayout.setOnClickListener(new CommentClickListener(this, new Intent()));
			firstCard.setOnClickListener(new FirstCardClickListener(this, new Intent()));
			report.setOnClickListener(new ReportOnClickListener(this, new Intent()));
		}
		// InfoLoadTask fills items with three strings. Before that load, or when fewer than three
		// are present, the badges keep their previous text and no index past the end is read.
		if (fragment.items.size() >= 3) {
			fragment.firstLayout.setTitleSun(fragment.items.get(0));
			fragment.secondLayout.setTitleSun(fragment.items.get(1));
			fragment.thirdLayout.setTitleSun(fragment.items.get(2));
		}
		return view;
	}
}
