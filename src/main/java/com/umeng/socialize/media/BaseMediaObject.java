/*
 * Holds the common fields of a media object: a media URL, a title, a description, a thumbnail
 * ImageMedia and a free-form extra string, each with a plain getter or setter. It answers the
 * UMediaObject URL methods and counts a null or empty URL as no URL. Subclasses supply any
 * remaining interface methods.
 */
package com.umeng.socialize.media;

import android.os.Parcel;
import android.text.TextUtils;

/**
 * 媒体内容的抽象类
 */
public abstract class BaseMediaObject implements UMediaObject {

	public String extra = null;
	/**
	 * title
	 */
	protected String title = "";
	
	/**
	 * description
	 */
	protected String description = "";
	
	/**
	 * 媒体资源的url地址
	 */
	protected String mediaUrl = "";
	
	/**
	 * 媒体的缩略图
	 */
	protected ImageMedia image;
	
	public BaseMediaObject(){};
	
	/**
	 * 根据媒体资源的url地址构造媒体对象
	 * @param mediaUrl 媒体资源的URL地址
	 */
	public BaseMediaObject(String mediaUrl){
		this.mediaUrl = mediaUrl;
	}
	
	public String getDescription() {
		return description;
	}
	
	/**
	 * Reads the URL and then the title, so the writing side must write them in that order. A null
	 * parcel keeps the empty-string defaults.
	 */
	protected BaseMediaObject(Parcel parcel){
		if(parcel == null){
			return;
		}else{
			this.mediaUrl = parcel.readString();
			this.title = parcel.readString();
		}
	}

	/**
	 * 设置多媒体对象的介绍
	 *
	 * @param description
	 */
	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * 获取媒体资源的URL地址
	 * @return
	 */
	@Override
	public String getMediaUrl() {
		return mediaUrl;
	}

	/**
	 * 获取媒体的缩略图
	 * @return 媒体的缩略图
	 */
	public ImageMedia getImage() {
		return image;
	}
	
	/**
	 * 设置媒体的缩略图
	 * @param image 媒体的缩略图
	 */
	public void setImage(ImageMedia image) {
		this.image = image;
	}
	
	/**
	 * 是否有媒体资源的url 
	 * @return
	 */
	@Override
	public boolean hasMediaUrl(){
		return  !TextUtils.isEmpty(mediaUrl);
	}

	/**
	 * 获取多媒体的标题
	 * @return
	 */
	public String getTitle() {
		return title;
	}

	/**
	 * 设置多媒体的标题
	 *
	 * @param title
	 */
	public void setTitle(String title) {
		this.title = title;
	}
	
	@Override
	public String toString() {
		return "BaseMediaObject [media_url=" + mediaUrl
				+ ", qzone_title=" + title + ", qzone_thumb=" + "]";
	}
	
}
