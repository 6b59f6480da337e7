/*
 * Shares one static, mutable list of path strings across the process.
 */
package com.umeng.socialize.media;

import java.util.ArrayList;

public class PathRegistry {
	
	public static ArrayList<String> paths = new ArrayList<String>();

}
