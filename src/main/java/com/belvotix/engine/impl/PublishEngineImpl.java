/*
 * Backs the publish flow: uploading a post with its images and fields, turning coordinates into a
 * place, syncing the sticker tag library into the local TagDao store, searching topics and brands,
 * and fetching hot topics. Each network method makes a new SyncHttpClient, sends one GET or POST
 * and parses the reply with JsonUtil.fromJson. getTaginfoList calls getTagsLibJson and merges its
 * results into the database before reading the stored tags back. getHotTopicInfo also saves its
 * raw reply under "hotTopic" in the "config" preferences.
 */
package com.belvotix.engine.impl;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Environment;
import android.text.TextUtils;

import com.belvotix.AppGlobals;
import com.belvotix.bean.BeanBrand;
import com.belvotix.bean.BeanPost;
import com.belvotix.bean.GPSPlaceInfo;
import com.belvotix.bean.HotTopicInfo;
import com.belvotix.bean.ImageInfo;
import com.belvotix.bean.PublishDiaryMode;
import com.belvotix.bean.SeachTopic;
import com.belvotix.bean.TagInfo;
import com.belvotix.bean.TagsLibJson;
import com.belvotix.db2.TagDao;
import com.belvotix.engine.PublishEngine;
import com.belvotix.network.SyncHttpClient;
import com.belvotix.util.BitmapUtil;
import com.belvotix.util.JsonUtil;
import com.belvotix.util.SignParams;
import com.belvotix.util.StringUtil;
import com.belvotix.util.UrlEncoder;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @描述： 发布UGC
 */
public class PublishEngineImpl implements PublishEngine {


    @Override
    public BeanPost uploadDiary(PublishDiaryMode diaryImageList) {
        SyncHttpClient client = new SyncHttpClient();
        String url = "http://api.shopapp.example/api_v340/ugc_photo_submit.php";

        // Starts from SignParams.buildSignParams() so its signing fields go with the form. Topic
        // names are joined by StringUtil.join and URL-encoded into tag.
        Map<String, String> params = SignParams.buildSignParams();

        //字符串
        params.put("type", String.valueOf(diaryImageList.type));
        params.put("user_id", AppGlobals.userId);
        params.put("title", diaryImageList.title);
        params.put("position_name", diaryImageList.position_name);// 地址
        params.put("latitude", diaryImageList.latitude);// 纬度
        params.put("longitude", diaryImageList.longitude);
        params.put("description", diaryImageList.getDescription());
        params.put("friend_id", diaryImageList.getRemindPeopleID());// 提醒人员的id
        params.put("tag", UrlEncoder.encode(StringUtil.join(diaryImageList.getTopicNames())));// 标签

        HashMap danceVideoMap = new HashMap();
        int index = 0;
        for (ImageInfo _imageInfo : diaryImageList.imageInfoList) {
            try {
                org.apache.http.entity.mime.content.FileBody bef;
                // Each image passes through the shared AppGlobals.pendingBitmap, which still holds
                // the last image after the loop.
                AppGlobals.pendingBitmap = _imageInfo.bitmap;
                // Files go in a shopapp folder under external storage and are named by index, so a
                // later upload reuses and overwrites the same names.
                String sdkDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/shopapp";
                File file = new File(sdkDir);
                file.mkdir();
                File bitmapFile = null;
                String state = Environment.getExternalStorageState();
                // When storage is not mounted, bitmapFile stays null and the exists() call throws
                // inside the try. That image is then left out, and index does not advance.
                if (state.equals(Environment.MEDIA_MOUNTED)) {
                    bitmapFile = new File(sdkDir, "+-app-" + index + ".jpg");
                }
                if (!bitmapFile.exists()) {
                    bitmapFile.createNewFile();
                }
                BitmapUtil.saveToFile(AppGlobals.pendingBitmap, bitmapFile);
                bef = new org.apache.http.entity.mime.content.FileBody(bitmapFile);
                // index rises only after a successful save, so part keys stay contiguous. Three
                // saved images give upload_name0, upload_name1 and upload_name2.
                danceVideoMap.put("upload_name" + index, bef);
                index++;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        String json = client.postWithFiles(url, params, danceVideoMap);

        return JsonUtil.fromJson(json, BeanPost.class);
    }

    @Override
    public GPSPlaceInfo getPlace(double latitude, double lontitude) {
        SyncHttpClient client = new SyncHttpClient();
        // The location parameter is written longitude first, then latitude, and the reply is
        // parsed as GPSPlaceInfo.
        String url = "http://api.map.baidu.com/geocoder?location=" + lontitude
                + "," + latitude + "&output=json&key="
                + "YOUR_BAIDU_MAP_KEY";

        String json = client.get(url);

        return JsonUtil.fromJson(json, GPSPlaceInfo.class);
    }

    @Override
    public List<TagInfo> getTaginfoList() {
        TagDao dao = new TagDao(AppGlobals.appContext);
        TagsLibJson tagLibJson = getTagsLibJson();
        // Only a reply with status 1 is merged. A tag name not yet stored is inserted with all its
        // fields, while a known one has only its is_new column updated. The method then returns
        // dao.getAllTags(), and any other reply gives null.
        if (tagLibJson != null && tagLibJson.status == 1) {
            for (TagInfo tag : tagLibJson.results) {
                if (!dao
                        .existsTag(tag.name)) {
                    dao.insertTag(tag.create_time,
                            tag.description, tag.name,
                            tag.num, tag.is_new, tag.downloadable);
                } else {
                    dao.updateColumnByName(
                            tag.name, "is_new",
                            tag.is_new);
                }
            }
            return dao.getAllTags();
        } else {
            return null;
        }
    }

    @Override
    public TagsLibJson getTagsLibJson() {
        SyncHttpClient client = new SyncHttpClient();
        String url = "http://api.shopapp.example/api_v340/ugc_stickers_ftp_directory.php";

        String json = client.get(url);

        return JsonUtil.fromJson(json, TagsLibJson.class);
    }

    @Override
    public SeachTopic getSeachTopic(String key_words) {
        SyncHttpClient client = new SyncHttpClient();
        // key_words is URL-encoded, and the reply is parsed as SeachTopic.
        String url = "http://api.shopapp.example/api_v340/tag_search.php?key_words="
                + UrlEncoder.encode(key_words);

        String json = client.get(url);
        return JsonUtil.fromJson(json, SeachTopic.class);
    }

    @Override
    public HotTopicInfo getHotTopicInfo() {
        SyncHttpClient client = new SyncHttpClient();
        String url = "http://api.shopapp.example/api_v340/hot_tags_recommend.php";

        String json = "";
        // The reply is assigned inside the condition. A non-empty one is saved under "hotTopic"
        // with a synchronous commit, and it is parsed whether or not it was saved.
        if (!(TextUtils.isEmpty(json = client.get(url)))) {
            SharedPreferences sp = AppGlobals.appContext.getSharedPreferences(
                    "config", Activity.MODE_PRIVATE);
            SharedPreferences.Editor et = sp.edit();
            et.putString("hotTopic", json);
            et.commit();
        }

        return JsonUtil.fromJson(json, HotTopicInfo.class);
    }

    @Override
    public BeanBrand getBeanSearchBrand(String key_words) {

        SyncHttpClient client = new SyncHttpClient();
        // Searches with type fixed at 0 and key_words URL-encoded, and reads the reply as
        // BeanBrand.
        String url = "http://api.shopapp.example/api_v340/search_more.php?key_words="
                + UrlEncoder.encode(key_words) + "&type=0";
        String json = client.get(url);
        return JsonUtil.fromJson(json, BeanBrand.class);
    }
}
