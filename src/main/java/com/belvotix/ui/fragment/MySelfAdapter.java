/*
 * Single-row adapter that builds the MySelfFragment profile header. Each getView inflates the
 * header layout and, when fragment.myInfo is present, fills name, description, images and counts,
 * copies user fields into AppGlobals and the local user table, and sets up the UGC and viewer
 * grids. It then wires every row to a click listener that holds this adapter. Those listeners
 * reach the fragment through the adapter's field and share its intent field.
 */
package com.belvotix.ui.fragment;

import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvotix.AppGlobals;
import com.belvotix.R;
import com.belvotix.db2.UserDao;
import com.belvotix.ui.MyGridViewInfo;
import com.belvotix.ui.MyLinearLayout;
import com.belvotix.ui.rounded.RoundedImageView;
import com.belvotix.ui.widget.EmojiTextView;
import com.belvotix.util.ImageUrl;
import com.belvotix.util.StringUtil;
import com.belvotix.util.StringUtils;
import com.belvotix.util.UrlEncoder;

class MySelfAdapter extends BaseAdapter {

    /**
     * Owning fragment; the listeners created below reach context, intent, startActivity and dialog
     * methods through this field.
     */
    final MySelfFragment fragment;
    MySelfAdapter(final MySelfFragment f){
        this.fragment=f;
    }
    @Override
    public int getCount() {
        // Always one row: the whole profile header is a single list item.
        return 1;
    }

