/*
 * Holds attribute resource IDs as int constants, all sharing package byte 0x7f and type byte 0x01.
 * Declaration order does not follow ID order, yet the entry indexes cover 0x00 through 0x5c
 * exactly once, giving 93 distinct IDs with no gaps. So no field's value can be worked out from
 * its position in the list; read each value where it is declared.
 */
package com.belvotix;

/**
 * Each field is a static final int with a constant initializer, which makes it a Java constant
 * variable. Its value is copied into every class that reads it at compile time, so a changed ID
 * reaches those callers only after they are recompiled.
 */
public final class R$attr {
		/**
		 * vpiCirclePageIndicatorStyle holds entry 0; the next entry, 1, belongs to radius, which
		 * is declared much further down.
		 */
		public static final int vpiCirclePageIndicatorStyle=0x7f010000;
				/**
				 * Entries 0x02 through 0x23 run in declaration order from here, one per line.
				 */
				public static final int centered=0x7f010002;
				public static final int selectedColor=0x7f010003;
				public static final int strokeWidth=0x7f010004;
				public static final int unselectedColor=0x7f010005;
				public static final int fillColor=0x7f010006;
				public static final int pageColor=0x7f010007;
				public static final int strokeColor=0x7f010008;
				public static final int ci_width=0x7f010009;
				public static final int ci_height=0x7f01000a;
				public static final int ci_margin=0x7f01000b;
				public static final int ci_animator=0x7f01000c;
				public static final int ci_drawable=0x7f01000d;
				public static final int indicator_type=0x7f01000e;
				public static final int ptrRefreshableViewBackground=0x7f01000f;
				public static final int ptrHeaderBackground=0x7f010010;
				public static final int ptrHeaderTextColor=0x7f010011;
				public static final int ptrHeaderSubTextColor=0x7f010012;
				public static final int ptrMode=0x7f010013;
				public static final int ptrShowIndicator=0x7f010014;
				public static final int ptrDrawable=0x7f010015;
				public static final int ptrDrawableStart=0x7f010016;
				public static final int ptrDrawableEnd=0x7f010017;
				public static final int ptrOverScroll=0x7f010018;
				public static final int ptrHeaderTextAppearance=0x7f010019;
				public static final int ptrSubHeaderTextAppearance=0x7f01001a;
				public static final int ptrAnimationStyle=0x7f01001b;
				public static final int ptrScrollingWhileRefreshingEnabled=0x7f01001c;
				public static final int ptrListViewExtrasEnabled=0x7f01001d;
				public static final int ptrRotateDrawableWhilePulling=0x7f01001e;
				public static final int ptrAdapterViewBackground=0x7f01001f;
				public static final int ptrDrawableTop=0x7f010020;
				public static final int ptrDrawableBottom=0x7f010021;
				public static final int textColor=0x7f010022;
				public static final int textSize=0x7f010023;
				/**
				 * corner_radius and dividerWidth are declared in the reverse of their ID order:
				 * dividerWidth has 0x24 and corner_radius has 0x25.
				 */
				public static final int corner_radius=0x7f010025;
				public static final int dividerWidth=0x7f010024;
				public static final int border_width=0x7f010026;
				public static final int border_color=0x7f010027;
				public static final int mutate_background=0x7f010028;
				public static final int oval=0x7f010029;
				public static final int roundColor=0x7f01002a;
				public static final int roundProgressColor=0x7f01002b;
				public static final int roundWidth=0x7f01002c;
				public static final int max=0x7f01002d;
				public static final int textIsDisplayable=0x7f01002e;
				public static final int style=0x7f01002f;
				public static final int safyButton_textColor=0x7f010030;
				public static final int safyButton_image=0x7f010031;
				public static final int safyButton_text=0x7f010032;
				public static final int text=0x7f010033;
				/**
				 * This group counts down from indicator at 0x3e to circleColor at 0x39, then
				 * delayMillis at 0x38. After that, barColor through spinSpeed count up again from
				 * 0x34 to 0x37.
				 */
				public static final int indicator=0x7f01003e;
				public static final int contourSize=0x7f01003d;
				public static final int contourColor=0x7f01003c;
				public static final int barLength=0x7f01003b;
				public static final int barWidth=0x7f01003a;
				public static final int circleColor=0x7f010039;
				/**
				 * radius breaks the run with entry 0x01. It is the only value below 0x02 apart
				 * from the first field.
				 */
				public static final int radius=0x7f010001;
				public static final int delayMillis=0x7f010038;
				public static final int barColor=0x7f010034;
				public static final int rimColor=0x7f010035;
				public static final int rimWidth=0x7f010036;
				public static final int spinSpeed=0x7f010037;
				/**
				 * type (0x40) and rating (0x3f) are also reversed; coloredRatingBarStyle resumes
				 * ascending order at 0x41.
				 */
				public static final int type=0x7f010040;
				public static final int rating=0x7f01003f;
				public static final int coloredRatingBarStyle=0x7f010041;
				public static final int coloredRatingBarStyleIndicator=0x7f010042;
				public static final int coloredRatingBarStyleSmall=0x7f010043;
				public static final int coloredRatingBarStyleSmallIndicator=0x7f010044;
				public static final int cropImageStyle=0x7f010045;
				public static final int highlightColor=0x7f010046;
				public static final int showThirds=0x7f010047;
				public static final int showHandles=0x7f010048;
				public static final int drawable_left=0x7f010049;
				public static final int drawable_right=0x7f01004a;
				public static final int collapsed_height=0x7f01004b;
				public static final int drag_scroll_start=0x7f01004c;
				public static final int max_drag_scroll_speed=0x7f01004d;
				public static final int float_background_color=0x7f01004e;
				public static final int remove_mode=0x7f01004f;
				public static final int track_drag_sort=0x7f010050;
				public static final int float_alpha=0x7f010051;
				public static final int slide_shuffle_speed=0x7f010052;
				public static final int remove_animation_duration=0x7f010053;
				public static final int drop_animation_duration=0x7f010054;
				public static final int drag_enabled=0x7f010055;
				public static final int sort_enabled=0x7f010056;
				public static final int remove_enabled=0x7f010057;
				public static final int drag_start_mode=0x7f010058;
				public static final int drag_handle_id=0x7f010059;
				public static final int fling_handle_id=0x7f01005a;
				public static final int click_remove_id=0x7f01005b;
				public static final int use_default_controller=0x7f01005c;
			}
