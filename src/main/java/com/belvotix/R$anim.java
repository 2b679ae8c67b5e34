/*
 * Holds animation resource IDs as compile-time int constants. The values run without gaps from
 * 0x7f040000 to 0x7f040019 in declaration order, each field taking the next entry index, so all 26
 * are distinct.
 */
package com.belvotix;

public final class R$anim {
    /**
     * Read from the top byte down, 0x7f040000 is package 0x7f, type 0x04, entry 0; share_in below,
     * at 0x7f040008, is entry 8.
     */
    public static final int fragment_me_fade_in=0x7f040000;
    public static final int fragment_me_image_anim=0x7f040001;
    public static final int left_in=0x7f040002;
    public static final int like_anim=0x7f040003;
    public static final int main_set=0x7f040004;
    public static final int main_set2=0x7f040005;
    public static final int my_self_dialog_in=0x7f040006;
    public static final int my_self_dialog_out=0x7f040007;
    public static final int share_in=0x7f040008;
    public static final int share_out=0x7f040009;
    public static final int slide_in_from_bottom=0x7f04000a;
    public static final int slide_in_from_top=0x7f04000b;
    public static final int slide_in_left=0x7f04000c;
    public static final int slide_in_right=0x7f04000d;
    public static final int slide_out_left=0x7f04000e;
    public static final int slide_out_right=0x7f04000f;
    public static final int slide_out_to_bottom=0x7f040010;
    public static final int slide_out_to_top=0x7f040011;
    public static final int tag=0x7f040012;
    public static final int tag_hide=0x7f040013;
    public static final int tag_show=0x7f040014;
    /**
     * The four umeng_fb_ animations take the consecutive entries 0x15 to 0x18.
     */
    public static final int umeng_fb_slide_in_from_left=0x7f040015;
    public static final int umeng_fb_slide_in_from_right=0x7f040016;
    public static final int umeng_fb_slide_out_from_left=0x7f040017;
    public static final int umeng_fb_slide_out_from_right=0x7f040018;
    public static final int update_loading_progressbar_anim=0x7f040019;
  }
