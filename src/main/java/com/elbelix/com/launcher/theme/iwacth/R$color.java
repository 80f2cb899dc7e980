/*
 * Int identifiers for color resources, all with package byte 0x7f and type byte 0x06. The 38
 * fields use entries 0x00 through 0x25, with none skipped or repeated. An ID only names the color;
 * the color value itself is held in the resource table and read through Android's Resources
 * lookups.
 */
package com.elbelix.com.launcher.theme.iwacth;

/**
 * Each value must match the packaged resource table: a lookup with a stale ID reads whatever entry
 * now sits at that index, or throws Resources.NotFoundException if there is none.
 */
public final class R$color {
    public static final int actionbar_bg_color=0x7f060012;
    public static final int actionbar_title_color=0x7f060011;
    public static final int android_blue=0x7f060014;
    public static final int appitem_press=0x7f060020;
    public static final int background=0x7f060018;
    /**
     * btn_pressed here is 0x7f060022, while R$drawable.btn_pressed is 0x7f020016; the type byte
     * (0x06 versus 0x02) keeps the two IDs apart, so passing one where the other kind is expected
     * finds the wrong kind of resource.
     */
    public static final int btn_pressed=0x7f060022;
    public static final int card_activated=0x7f060007;
    public static final int card_activated_kitkat=0x7f06000a;
    public static final int card_background=0x7f060001;
    public static final int card_backgroundExpand=0x7f060003;
    public static final int card_background_header=0x7f060002;
    public static final int card_base_cardwithlist_background_list_color=0x7f06000d;
    public static final int card_base_cardwithlist_divider_color=0x7f06000c;
    public static final int card_expand_title_color=0x7f060005;
    public static final int card_foreground_activated=0x7f060008;
    public static final int card_foreground_activated_kitkat=0x7f06000b;
    public static final int card_pressed=0x7f060006;
    public static final int card_pressed_kitkat=0x7f060009;
    public static final int card_section_container_color=0x7f06000e;
    public static final int card_section_title_color=0x7f06000f;
    public static final int card_text_color_header=0x7f060004;
    public static final int default_circle_indicator_fill_color=0x7f060023;
    public static final int default_circle_indicator_page_color=0x7f060024;
    public static final int default_circle_indicator_stroke_color=0x7f060025;
    public static final int demo_title_section_textcolor=0x7f06001f;
    public static final int gray_transparent2=0x7f060021;
    public static final int green=0x7f060000;
    public static final int holo_blue=0x7f060019;
    public static final int indicator_normal=0x7f060016;
    public static final int indicator_select=0x7f060015;
    public static final int navdrawer_background=0x7f06001a;
    public static final int navdrawer_icon_tint=0x7f06001d;
    public static final int navdrawer_icon_tint_selected=0x7f06001e;
    public static final int navdrawer_text_color=0x7f06001b;
    public static final int navdrawer_text_color_selected=0x7f06001c;
    public static final int pref_item_bg_color=0x7f060013;
    public static final int transparent=0x7f060017;
    public static final int white=0x7f060010;
    public R$color() {}
}
