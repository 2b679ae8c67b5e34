/*
 * Base activity whose helpers the other screens here build on. onCreate builds four Universal
 * Image Loader option sets that adapters such as MyFriendAdapter and TopicAdapter read from their
 * activity. The lifecycle hooks report pause and resume to MobclickAgent and clear
 * ImageFadeListener.shownUrls on destroy. loadProvinceData parses the bundled province_data.xml
 * asset through AreaXmlHandler and fills the static lookup tables in AppGlobals: province names,
 * cities per province, districts per city and zip code per district. It also picks a default
 * selection from the first entry at each level.
 */
package com.belvotix.activity;

import android.app.Activity;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.belvotix.AppGlobals;
import com.belvotix.R;
import com.belvotix.model.CityModel;
import com.belvotix.model.DistrictModel;
import com.belvotix.model.ProvinceModel;
import com.belvotix.xml.AreaXmlHandler;
import com.umeng.analytics.MobclickAgent;

import java.io.InputStream;
import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

public class AddressDataActivity extends Activity {
	public DisplayImageOptions displayOptions;
	
	public DisplayImageOptions imageOptions;
	
	public DisplayImageOptions avatarOptions;
	
	public DisplayImageOptions thumbnailOptions;
	

	/**
	 * Parses the asset with a SAX parser, then copies the province, city and district tree into
	 * AppGlobals tables keyed by name. Any exception or error, including a missing asset or a
	 * parse failure, is caught and printed, and the tables keep whatever was filled before it.
	 */
	protected void loadProvinceData() { // 解析省市区数据
		AssetManager asset = getAssets();
		try {
			InputStream input = asset.open("province_data.xml");
			// 创建一个解析xml的工厂对象
			SAXParserFactory spf = SAXParserFactory.newInstance();
			// 解析xml
			SAXParser parser = spf.newSAXParser();
			AreaXmlHandler handler = new AreaXmlHandler();
			parser.parse(input, handler);
			input.close();
			// 获取解析出来的省市区列表
			List<ProvinceModel> provinceList = handler.getProvinces();
			// Sets the default selection to the first province, its first city, and that city's
			// first district with its zip code. For example, if the asset starts with province A,
			// city B and district C, the selection becomes A, B, C and C's zip code.
			if (provinceList != null && !provinceList.isEmpty()) {
				AppGlobals.selectedProvince = provinceList.get(0).getName();
				List<CityModel> cityList = provinceList.get(0).getCityList();
				if (cityList != null && !cityList.isEmpty()) {
					AppGlobals.selectedCity = cityList.get(0).getName();
					List<DistrictModel> districtList = cityList.get(0).getDistrictList();
					AppGlobals.selectedDistrict = districtList.get(0).getName();
					AppGlobals.selectedZipcode = districtList.get(0).getZipcode();
				}
			}
			// Each array is sized to its list, so index i of provinceNames matches index i of
			// provinceList; the same holds for cityNames and districtNames at their levels.
			AppGlobals.provinceNames = new String[provinceList.size()];
			for (int i = 0; i < provinceList.size(); i++) {
				// 遍历省
				ProvinceModel province = provinceList.get(i);
				AppGlobals.provinceNames[i] = province.getName();
				List<CityModel> cityList = province.getCityList();
				String[] cityNames = new String[cityList.size()];
				for (int j = 0; j < cityList.size(); j++) {
					// 遍历市
					CityModel city = cityList.get(j);
					cityNames[j] = city.getName();
					List<DistrictModel> districtList = city.getDistrictList();
					String[] districtNames = new String[districtList.size()];
					DistrictModel[] districtArray = new DistrictModel[districtList.size()];
					for (int k = 0; k < districtList.size(); k++) {
						// 遍历区
						DistrictModel districtModel = new DistrictModel(districtList.get(k).getName(), districtList.get(k).getZipcode());
						// The zip code table is keyed by district name alone, not by city and
						// district together.
						AppGlobals.zipcodeByDistrict.put(districtList.get(k).getName(), districtList.get(k).getZipcode());
						districtArray[k] = districtModel;
						districtNames[k] = districtModel.getName();
					}
					AppGlobals.districtsByCity.put(cityNames[j], districtNames);
				}
				AppGlobals.citiesByProvince.put(province.getName(), cityNames);
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// All four sets differ only in their placeholder drawable, which is used for loading,
		// empty URI and failure alike. Each set caches in memory and on disk, applies EXIF
		// orientation, scales EXACTLY and decodes to RGB_565 (2 bytes per pixel instead of 4). The
		// fields stay null until this runs.
		displayOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.default_image_circle)
				.showImageForEmptyUri(R.drawable.default_image_circle)
				.showImageOnFail(R.drawable.default_image_circle)
				.cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
				.imageScaleType(ImageScaleType.EXACTLY).bitmapConfig(Bitmap.Config.RGB_565).build();
		imageOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.defaule_big_huimg)
				.showImageForEmptyUri(R.drawable.defaule_big_huimg)
				.showImageOnFail(R.drawable.defaule_big_huimg)
				.cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
				.imageScaleType(ImageScaleType.EXACTLY).bitmapConfig(Bitmap.Config.RGB_565).build();
		avatarOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.avatar_reply)
				.showImageForEmptyUri(R.drawable.avatar_reply)
				.showImageOnFail(R.drawable.avatar_reply)
				.cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
				.imageScaleType(ImageScaleType.EXACTLY).bitmapConfig(Bitmap.Config.RGB_565).build();
		thumbnailOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.default_thumbnail)
				.showImageForEmptyUri(R.drawable.default_thumbnail)
				.showImageOnFail(R.drawable.default_thumbnail)
				.cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
				.imageScaleType(ImageScaleType.EXACTLY).bitmapConfig(Bitmap.Config.RGB_565).build();
	}

	

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Clears the shared ImageFadeListener.shownUrls whenever any activity built on this class
		// is destroyed.
		ImageFadeListener.shownUrls.clear();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// MobclickAgent session tracking needs onPause and onResume paired for each activity.
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
