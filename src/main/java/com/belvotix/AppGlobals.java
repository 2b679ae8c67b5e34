/*
 * Holds app-wide mutable state as public static fields that any class can read or write directly.
 * Nothing here synchronizes access, so every screen and thread sees the same values without
 * locking. Defaults are set when the class loads: counters and positions start at 0 or -1, most
 * strings start empty, and the collections start empty.
 */
package com.belvotix;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;

import com.belvotix.bean.BeanDiaryAndTag;
import com.belvotix.bean.FriendNoticeInfos;
import com.belvotix.bean.Invitation;
import com.belvotix.bean.PublishDiaryMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AppGlobals {
    /**
     * Null until something assigns it; a Bitmap held in a static field stays in memory for the
     * life of the process.
     */
    public static Bitmap pendingBitmap;
    public static String removedTopicPosition = "";
    public static int totalPages = 0;
    public static int homeSwitch = 1;
    /**
     * Starts at -1, below any list index, so it reads as unset until a real position is stored.
     */
    public static int lastPosition = -1;
    public static int scrollOffset = 0;
    public static String changedTopicPosition = "";
    public static String removedBrandPosition = "";
    /**
     * A fixed all-zero timestamp string in yyyy-MM-dd HH:mm:ss layout; it is kept as text and is
     * never parsed here.
     */
    public static String defaultDateTime = "0000-00-00 00:00:00";
    public static String changedTopicFavorite = "";
    public static String pushAlias = "";
    public static String reviewBrandName;
    /**
     * Starts as the string "0", not as an empty string, before any user is stored.
     */
    public static String userId = "0";
    public static Boolean isFirstLaunch = true;
    /**
     * Boxed Boolean with no default, so it is null until assigned, and unboxing it in a condition
     * before then throws NullPointerException; the same holds for isAutoPlay.
     */
    public static Boolean isNetworkAvailable;
    public static Boolean isSyncing = false;
    public static Boolean isAutoPlay;
    public static int selectedTab = 0;
    public static int reviewBrandId = 0;
    public static String defaultCity = "北京";
    public static String defaultCityCode = "110100";
    public static int ugcSwitch = 7;
    public static boolean isCacheEnabled = true;
    public static int pendingRequests = 0;
    /**
     * Null rather than an empty array until filled, so callers must check for null before reading
     * its length or entries.
     */
    public static String[] provinceNames = null;
    public static String userImageUrl = "";
    public static String nickname = "";
    public static String userBackImageUrl = "";
    public static String userMobile = "";
    public static String weiboId = "";
    public static String weiboAccessToken = "";
    public static String userDescription = "";
    public static String genderCode = "2";
    public static String emailAddress = "";
    public static List<Invitation.Diary> invitationDiaries = new ArrayList();
    public static int gossipSwitch = 15;
    public static List<BeanDiaryAndTag> diaryTags = new ArrayList();
    public static int loadedPages = 0;
    public static List<BeanDiaryAndTag> cachedDiaryTags = new ArrayList();
    public static Set<String> selectedTags = new HashSet();
    /**
     * A LinkedList allows cheap adds and removals at both ends.
     */
    public static LinkedList<String> recentSearches = new LinkedList<>();
    public static String phoneNumber = "";
    public static String verifyCode = "";
    public static String modifyVerifyCode = "";
    public static PublishDiaryMode publishMode;
    public static boolean isRefreshing = false;
    public static boolean isBusy = false;
    /**
     * Suppresses the lint warning that suggests a SparseIntArray for Integer keys; this map boxes
     * both its keys and its values.
     */
    @SuppressLint({"UseSparseArrays"})
    public static Map<Integer, Integer> positionCache = new HashMap();
    public static long lastRefreshTime = 0;
    /**
     * These three lookup maps start empty and are filled elsewhere; get returns null for any key
     * not yet stored.
     */
    public static Map<String, String[]> citiesByProvince = new HashMap();
    public static Map<String, String[]> districtsByCity = new HashMap();
    public static Map<String, String> zipcodeByDistrict = new HashMap();
    public static String selectedZipcode = "";
    public static String selectedProvince;
    public static String deviceId;
    public static String selectedCity;
    public static String selectedDistrict;
    public static int noticeCount = 0;
    public static int fansCount = 0;
    public static FriendNoticeInfos friendNoticeInfos = new FriendNoticeInfos();
    public static String currentCity = "0";
    public static String ugcPosition;
    public static Bitmap thumbnailBitmap = null;
    /**
     * Null until assigned; a Context held in a static field lives as long as the process does.
     */
    public static Context appContext = null;
}
