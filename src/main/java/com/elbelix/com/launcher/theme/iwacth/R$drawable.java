/*
 * Int identifiers for the app's drawable resources, all with package byte 0x7f and type byte 0x02.
 * The 165 fields run in alphabetical order from entry 0x00 to 0xa4. Here the listing order and the
 * index agree, each field being one more than the one before. An ID names an image or drawable in
 * the resource table; Android calls such as Resources.getDrawable and ImageView.setImageResource
 * accept such an ID.
 */
package com.elbelix.com.launcher.theme.iwacth;

/**
 * Because every member is a constant int, switch statements on these IDs compile, and the values
 * are inlined into callers, so a changed value only reaches a caller after that caller is
 * recompiled.
 */
public final class R$drawable {
    /**
     * ab_solid_custom_blue_inverse_holo is 0x7f020000, entry zero; each R$ class here starts its
     * entries at 0x0000.
     */
    public static final int ab_solid_custom_blue_inverse_holo=0x7f020000;
    public static final int ab_stacked_solid=0x7f020001;
    public static final int ab_stacked_solid_inverse_holo=0x7f020002;
    public static final int action_bar_item_background=0x7f020003;
    public static final int action_bar_item_pressed=0x7f020004;
    public static final int activated_background_card=0x7f020005;
    public static final int activated_background_kitkat_card=0x7f020006;
    public static final int activated_foreground_card=0x7f020007;
    public static final int activated_foreground_kitkat_card=0x7f020008;
    public static final int appitem_selector=0x7f020009;
    public static final int arrow=0x7f02000a;
    public static final int background_button=0x7f02000b;
    public static final int background_button_float=0x7f02000c;
    public static final int background_button_rectangle=0x7f02000d;
    public static final int background_checkbox=0x7f02000e;
    public static final int background_checkbox_check=0x7f02000f;
    public static final int background_checkbox_uncheck=0x7f020010;
    public static final int background_progress=0x7f020011;
    public static final int background_switch_ball_uncheck=0x7f020012;
    public static final int background_transparent=0x7f020013;
    public static final int browser=0x7f020014;
    public static final int btn_normal=0x7f020015;
    public static final int btn_pressed=0x7f020016;
    public static final int calculator=0x7f020017;
    public static final int calendar=0x7f020018;
    public static final int camera=0x7f020019;
    /**
     * card_background is 0x7f02001a here and 0x7f060001 in R$color; code that wants the color must
     * use the R$color field, since this drawable ID names a different resource.
     */
    public static final int card_background=0x7f02001a;
    public static final int card_foreground_kitkat_selector=0x7f02001b;
    public static final int card_foreground_selector=0x7f02001c;
    public static final int card_kitkat_selector=0x7f02001d;
    public static final int card_menu_button_expand=0x7f02001e;
    public static final int card_menu_button_overflow=0x7f02001f;
    public static final int card_menu_button_rounded_overflow=0x7f020020;
    public static final int card_multichoice_selector=0x7f020021;
    public static final int card_selector=0x7f020022;
    public static final int card_shadow=0x7f020023;
    public static final int card_undo=0x7f020024;
    public static final int clock=0x7f020025;
    public static final int contacts=0x7f020026;
    /**
     * default_ptr_flip and default_ptr_rotate are entries 0x27 and 0x28; default_wallpaper and
     * default_wallpaper_thumbnail follow at 0x29 and 0x2a.
     */
    public static final int default_ptr_flip=0x7f020027;
    public static final int default_ptr_rotate=0x7f020028;
    public static final int default_wallpaper=0x7f020029;
    public static final int default_wallpaper_thumbnail=0x7f02002a;
    public static final int dialog_background=0x7f02002b;
    public static final int drawer_shadow=0x7f02002c;
    public static final int email=0x7f02002d;
    public static final int float_button1_shadowp=0x7f02002e;
    public static final int float_button_shadow1=0x7f02002f;
    public static final int gallery=0x7f020030;
    public static final int grid_focused=0x7f020031;
    public static final int grid_pressed=0x7f020032;
    public static final int grid_selected=0x7f020033;
    public static final int ic_download=0x7f020034;
    public static final int ic_drawer_app=0x7f020035;
    public static final int ic_drawer_emoji=0x7f020036;
    public static final int ic_drawer_font=0x7f020037;
    public static final int ic_drawer_game=0x7f020038;
    public static final int ic_drawer_keyboard=0x7f020039;
    public static final int ic_drawer_locker=0x7f02003a;
    public static final int ic_drawer_main=0x7f02003b;
    public static final int ic_drawer_menu=0x7f02003c;
    public static final int ic_drawer_theme=0x7f02003d;
    public static final int ic_drawer_wallpaper=0x7f02003e;
    /**
     * ic_launcher, 0x7f02003f, is entry 63; the separate field icon is entry 0x49 (73), so the two
     * are different resource entries.
     */
    public static final int ic_launcher=0x7f02003f;
    public static final int ic_menu_expand_card_dark_normal=0x7f020040;
    public static final int ic_menu_expand_card_dark_pressed=0x7f020041;
    public static final int ic_menu_overflow_card_dark_normal=0x7f020042;
    public static final int ic_menu_overflow_card_dark_pressed=0x7f020043;
    public static final int ic_menu_overflow_card_rounded_dark_normal=0x7f020044;
    public static final int ic_menu_overflow_card_rounded_dark_pressed=0x7f020045;
    public static final int ic_menu_share=0x7f020046;
    public static final int ic_reloj_max=0x7f020047;
    public static final int ic_undobar_undo=0x7f020048;
    public static final int icon=0x7f020049;
    /**
     * iconback, iconback2, iconback3 and iconmask take consecutive entries 0x4a through 0x4d.
     */
    public static final int iconback=0x7f02004a;
    public static final int iconback2=0x7f02004b;
    public static final int iconback3=0x7f02004c;
    public static final int iconmask=0x7f02004d;
    public static final int indicator_bg_bottom=0x7f02004e;
    public static final int indicator_bg_top=0x7f02004f;
    public static final int item_bg=0x7f020050;
    public static final int loading_circle=0x7f020051;
    public static final int loading_dot=0x7f020052;
    public static final int market_card_bg=0x7f020053;
    public static final int menu_dropdown_panel=0x7f020054;
    public static final int messaging=0x7f020055;
    public static final int newsandweather=0x7f020056;
    public static final int no_connection=0x7f020057;
    public static final int phone=0x7f020058;
    public static final int playmusic=0x7f020059;
    public static final int pressed_background_card=0x7f02005a;
    public static final int pressed_background_kitkat_card=0x7f02005b;
    /**
     * The rating star drawables occupy entries 0x5c to 0x67, and ratingbar,
     * ratingbar_home_small_gray and ratingbar_small follow the single star images at 0x65 to 0x67.
     */
    public static final int rate_diy_stars=0x7f02005c;
    public static final int rate_star_big_off=0x7f02005d;
    public static final int rate_star_big_on=0x7f02005e;
    public static final int rate_star_home_small_gray_half=0x7f02005f;
    public static final int rate_star_home_small_gray_off=0x7f020060;
    public static final int rate_star_home_small_gray_on=0x7f020061;
    public static final int rate_star_small_half=0x7f020062;
    public static final int rate_star_small_off=0x7f020063;
    public static final int rate_star_small_on=0x7f020064;
    public static final int ratingbar=0x7f020065;
    public static final int ratingbar_home_small_gray=0x7f020066;
    public static final int ratingbar_small=0x7f020067;
    public static final int recommend_flag=0x7f020068;
    public static final int search_box_line=0x7f020069;
    public static final int search_box_logo=0x7f02006a;
    public static final int search_box_voice=0x7f02006b;
    public static final int selector_btn_bg=0x7f02006c;
    public static final int settings=0x7f02006d;
    public static final int shadow_down=0x7f02006e;
    public static final int shadow_right=0x7f02006f;
    public static final int share_facebook=0x7f020070;
    public static final int share_weixin=0x7f020071;
    public static final int shortcut_logo=0x7f020072;
    public static final int shuffle=0x7f020073;
    /**
     * The seven solo_banner IDs are consecutive, 0x74 through 0x7a; a loop that steps from
     * solo_banner_battery by one relies on that numbering, which nothing in this class enforces.
     */
    public static final int solo_banner_battery=0x7f020074;
    public static final int solo_banner_calculator=0x7f020075;
    public static final int solo_banner_colorful_circle=0x7f020076;
    public static final int solo_banner_colorful_flat=0x7f020077;
    public static final int solo_banner_launcher=0x7f020078;
    public static final int solo_banner_locker=0x7f020079;
    public static final int solo_banner_weather=0x7f02007a;
    public static final int solo_preview=0x7f02007b;
    public static final int spinner=0x7f02007c;
    public static final int sprite_check=0x7f02007d;
    public static final int success_bg=0x7f02007e;
    public static final int theme_feature=0x7f02007f;
    /**
     * theme_preview1 to theme_preview4 are 0x7f020080 to 0x7f020083, so the digit in each name is
     * one more than the entry's offset from 0x80; for example, theme_preview3 is 0x80 + 2 = 0x82.
     */
    public static final int theme_preview1=0x7f020080;
    public static final int theme_preview2=0x7f020081;
    public static final int theme_preview3=0x7f020082;
    public static final int theme_preview4=0x7f020083;
    public static final int thumb_default=0x7f020084;
    public static final int undobar=0x7f020085;
    public static final int undobar_button_focused=0x7f020086;
    public static final int undobar_button_pressed=0x7f020087;
    public static final int undobar_divider=0x7f020088;
    public static final int videomaker=0x7f020089;
    public static final int wallpaper_gallery_item=0x7f02008a;
    /**
     * weather_clock_colon is 0x8b, directly below the digit block, so an offset of -1 from the
     * digit base would land on it; digit arithmetic has to keep the digit within 0 to 9.
     */
    public static final int weather_clock_colon=0x7f02008b;
    /**
     * weather_clock_number_0 to weather_clock_number_9 sit at 0x8c to 0x95, so digit d maps to
     * 0x7f02008c + d; for d = 7 that gives 0x7f020093, which matches weather_clock_number_7. Code
     * that indexes by digit this way depends on these ten fields staying consecutive and in order.
     */
    public static final int weather_clock_number_0=0x7f02008c;
    public static final int weather_clock_number_1=0x7f02008d;
    public static final int weather_clock_number_2=0x7f02008e;
    public static final int weather_clock_number_3=0x7f02008f;
    public static final int weather_clock_number_4=0x7f020090;
    public static final int weather_clock_number_5=0x7f020091;
    public static final int weather_clock_number_6=0x7f020092;
    public static final int weather_clock_number_7=0x7f020093;
    public static final int weather_clock_number_8=0x7f020094;
    public static final int weather_clock_number_9=0x7f020095;
    public static final int weather_download=0x7f020096;
    /**
     * The weather_icon entries run from clear at 0x97 to tornado at 0xa3; the rain and snow
     * variants numbered 1 to 3 sit at 0x9b-0x9d and 0x9f-0xa1, with rain_snow at 0x9e between
     * them.
     */
    public static final int weather_icon_clear=0x7f020097;
    public static final int weather_icon_cloudy=0x7f020098;
    public static final int weather_icon_hail=0x7f020099;
    public static final int weather_icon_mist=0x7f02009a;
    public static final int weather_icon_rain_1=0x7f02009b;
    public static final int weather_icon_rain_2=0x7f02009c;
    public static final int weather_icon_rain_3=0x7f02009d;
    public static final int weather_icon_rain_snow=0x7f02009e;
    public static final int weather_icon_snow_1=0x7f02009f;
    public static final int weather_icon_snow_2=0x7f0200a0;
    public static final int weather_icon_snow_3=0x7f0200a1;
    public static final int weather_icon_thunderstorm=0x7f0200a2;
    public static final int weather_icon_tornado=0x7f0200a3;
    /**
     * weather_not_avaiilable is the last entry, 0x7f0200a4 (index 164); since entries start at
     * zero, the class holds 165 drawable IDs.
     */
    public static final int weather_not_avaiilable=0x7f0200a4;
    /**
     * The no-argument constructor does nothing, and no instance is needed because every field is
     * static.
     */
    public R$drawable() {}
}
