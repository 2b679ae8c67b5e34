/*
 * Holds fixed lookup arrays of category display names, short keys and drawable ids. The arrays
 * have 14, 13 and 10 entries, so an index that is valid in one array is not valid in all three.
 */
package com.belvotix;

public interface CategoryConstants {
    public static final String[] categoryNames = {"贴纸库", "原图", "胡桃夹子", "简爱", "日落大道", "爱情海", "凡尔赛", "拿铁", "经典LOMO", "NO.5", "圣托里尼", "流年", "老照片", "JAZZ"};
    public static final String[] categoryKeys = {"yt", "htjz", "ja", "rldd", "aqh", "fse", "nt", "jdLOMO", "no.5", "stln", "ln", "lzp", "jazz"};
    public static final int[] categoryIconIds = {R.drawable.submit_image1, R.drawable.submit_image2, R.drawable.submit_image3, R.drawable.submit_image4, R.drawable.submit_image5, R.drawable.submit_image6, R.drawable.submit_image7, R.drawable.submit_image8, R.drawable.submit_image9, R.drawable.submit_image10};
}
