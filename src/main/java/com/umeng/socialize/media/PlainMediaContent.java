/*
 * Wraps a ShareContent as base media content with nothing added.
 */
package com.umeng.socialize.media;

import com.umeng.socialize.ShareContent;

public class PlainMediaContent extends BaseMediaContent {

	public PlainMediaContent(ShareContent content) {
		super(content);
	}
}
