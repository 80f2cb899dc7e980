/*
 * Declares int identifiers for the app's custom attributes, all with package byte 0x7f and type
 * byte 0x01. The 57 fields use entry indices 0x00 through 0x38 with no gaps or repeats. The fields
 * are listed alphabetically, which says nothing about their indices: actionDistance is 0x7f010038,
 * the last entry, while showNumberIndicator is 0x7f010000, the first.
 */
package com.elbelix.com.launcher.theme.iwacth;

/**
 * Every field is a static final int set from a literal, so Java inlines each value into the
 * classes that read it; a class compiled against one set of values keeps them until it is
 * recompiled.
 */
public final class R$attr {
    /**
     * The six page indicator style IDs take entries 0x10 to 0x15, but not in name order:
     * TitlePageIndicatorStyle is 0x13 and TabPageIndicatorStyle is 0x14.
     */
    public static final int CirclePageIndicatorStyle=0x7f010010;
    public static final int IconPageIndicatorStyle=0x7f010011;
    public static final int LinePageIndicatorStyle=0x7f010012;
    public static final int TabPageIndicatorStyle=0x7f010014;
    public static final int TitlePageIndicatorStyle=0x7f010013;
    public static final int UnderlinePageIndicatorStyle=0x7f010015;
    public static final int actionDistance=0x7f010038;
    public static final int animate=0x7f010007;
    public static final int card_header_layout_resourceID=0x7f01000a;
    public static final int card_layout_resourceID=0x7f010008;
    public static final int card_list_item_dividerHeight=0x7f01000d;
    public static final int card_shadow_layout_resourceID=0x7f010009;
    public static final int card_thumbnail_layout_resourceID=0x7f01000b;
    public static final int check=0x7f010005;
    public static final int fadeEnabled=0x7f010030;
    public static final int fillColor=0x7f010016;
    /**
     * icon here is 0x7f010006, an attribute ID, while R$drawable.icon is 0x7f020049; same-named
     * members of different classes are distinct IDs, told apart by the type byte.
     */
    public static final int icon=0x7f010006;
    public static final int list_card_layout_resourceID=0x7f01000c;
    public static final int max=0x7f010001;
    public static final int maxRotation=0x7f010036;
    public static final int min=0x7f010002;
    public static final int outlineColor=0x7f010032;
    public static final int outlineEnabled=0x7f010031;
    public static final int pageColor=0x7f010017;
    public static final int progress=0x7f010004;
    public static final int ptrAdapterViewBackground=0x7f01002c;
    public static final int ptrAnimationStyle=0x7f010028;
    public static final int ptrDrawable=0x7f010022;
    public static final int ptrDrawableBottom=0x7f01002e;
    public static final int ptrDrawableEnd=0x7f010024;
    public static final int ptrDrawableStart=0x7f010023;
    public static final int ptrDrawableTop=0x7f01002d;
    public static final int ptrHeaderBackground=0x7f01001d;
    public static final int ptrHeaderSubTextColor=0x7f01001f;
    public static final int ptrHeaderTextAppearance=0x7f010026;
    public static final int ptrHeaderTextColor=0x7f01001e;
    public static final int ptrListViewExtrasEnabled=0x7f01002a;
    public static final int ptrMode=0x7f010020;
    public static final int ptrOverScroll=0x7f010025;
    public static final int ptrRefreshableViewBackground=0x7f01001c;
    public static final int ptrRotateDrawableWhilePulling=0x7f01002b;
    public static final int ptrScrollingWhileRefreshingEnabled=0x7f010029;
    public static final int ptrShowIndicator=0x7f010021;
    public static final int ptrSubHeaderTextAppearance=0x7f010027;
    public static final int radius=0x7f010018;
    public static final int scaleDownGravity=0x7f010037;
    public static final int selectedFooterLineColor=0x7f01000f;
    public static final int selectedFooterLineHeight=0x7f01000e;
    public static final int showNumberIndicator=0x7f010000;
    public static final int snap=0x7f010019;
    public static final int strokeColor=0x7f01001a;
    public static final int strokeWidth=0x7f01001b;
    public static final int style=0x7f01002f;
    public static final int unselectedAlpha=0x7f010033;
    public static final int unselectedSaturation=0x7f010034;
    public static final int unselectedScale=0x7f010035;
    public static final int value=0x7f010003;
    public R$attr() {}
}
