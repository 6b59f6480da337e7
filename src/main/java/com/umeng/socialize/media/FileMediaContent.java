/*
 * Adds to the base media content the file taken from the ShareContent at construction, and a
 * separately settable title that stays empty until setTitle is called.
 */
package com.umeng.socialize.media;

import com.umeng.socialize.ShareContent;

import java.io.File;

public class FileMediaContent extends BaseMediaContent {

	/**
	 * subtitle
	 */
	private String subtitle = "";
	
	/**
	 * title
	 */
	private String title = "";
	
	private File file;
	
	public FileMediaContent(ShareContent content) {
		super(content);
		this.file = content.file;
	}

	public String getTitle() {
		return this.title;
	}
	
	public void setTitle(String title) {
	    this.title = title;
	}

	public File getFile() {
		return file;
	}
}
