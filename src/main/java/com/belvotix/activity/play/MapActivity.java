/*
 * Shows a point passed in the Intent on a 2D AMap map: the latitude and longitude extras are
 * parsed, the camera animates to zoom level 15, and a red marker is placed there. The MapView must
 * get each lifecycle call of the activity (create, resume, pause, destroy, save state), so each
 * one is forwarded after the superclass call. A blue marker is added with no position set, and a
 * GeocodeSearch is created with this activity as its listener.
 */
package com.belvotix.activity.play;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.LinearLayout;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.GeocodeSearch.OnGeocodeSearchListener;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.belvotix.R;
import com.belvotix.activity.AddressDataActivity;
import com.belvotix.util.CoordinateConverter;

public class MapActivity extends AddressDataActivity implements OnClickListener,OnGeocodeSearchListener{
    
	@ViewInject(R.id.map_back_btn)
	private LinearLayout backButton;
	@ViewInject(R.id.map_mapview)
	private MapView mapView;
	
	private GeocodeSearch geocodeSearch;
	
	private String place;
	private String latitude;
	private String longitude;
	private LatLonPoint point;
	private Marker defaultMarker;
	private Marker targetMarker;
	private AMap map;
	
	@Override
	public void onClick(View v) {
		// Only the back button is bound to this listener; tapping it closes the activity.
		switch (v.getId()) {
		case R.id.map_back_btn:
			finish();
			break;

		default:
			break;
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, as Android requires for window features.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_map);
		// Injection runs after setContentView, so the @ViewInject ids can be found in the inflated
		// layout.
		ViewUtils.inject(this);
		// The MapView is created before initPosition, which calls getMap on it.
		mapView.onCreate(savedInstanceState);
		initPosition();
		bindListeners();
	}
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		mapView.onSaveInstanceState(outState);
	}
	/**
	 * 初始化位置
	 */
	private void initPosition() {
		place=this.getIntent().getStringExtra("place");
		latitude=this.getIntent().getStringExtra("latitude");
		longitude=this.getIntent().getStringExtra("longitude");
		// Both extras must be numeric strings: Double.parseDouble throws NumberFormatException on
		// other text and NullPointerException when an extra is missing.
		point = new LatLonPoint(Double.parseDouble(latitude), Double.parseDouble(longitude));
		initMap();
		// These two calls need map and targetMarker, which initMap has just filled.
		// CoordinateConverter turns the LatLonPoint into the map's LatLng type.
		map.animateCamera(CameraUpdateFactory.newLatLngZoom(CoordinateConverter.toLatLng(point), 15));
		targetMarker.setPosition(CoordinateConverter.toLatLng(point));
		
	}
	
	/**
	 * 初始化地图
	 */
	private void initMap() {
		// The map and both markers are made only once per activity instance, while the geocode
		// search below is made on every call.
		if(map==null)
		{
			map=mapView.getMap();
			defaultMarker = map.addMarker(new MarkerOptions()
	        	.anchor(0.5f, 0.5f)  
	        	.icon(BitmapDescriptorFactory  
	        	.defaultMarker(BitmapDescriptorFactory.HUE_BLUE)));
		
			targetMarker = map.addMarker(new MarkerOptions()
	        	.anchor(0.5f, 0.5f)  
	        	.icon(BitmapDescriptorFactory  
	        	.defaultMarker(BitmapDescriptorFactory.HUE_RED)));
		}
		geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(this);
	}
	
	/**
	 * 绑定监听器
	 */
	private void bindListeners() {
		backButton.setOnClickListener(this);
	}
	@Override
	protected void onResume() {
		super.onResume();
		mapView.onResume();
	}
	@Override
	protected void onPause() {
		super.onPause();
		mapView.onPause();
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		mapView.onDestroy();
	}
	
	@Override
	public void onRegeocodeSearched(RegeocodeResult arg0, int arg1) {
		
	}
	@Override
	public void onGeocodeSearched(GeocodeResult arg0, int arg1) {
		
	}
	
}
