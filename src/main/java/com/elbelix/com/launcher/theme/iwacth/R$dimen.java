/*
 * Int identifiers for dimension resources, all with package byte 0x7f and type byte 0x08. The 98
 * fields span entries 0x00 through 0x61. They are listed alphabetically and their indices jump
 * around, so neighbouring names need not have neighbouring values. An ID names a dimension whose
 * size is held in the resource table; Resources calls such as getDimension or
 * getDimensionPixelSize read it and convert it to pixels for the current display.
 */
package com.elbelix.com.launcher.theme.iwacth;

/**
 * The fields are compile-time constants, so classes that read them keep the inlined values;
 * renumbering here without recompiling those classes leaves them pointing at the old entries.
 */
public final class R$dimen {
    /**
     * activity_horizontal_margin is 0x7f080039: 0x7f is the package byte, 0x08 the dimension type
     * byte and 0x0039 (57) its entry index.
     */
    public static final int activity_horizontal_margin=0x7f080039;
    public static final int activity_vertical_margin=0x7f08003a;
    public static final int button_height=0x7f08003e;
    public static final int card_background_default_radius=0x7f080001;
    public static final int card_base_cardwithlist_dividerHeight=0x7f080032;
    public static final int card_base_cardwithlist_layout_leftmargin=0x7f08002e;
    public static final int card_base_cardwithlist_layout_rightmargin=0x7f08002f;
    public static final int card_base_cardwithlist_list_margin_left=0x7f080031;
    public static final int card_base_cardwithlist_list_margin_top=0x7f080030;
    public static final int card_base_empty_height=0x7f080000;
    public static final int card_content=0x7f080056;
    /**
     * The four card_content_outer_view margins take entries 0x15, 0x16, 0x17 and 0x18 in the order
     * top, left, bottom, right, while the listing orders them bottom, left, right, top.
     */
    public static final int card_content_outer_view_margin_bottom=0x7f080017;
    public static final int card_content_outer_view_margin_left=0x7f080016;
    public static final int card_content_outer_view_margin_right=0x7f080018;
    public static final int card_content_outer_view_margin_top=0x7f080015;
    public static final int card_expand_layout_padding=0x7f080022;
    public static final int card_expand_simple_title_paddingLeft=0x7f080023;
    public static final int card_expand_simple_title_paddingRight=0x7f080024;
    public static final int card_expand_simple_title_text_size=0x7f080025;
    /**
     * The header button padding IDs take entries 0x0a to 0x0d in the order left, right, bottom,
     * top, and the two margin IDs follow at 0x0e and 0x0f.
     */
    public static final int card_header_button_margin_right=0x7f08000e;
    public static final int card_header_button_overflow_margin_right=0x7f08000f;
    public static final int card_header_button_padding_bottom=0x7f08000c;
    public static final int card_header_button_padding_left=0x7f08000a;
    public static final int card_header_button_padding_right=0x7f08000b;
    public static final int card_header_button_padding_top=0x7f08000d;
    public static final int card_header_outer_view_margin_bottom=0x7f080008;
    public static final int card_header_outer_view_margin_left=0x7f080007;
    public static final int card_header_outer_view_margin_right=0x7f080009;
    public static final int card_header_outer_view_margin_top=0x7f080006;
    public static final int card_header_simple_title_margin_bottom=0x7f080014;
    public static final int card_header_simple_title_margin_left=0x7f080010;
    public static final int card_header_simple_title_margin_right=0x7f080013;
    public static final int card_header_simple_title_margin_top=0x7f080011;
    public static final int card_header_simple_title_text_size=0x7f080012;
    public static final int card_inner_padding_left=0x7f080050;
    public static final int card_inner_padding_right=0x7f080051;
    public static final int card_inner_padding_vertical=0x7f08004f;
    public static final int card_main_layout_view_margin_bottom=0x7f080004;
    public static final int card_main_layout_view_margin_left=0x7f080003;
    public static final int card_main_layout_view_margin_right=0x7f080005;
    public static final int card_main_layout_view_margin_top=0x7f080002;
    public static final int card_main_simple_title_margin_left=0x7f080019;
    public static final int card_main_simple_title_margin_top=0x7f08001a;
    public static final int card_outer_padding_bottom=0x7f08004d;
    public static final int card_outer_padding_firstlast=0x7f08004b;
    public static final int card_outer_padding_horizontal=0x7f08004e;
    public static final int card_outer_padding_top=0x7f08004c;
    public static final int card_section_container_padding_left=0x7f080034;
    public static final int card_section_container_padding_right=0x7f080035;
    public static final int card_section_title=0x7f080033;
    public static final int card_section_title_margin_top=0x7f080036;
    /**
     * card_shadow here, 0x7f080057, is a dimension ID and differs from R$drawable.card_shadow,
     * 0x7f020023; only the type byte tells which kind of resource each names.
     */
    public static final int card_shadow=0x7f080057;
    public static final int card_shadow_height=0x7f08001b;
    public static final int card_shadow_view_margin_bottom=0x7f08001e;
    public static final int card_shadow_view_margin_left=0x7f08001d;
    public static final int card_shadow_view_margin_right=0x7f08001f;
    public static final int card_shadow_view_margin_top=0x7f08001c;
    public static final int card_thumbnail=0x7f080052;
    public static final int card_thumbnail_height=0x7f080021;
    public static final int card_thumbnail_margin=0x7f080053;
    public static final int card_thumbnail_width=0x7f080020;
    public static final int card_title=0x7f080055;
    public static final int card_title_margin_left=0x7f080054;
    public static final int date_textsize=0x7f08003d;
    public static final int date_top=0x7f08003c;
    public static final int default_circle_indicator_radius=0x7f080037;
    public static final int default_circle_indicator_stroke_width=0x7f080038;
    /**
     * drawer_width is entry 0x48 (72); entries 0x48 to 0x4a hold drawer_width, text_size_medium
     * and text_size_big.
     */
    public static final int drawer_width=0x7f080048;
    public static final int eyes_bottom=0x7f08005c;
    public static final int eyes_left_left=0x7f08005d;
    public static final int eyes_right_left=0x7f08005e;
    /**
     * featurelargeImageHeight, featureMediumImageHeight and featureSmallImageHeight hold entries
     * 0x5f, 0x60 and 0x61, the three highest in the class.
     */
    public static final int featureMediumImageHeight=0x7f080060;
    public static final int featureSmallImageHeight=0x7f080061;
    public static final int featured_layout_height=0x7f080058;
    public static final int featurelargeImageHeight=0x7f08005f;
    public static final int grid_card_padding_bottom=0x7f08002c;
    public static final int grid_card_padding_left=0x7f08002a;
    public static final int grid_card_padding_right=0x7f08002b;
    public static final int grid_card_padding_top=0x7f08002d;
    public static final int gridview_item_height=0x7f080045;
    public static final int gridview_item_image_height=0x7f080047;
    public static final int gridview_item_image_width=0x7f080046;
    public static final int gridview_item_width=0x7f080044;
    public static final int head_top=0x7f08003b;
    public static final int headback_top=0x7f08005b;
    public static final int header_footer_left_right_padding=0x7f080042;
    public static final int header_footer_top_bottom_padding=0x7f080043;
    public static final int indicator_corner_radius=0x7f080040;
    public static final int indicator_internal_padding=0x7f080041;
    public static final int indicator_right_padding=0x7f08003f;
    public static final int list_card_padding_bottom=0x7f080028;
    public static final int list_card_padding_left=0x7f080026;
    public static final int list_card_padding_right=0x7f080027;
    public static final int list_card_padding_top=0x7f080029;
    public static final int text_size_big=0x7f08004a;
    /**
     * text_size_large sits at entry 0x5a, sixteen entries past text_size_big at 0x4a (0x5a - 0x4a
     * = 0x10), so the text sizes do not form one contiguous block.
     */
    public static final int text_size_large=0x7f08005a;
    public static final int text_size_medium=0x7f080049;
    public static final int widget_radius=0x7f080059;
    /**
     * The constructor takes no arguments and sets no state; all members are static and are read
     * through the class name.
     */
    public R$dimen() {}
}
