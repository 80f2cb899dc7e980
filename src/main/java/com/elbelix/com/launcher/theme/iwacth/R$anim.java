/*
 * Holds the int identifiers of the app's animation resources as compile-time constants, each in
 * the Android 0xPPTTEEEE layout with package byte 0x7f, type byte 0x04 and an entry index from
 * 0x00 to 0x09.
 */
package com.elbelix.com.launcher.theme.iwacth;

public final class R$anim {
    public static final int alpha=0x7f040000;
    public static final int listview_up_from_bottom=0x7f040001;
    public static final int progress_indeterminate_animation=0x7f040002;
    public static final int slide_in_from_bottom=0x7f040003;
    public static final int slide_in_from_top=0x7f040004;
    public static final int slide_out_to_bottom=0x7f040005;
    public static final int slide_out_to_top=0x7f040006;
    public static final int snackbar_hide_animation=0x7f040007;
    public static final int snackbar_show_animation=0x7f040008;
    public static final int translate=0x7f040009;
    public R$anim() {}
}