    @Override
    public Object getItem(int position) {
        // The single row has no backing item, so getItem returns null and getItemId 0.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A fresh header is inflated on every call and convertView is not used, so each refresh
        // rebuilds all child views and listeners.
        View view = View.inflate(fragment.getActivity(), R.layout.fragment_myself_listview_header, null);

        // fragment.avatarView is repointed to this header's background_image view; the back image,
        // the color filter and ProfileClickListener all go on it.
        fragment.avatarView = (ImageView) view.findViewById(R.id.background_image);
        RoundedImageView iv = (RoundedImageView) view.findViewById(R.id.my_infos_portrait);
        EmojiTextView tv = (EmojiTextView) view.findViewById(R.id.my_nickname);
        EmojiTextView descriptionTextView = (EmojiTextView) view.findViewById(R.id.description);
        LinearLayout friend = (LinearLayout) view.findViewById(R.id.friends_layout);
        TextView friendsTv = (TextView) view.findViewById(R.id.friends_number);
        LinearLayout ll = (LinearLayout) view.findViewById(R.id.fans_layout);
        TextView fansTv = (TextView) view.findViewById(R.id.fance_number);
        LinearLayout shareIn_jifen = (LinearLayout) view.findViewById(R.id.lijifen_layout);

        TextView jifeiNumber = (TextView) view.findViewById(R.id.lijifen_number);
        MyGridViewInfo grid = (MyGridViewInfo) view.findViewById(R.id.showphoto);

        MyLinearLayout topic = (MyLinearLayout) view.findViewById(R.id.myself_topic_layout);
        MyLinearLayout photo = (MyLinearLayout) view.findViewById(R.id.myself_photo_layout);
        MyLinearLayout brand = (MyLinearLayout) view.findViewById(R.id.myself_brand_layout);
        MyLinearLayout shop = (MyLinearLayout) view.findViewById(R.id.myself_shop_layout);
        MyLinearLayout special = (MyLinearLayout) view.findViewById(R.id.myself_special_layout);
        MyGridViewInfo ll_grid = (MyGridViewInfo) view.findViewById(R.id.showperson);
        LinearLayout ll_person = (LinearLayout) view.findViewById(R.id.person);

        LinearLayout myself_find = (LinearLayout) view.findViewById(R.id.myself_find);

        MyLinearLayout myself_order = (MyLinearLayout) view.findViewById(R.id.myself_order_layout);
        MyLinearLayout myself_luck = (MyLinearLayout) view.findViewById(R.id.myself_luck_layout);
        MyLinearLayout person_ll = (MyLinearLayout) view.findViewById(R.id.person_ll);
        RelativeLayout brandUgcLayout = (RelativeLayout) view.findViewById(R.id.photo_view);

        // Default nickname text, kept whenever fragment.myInfo is null.
        tv.setText("请登录");

        if (fragment.myInfo != null) {

            // Name and description are URL-decoded and then passed through StringUtil.decode
            // before display.
            tv.setText(StringUtil.decode(UrlEncoder.decode((fragment.myInfo.user.name))));
            descriptionTextView.setText(StringUtil.decode(UrlEncoder.decode((fragment.myInfo.user.description))));
            fragment.imageLoader.displayImage(
                    ImageUrl.toImageUrl(fragment.myInfo.user.image_url),
                    iv, fragment.backgroundOptions);
                              fragment.imageLoader.displayImage(ImageUrl.toImageUrl(fragment.myInfo.user.back_image_url),
                    fragment.avatarView, fragment.avatarOptions);
            // Multiplying by opaque white leaves every pixel unchanged, and setColorFilter
            // replaces any filter the view carried before.
            fragment.avatarView.setColorFilter(0xffffffff, PorterDuff.Mode.MULTIPLY);
            // insertUser() takes no arguments; the four AppGlobals fields are filled from
            // myInfo.user just before it runs.
            UserDao db = new UserDao(fragment.context);
            AppGlobals.userImageUrl = fragment.myInfo.user.image_url;
            AppGlobals.userBackImageUrl = fragment.myInfo.user.back_image_url;
            AppGlobals.nickname =fragment.myInfo.user.name;
            AppGlobals.userDescription = fragment.myInfo.user.description;
            db.insertUser();
            // Counts become text by concatenation with an empty string, so a count of 12 shows as
            // "12".
            fansTv.setText(fragment.myInfo.fans + "");
            friendsTv.setText(fragment.myInfo.friends + "");
            jifeiNumber.setText(fragment.myInfo.rates + "");

            // Fans and friends listeners are set only when myInfo exists; the other rows get
            // theirs below regardless.
            ll.setOnClickListener(new FansClickListener(this));
            friend.setOnClickListener(new FriendClickListener(this));

            // An empty or null description hides the view; otherwise the text is decoded again
            // inside a try, falling back to a single space if decoding throws.
            if (TextUtils.isEmpty(fragment.myInfo.user.description)) {
                descriptionTextView.setVisibility(View.GONE);
            } else {
                descriptionTextView.setVisibility(View.VISIBLE);
                try {
                    if (!StringUtils.isEmpty(fragment.myInfo.user.description)) {
                        descriptionTextView.setText(StringUtil.decode(UrlEncoder.decode(fragment.myInfo.user.description)));
                    } else {
                        descriptionTextView.setText(" ");
                    }
                } catch (Exception e) {
                    descriptionTextView.setText(" ");
                }
            }


            // Both grid adapters are stored on the fragment; UgcThumbAdapter caps its cells at
            // three.
            fragment.loader = new UgcThumbAdapter(fragment, fragment.context, fragment.myInfo.ugc);
            grid.setAdapter(fragment.loader);

            fragment.photoPicker = new ViewerAdapter(fragment, fragment.context, fragment.myInfo.viewers);
            ll_grid.setAdapter(fragment.photoPicker);

            // viewers must be non-null since size() is called. An empty list hides the viewer
            // grid, its person container and also the UGC grid; a non-empty one shows them,
            // reveals settingsLayout and hides loginButton.
            if (fragment.myInfo.viewers.size() <= 0) {
                ll_grid.setVisibility(View.GONE);
                ll_person.setVisibility(View.GONE);
                grid.setVisibility(View.GONE);
            } else {
                fragment.settingsLayout.setVisibility(View.VISIBLE);
                fragment.loginButton.setVisibility(View.GONE);
                ll_grid.setVisibility(View.VISIBLE);
                grid.setVisibility(View.VISIBLE);
                ll_person.setVisibility(View.VISIBLE);
            }

        }
        // These listeners are attached whether or not myInfo is loaded, so the ones that require
        // login check userId against "0" themselves.
        myself_order.setOnClickListener(new OrderFormClickListener(this));
        myself_luck.setOnClickListener(new PlaceholderClickListener(this));
        fragment.avatarView.setOnClickListener(new ProfileClickListener(this));
        brandUgcLayout.setOnClickListener(new BrandUgcUserClickListener(this));
        myself_find.setOnClickListener(new VisitClickListener(this));
        shareIn_jifen.setOnClickListener(new NoOpClickListener(this));
        person_ll.setOnClickListener(new LoginGuardClickListener(this));
        topic.setOnClickListener(new TopicClickListener(this));
        photo.setOnClickListener(new BrandUgcClickListener(this));
        special.setOnClickListener(new SpecialTopicClickListener(this));
        brand.setOnClickListener(new BigLikeClickListener(this));
        shop.setOnClickListener(new FavoriteShopClickListener(this));
        // Item style goes on all eight MyLinearLayout rows, then group style on special, topic and
        // myself_luck only.
        topic.applyItemStyle();
        photo.applyItemStyle();
        brand.applyItemStyle();
        shop.applyItemStyle();
        person_ll.applyItemStyle();
        special.applyItemStyle();
        myself_order.applyItemStyle();
        myself_luck.applyItemStyle();

        special.applyGroupStyle();

        topic.applyGroupStyle();

        myself_luck.applyGroupStyle();

        photo.setTitletext("照片");
        person_ll.setTitletext("八卦");
        brand.setTitletext("大牌");
        topic.setTitletext("话题");
        shop.setTitletext("店铺");
        special.setTitletext("专题");
        myself_order.setTitletext("订单");
        myself_luck.setTitletext("购物车");

        return view;
    }

}
