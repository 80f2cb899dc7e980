/*
 * Int identifiers for two array resources, both with type byte 0x0c.
 */
package com.elbelix.com.launcher.theme.iwacth;

public final class R$array {
    public static final int jazzy_effects=0x7f0c0001;
    public static final int wallpaperlist=0x7f0c0000;
    public R$array() {}
}
