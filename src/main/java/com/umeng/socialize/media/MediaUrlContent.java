/*
 * Builds base media content from a ShareContent and registers its media through setMusic or
 * setVideo when it is a MusicMedia or a VideoMedia. The url field is set only through setUrl.
 */
package com.umeng.socialize.media;

import com.umeng.socialize.ShareContent;

public class MediaUrlContent extends BaseMediaContent {
	
	public String url;

	public MediaUrlContent(ShareContent content) {
		super(content);
		if(content.mMedia != null && content.mMedia instanceof MusicMedia){
			setMusic((MusicMedia)content.mMedia);
		}
		if(content.mMedia != null && content.mMedia instanceof VideoMedia){
			setVideo((VideoMedia)content.mMedia);
		}
	}
	
	public String getUrl() {
		return this.url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
