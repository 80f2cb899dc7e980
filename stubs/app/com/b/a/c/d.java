// Stand-in for the image loader's disk-cache file-name generator (obfuscated name): Universal Image Loader's Md5FileNameGenerator.
package com.b.a.c;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;

/**
 * Names cached files by the MD5 of their URL.
 */
public class d extends Md5FileNameGenerator {
}
