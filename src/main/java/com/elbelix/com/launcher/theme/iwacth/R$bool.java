/*
 * Int identifiers for three boolean resources, with type byte 0x0d and entries 0 to 2.
 */
package com.elbelix.com.launcher.theme.iwacth;

public final class R$bool {
    public static final int default_circle_indicator_centered=0x7f0d0000;
    public static final int default_circle_indicator_snap=0x7f0d0001;
    public static final int launchertheme_shortcut_created=0x7f0d0002;
    public R$bool() {}
}
