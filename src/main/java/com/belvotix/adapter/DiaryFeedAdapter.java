/*
 * Binds a list of diary posts to feed rows. Each row shows the poster, a photo with positioned tag
 * labels, topic and place chips, the title, comments, rating avatars and action buttons. getView
 * fills a FeedItemHolder and stores it in the shared holder field, and then builds click and image
 * listeners; some of these copy that field in their constructors to reach the row's views. Clicks
 * go to small listener classes that either navigate or start a network task. The tasks change the
 * diary beans in place and call notifyDataSetChanged so that getView redraws. An empty list still
 * yields one row, the empty-state layout.
 */
package com.belvotix.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.belvotix.AppGlobals;
import com.belvotix.R;
import com.belvotix.bean.BeanDiaryAndTag;
import com.belvotix.bean.FavoriteUser;
import com.belvotix.bean.TagAndGpsInfo;
import com.belvotix.ui.HorizontalListView;
import com.belvotix.ui.NestingListview;
import com.belvotix.ui.SafyButton;
import com.belvotix.ui.TagView;
import com.belvotix.ui.widget.EmojiTextView;
import com.belvotix.ui.widget.RateTextCircularProgressBar;
import com.belvotix.util.AppNavigator;
import com.belvotix.util.ImageUrl;
import com.belvotix.util.StringUtil;
import com.belvotix.util.UrlEncoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DiaryFeedAdapter extends BaseAdapter {

  private ImageLoadingListener memoryCache = new ImageCacheListener();

  /**
   * Backing list read by getView and, through package access, by the listeners and tasks.
   * Positions held by those objects index into it, so removing or reordering entries changes which
   * diary they act on.
   */
  List<BeanDiaryAndTag> diaries = new ArrayList<BeanDiaryAndTag>();
  /**
   * Maps each bound position to the TagView list made for that row; binding the same position
   * again replaces the entry.
   */
  @SuppressLint("UseSparseArrays")
  private Map<Integer, List<TagView>> ratedUsersByPosition = new HashMap<Integer, List<TagView>>();

  Context context;
  private ImageLoader imageLoader;
  /**
   * Holder of the row bound most recently. The rate click listener reads this field when it fires,
   * so it acts on whichever row was bound last, not necessarily its own.
   */
  FeedItemHolder holder;
  private DisplayImageOptions displayOptions;
  private DisplayImageOptions thumbDisplayOptions;

  private List<com.belvotix.bean.Invitation.ImageTag> imageTags;

  /**
   * Full width and AppGlobals.selectedTab pixels high. The height is read once, when the adapter
   * is built, and is shared by every row's card frame.
   */
  private LinearLayout.LayoutParams photoLayoutParams = new LinearLayout.LayoutParams(
      LinearLayout.LayoutParams.FILL_PARENT, AppGlobals.selectedTab);
  /**
   * Same size for the photo inside bottomRow; the tag positions in getView are clamped to a square
   * of this side.
   */
  private RelativeLayout.LayoutParams rectLayoutParams =
      new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,
          AppGlobals.selectedTab);


  /**
   * Loaded once and shared by all tag views for the show/hide toggle.
   */
  Animation showAnimation;
  Animation hideAnimation;

  /**
   * Set by updateCurrentUser; RateTask adds this object to a diary's rated_users or removes it
   * from them.
   */
  FavoriteUser currentUser;

  public DiaryFeedAdapter(Context context) {
    this.context = context;
    this.imageLoader = ImageLoader.getInstance();
    // Marks sharing as allowed. ShareClickListener clears this while its dialog is open, and
    // ShareDismissListener sets it back.
    AppGlobals.isNetworkAvailable = true;
    // Avatar options: a placeholder while loading, for an empty URI and on failure, memory and
    // disk cache, EXIF orientation, RGB_565 to halve bitmap memory against ARGB_8888, and corners
    // rounded by 6.
    this.displayOptions =
        new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.ic_image).showImageForEmptyUri(R.drawable.ic_image)
            .showImageOnFail(R.drawable.ic_image).cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).imageScaleType(ImageScaleType.EXACTLY)
            .bitmapConfig(Bitmap.Config.RGB_565).displayer(new RoundedBitmapDisplayer(6)).build();

    // Photo options: no loading placeholder, no_image for an empty URI or on failure, and no
    // rounding.
    this.thumbDisplayOptions =
        new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.no_image).showImageOnFail(R.drawable.no_image)
            .cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).imageScaleType(ImageScaleType.EXACTLY)
            .bitmapConfig(Bitmap.Config.RGB_565).build();
    showAnimation = AnimationUtils.loadAnimation(context, R.anim.tag_show);
    hideAnimation = AnimationUtils.loadAnimation(context, R.anim.tag_hide);

  }

  /**
   * Puts the place first (type 1, with its coordinates), then one type 0 topic for each
   * comma-separated part of the URL-decoded tag text. For example, place "X" and tags "a,b" give
   * [X, a, b]. An empty string skips its part, and two empty inputs give an empty list.
   */
  private List<TagAndGpsInfo> buildTagsAndGps(String str_tags, String str_place, String latitude,
      String longitude) {
    List<TagAndGpsInfo> tags = new ArrayList<TagAndGpsInfo>();
    if (!str_place.equals("")) {
      TagAndGpsInfo place = new TagAndGpsInfo();
      place.type = 1;
      place.place = str_place;
      place.latitude = latitude;
      place.longitude = longitude;
      tags.add(place);
    }
    if (!str_tags.equals("")) {
      String realString = UrlEncoder.decode(str_tags);
      String[] temp;
      String delimeter = ",";
      temp = realString.split(delimeter);
      for (String str : temp) {
        TagAndGpsInfo tag = new TagAndGpsInfo();
        tag.type = 0;
        tag.topic = str;
        tags.add(tag);
      }
      return tags;
    } else {
      return tags;
    }
  }

  /**
   * Shows the rating row only when rates is above zero, and the count text only above 8: 5 rates
   * shows avatars only, while 12 also shows "12". A null adapter is replaced by a new one over
   * rated_users that is used only for this grid. An adapter that is passed in is told its data
   * changed before it is set on the grid.
   */
  final void updateRates(int position, FavoriteAvatarAdapter adapter, RelativeLayout topRow,
      TextView textView, GridView gridView) {
    if (diaries.get(position).getDiary().rates == 0) {
      topRow.setVisibility(View.GONE);
    } else {
      topRow.setVisibility(View.VISIBLE);
      if (diaries.get(position).getDiary().rates <= 8) {
        textView.setVisibility(View.GONE);
      } else {
        textView.setVisibility(View.VISIBLE);
        textView.setText(new StringBuilder(String.valueOf(diaries.get(position).getDiary().rates))
            .toString());
      }
      if (adapter == null)
        adapter =
            new FavoriteAvatarAdapter(DiaryFeedAdapter.this.context, diaries.get(position)
                .getDiary().rated_users);
      else
        adapter.notifyDataSetChanged();
      gridView.setAdapter(adapter);
    }
  }

  /**
   * Refreshes currentUser from the globals before handing out the live list, so later rate results
   * use the current login.
   */
  public List<BeanDiaryAndTag> getDiaries() {
    updateCurrentUser();
    return diaries;
  }

  /**
   * Removes the diary of this ugc_id (a deleted one) from the list; a null id removes nothing. Does
   * not call notifyDataSetChanged; the caller must do that.
   */
  public static void removeDiary(List<BeanDiaryAndTag> diaries, String ugcId) {
    // Walks from the end so that removing an entry does not shift the indices still to be visited;
    // every match is removed, not only the first.
    for (int i = diaries.size() - 1; i >= 0; i--) {
      if (diaries.get(i).getDiary().ugc_id.equals(ugcId)) diaries.remove(i);
    }
  }

  /**
   * userInfoFriend is the is_friend value to request, chosen by FriendClickListener as the
   * opposite of the current one.
   */
  protected void toggleFriend(int position, int userInfoFriend) {
    new FriendOperationTask2(this, position, userInfoFriend).executeIfOnline(new Void[0]);
  }

  /**
   * i is the is_rated value to request. The view arguments are the ones updateRates refreshes
   * after a successful reply.
   */
  protected void toggleRate(int position, int i, FavoriteAvatarAdapter favAdapter,
      RelativeLayout topRow, TextView rateCount, GridView favoriteGrid) {
    new RateTask(this, position, i, favAdapter, topRow, rateCount, favoriteGrid).executeIfOnline(new Void[0]);
  }

  @Override
  public int getCount() {
    // An empty list still reports one item so that getView can show the empty-state layout.
    // getItem indexes diaries directly, so it must not be called for that row.
    if (diaries.size() == 0)
      return 1;
    return diaries.size();

  }

  @Override
  public Object getItem(int position) {
    return diaries.get(position);
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {

    View view;

    if (diaries.size() == 0) {
      view = View.inflate(context, R.layout.friends_nothing, null);
    } else {

      // Only a non-null LinearLayout is reused, with its tag read as a FeedItemHolder; anything
      // else gets a fresh ugc_item view and a new holder.
      if (convertView == null || !(convertView instanceof LinearLayout)) {
        view = View.inflate(context, R.layout.ugc_item, null);

        // setup holder
        holder = new FeedItemHolder();
        holder.headAvatar = (ImageView) view.findViewById(R.id.result_avatar_imgView_feed);
        holder.genderIcon = (ImageView) view.findViewById(R.id.gen_view);
        holder.nameText = (TextView) view.findViewById(R.id.result_avatar_username_feed);
        holder.timeText = (TextView) view.findViewById(R.id.result_avatar_area_feed);
        holder.levelIcon = (ImageView) view.findViewById(R.id.result_avatar_level_feed);
        holder.contentText = (EmojiTextView) view.findViewById(R.id.ugc_title_feed);
        holder.photoGrid = (GridView) view.findViewById(R.id.favoritegrid);
        holder.commentCountText = (TextView) view.findViewById(R.id.favorite_count);
        holder.likeButton = (SafyButton) view.findViewById(R.id.result_like_btn_feed);
        holder.commentButton = (SafyButton) view.findViewById(R.id.result_comment_btn_feed);
        holder.picIcon = (ImageView) view.findViewById(R.id.result_share_btn_feed);
        holder.distanceText = (TextView) view.findViewById(R.id.distanceLabel);
        holder.topRow = (RelativeLayout) view.findViewById(R.id.topRow);
        holder.tagList = (HorizontalListView) view.findViewById(R.id.lv_tag);
        holder.cardFrame = (FrameLayout) view.findViewById(R.id.play_card_frame_feed);
        holder.cardFrame.setLayoutParams(photoLayoutParams);
        holder.bottomRow = (RelativeLayout) view.findViewById(R.id.bottomRow);
        holder.progressBar = (RateTextCircularProgressBar) view.findViewById(R.id.ProgressBar);
        holder.commentList = (NestingListview) view.findViewById(R.id.NestingListview);
        view.setTag(holder);
      } else {
        view = convertView;
        holder = (FeedItemHolder) view.getTag();
      }
      // Stores the position minus one as text, so row 0 gives "-1".
      AppGlobals.ugcPosition = String.valueOf(position - 1);
      AppNavigator.expandTouchArea(holder.tagList, 200, 200, 0, 0);
      // An empty avatar_url starts no load and leaves the ImageView as it was.
      if (!TextUtils.isEmpty(diaries.get(position).getDiary().avatar_url))
        imageLoader.displayImage(
            ImageUrl.toImageUrl(diaries.get(position).getDiary().avatar_url), holder.headAvatar,
            displayOptions, memoryCache);
      holder.headAvatar.setOnClickListener(new ProfileClickListener(this, position));
      // The diary type is looked up in AppGlobals.positionCache to get the gender icon's
      // background resource.
      holder.genderIcon.setBackgroundResource(AppGlobals.positionCache
          .get(diaries.get(position).getDiary().type));
      holder.nameText.setText(diaries.get(position).getDiary().user_name);
      holder.nameText.setOnClickListener(new UserNameClickListener(this, position));
      holder.timeText.setText(diaries.get(position).getDiary().ugc_description);
      // Own posts hide the friend icon. Otherwise is_friend 0 shows friend_1; for any other
      // is_friend, is_fan 0 shows friend_2 and any other is_fan shows friend_3.
      if (AppGlobals.userId.equals(diaries.get(position).getDiary().user_id)) {
        holder.levelIcon.setVisibility(View.GONE);
      } else {
        holder.levelIcon.setVisibility(View.VISIBLE);
        if (diaries.get(position).getDiary().is_friend == 0) {
          holder.levelIcon.setBackgroundResource(R.drawable.friend_1);
        } else {
          if (diaries.get(position).getDiary().is_fan == 0) {
            holder.levelIcon.setBackgroundResource(R.drawable.friend_2);
          } else {
            holder.levelIcon.setBackgroundResource(R.drawable.friend_3);
          }
        }
      }
      holder.levelIcon.setOnClickListener(new FriendClickListener(this, position));

      // A recycled row still holds the previous photo and tags, so they are removed before the new
      // ones are added.
      holder.bottomRow.removeAllViews();
      ImageView mImageView = new ImageView(context);
      // Requires at least one image. The photo URL is the image-host prefix plus image_url plus
      // ".jpg", and its progress is shown on this row's bar.
      if (!TextUtils.isEmpty(diaries.get(position).getDiary().images.get(0).image_url))
        imageLoader.displayImage(
            "http://images.example/" + diaries.get(position).getDiary().images.get(0).image_url
                + ".jpg", mImageView, thumbDisplayOptions, new PhotoLoadingListener(this),
            new ImageProgressListener(this));
      holder.bottomRow.addView(mImageView, rectLayoutParams);

      imageTags = diaries.get(position).getDiary().images.get(0).tags;
      // Collected so that one click on bottomRow can toggle them all together.
      final ArrayList<TagView> tagViews = new ArrayList<TagView>();
      if (imageTags.size() != 0) {
        for (int i = 0; i < imageTags.size(); i++) {
          RelativeLayout.LayoutParams textLayoutParams =
              new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                  RelativeLayout.LayoutParams.WRAP_CONTENT);

          TagView tagView =
              new TagView(context, imageTags.get(i).type,
                  StringUtil.toDisplayText(new StringBuilder(String.valueOf(imageTags.get(i).name))
                      .append(" ").toString()), imageTags.get(i).related_id);
          tagView.hideClose();
          // Measured without constraints so that its natural size is known before placement.
          tagView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
              View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
          // px and py are fractions of the square side, and the tag is centred on that point. For
          // example, with side 1000, py 0.5 and height 40, the top margin is 500 - 20 = 480.
          textLayoutParams.topMargin =
              (int) (Double.parseDouble(imageTags.get(i).py) * AppGlobals.selectedTab - tagView
                  .getMeasuredHeight() / 2);
          textLayoutParams.leftMargin =
              (int) (Double.parseDouble(imageTags.get(i).px) * AppGlobals.selectedTab - tagView
                  .getMeasuredWidth() / 2);
          // Clamping keeps the tag inside the square. A negative margin becomes 0, and with side
          // 1000, width 200 and px 0.95 the left margin of 850 is cut to 1000 - 200 = 800.
          if (textLayoutParams.topMargin < 0) {
            textLayoutParams.topMargin = 0;
          }
          if (textLayoutParams.leftMargin < 0) {
            textLayoutParams.leftMargin = 0;
          }
          if (textLayoutParams.leftMargin > AppGlobals.selectedTab - tagView.getMeasuredWidth()) {
            textLayoutParams.leftMargin = AppGlobals.selectedTab - tagView.getMeasuredWidth();
          }
          if (textLayoutParams.topMargin > AppGlobals.selectedTab - tagView.getMeasuredHeight()) {
            textLayoutParams.topMargin = AppGlobals.selectedTab - tagView.getMeasuredHeight();
          }
          holder.bottomRow.addView(tagView, textLayoutParams);
          tagView.scheduleHide();
          tagViews.add(tagView);
        }
      }
      ratedUsersByPosition.put(position, tagViews);
      holder.bottomRow.setOnClickListener(new TagToggleClickListener(this, tagViews));
      // Place and topic chips for the strip; an empty result hides the strip.
      List<TagAndGpsInfo> tagArray =
          buildTagsAndGps(diaries.get(position).getDiary().tag,
              diaries.get(position).getDiary().position_name, diaries.get(position).getDiary()
                  .latitude, diaries.get(position).getDiary().longitude);
      if (tagArray.size() == 0) {
        holder.tagList.setVisibility(View.GONE);
      } else {
        holder.tagList.setVisibility(View.VISIBLE);
        TagGpsAdapter tagAdapter = new TagGpsAdapter(context, tagArray);
        holder.tagList.setAdapter(tagAdapter);
      }
      // The listener gets the same list the strip's adapter was built from, so a clicked position
      // maps to the right chip.
      holder.tagList.setOnItemClickListener(new TagItemClickListener(this, tagArray));
      if (TextUtils.isEmpty(diaries.get(position).getDiary().title)) {
        holder.contentText.setVisibility(View.GONE);
      } else {
        holder.contentText.setVisibility(View.VISIBLE);
        holder.contentText.setText(StringUtil.toDisplayText(UrlEncoder.decode(diaries.get(position)
            .getDiary().title + " ")));
      }
      // The comment total is shown in the link text only when there is at least one comment.
      if (diaries.get(position).getDiary().comments == 0) {
        holder.distanceText.setVisibility(View.GONE);
      } else {
        holder.distanceText.setVisibility(View.VISIBLE);
        holder.distanceText.setText("查看所有 " + diaries.get(position).getDiary().comments + " 评论");
      }
      holder.distanceText.setOnClickListener(new CommentClickListener2(this, position));
      // Every row gets a new adapter, empty when comment_list is null, so a recycled row shows no
      // earlier comments.
      CommentListAdapter comment = new CommentListAdapter(context);
      if (diaries.get(position).getDiary().comment_list != null) {
        comment.getComments().clear();
        comment.getComments().addAll(diaries.get(position).getDiary().comment_list);
      }
      holder.commentList.setAdapter(comment);

      // A new avatar adapter on every bind, so updateRates only notifies it and sets it. The same
      // instance goes to the rate listener, so a rate result refreshes this grid.
      FavoriteAvatarAdapter favAdapter =
          new FavoriteAvatarAdapter(context, diaries.get(position).getDiary().rated_users);
      updateRates(position, favAdapter, holder.topRow, holder.commentCountText, holder.photoGrid);
      holder.commentCountText.setOnClickListener(new LikeClickListener(this, position));
      // is_rated 1 gets the red heart and gray background; any other value gets the gray heart and
      // the normal background.
      if (diaries.get(position).getDiary().is_rated == 1) {
        holder.likeButton.setImageBackgroud(context.getResources().getDrawable(R.drawable.xin_red));
        holder.likeButton.setBackgroundResource(context.getResources().getDrawable(R.drawable.bg_gray));
      } else {
        holder.likeButton.setImageBackgroud(context.getResources().getDrawable(R.drawable.xin_gray));
        holder.likeButton.setBackgroundResource(context.getResources().getDrawable(R.drawable.safy_button_bg_normal));
      }
      holder.likeButton.setOnClickListener(new RateClickListener(this, position, favAdapter));

      holder.commentButton.setOnClickListener(new CommentClickListener(this, position));

      holder.picIcon.setOnClickListener(new ShareClickListener(this, position));

    }
    return view;
  }

  /**
   * Empties the static URL collection of ImageCacheListener, which is shared by every instance of
   * that listener.
   */
  public void clearImageCache() {
    ImageCacheListener.loadedImageUrls.clear();
  }

  /**
   * Snapshot of the logged-in user built from globals; userImageUrl fills both image fields.
   */
  public void updateCurrentUser() {
    currentUser = new FavoriteUser();
    currentUser.user_id = AppGlobals.userId;
    currentUser.image_url = AppGlobals.userImageUrl;
    currentUser.avatar_url = AppGlobals.userImageUrl;
  }

}
