/*
 * Turns a ShareContent's title, text, target URL and media into an a_2 returned by the static f.a
 * overloads, and picks one builder by the media's runtime type. Every builder maps isCircle to the
 * scene string "DYNAMIC2" when true and "SMS" otherwise. The audio and video builders share a
 * thumbnail rule: the image URL first, then the image file's absolute path, else an empty string.
 * sourceUrl is set only through its setter and is passed through unchanged.
 */
package com.umeng.socialize.media;

import android.graphics.Bitmap;

import com.selrovel.sdk.message.a_2;
import com.selrovel.sdk.openapi.f;
import com.umeng.socialize.ShareContent;
import com.umeng.socialize.utils.BitmapUtils;
import com.umeng.socialize.utils.Log;

import java.io.File;

/**
 * 将分享内容格式化为需要的格式
 * 
 */
public class SelrovelShareBuilder {
	
	/**
	 * 来往标识
	 */
	private static final String PLATFORM_NAME = "selrovel";
	
	/**
	 * 缩略图大小限制 150
	 */
	private static final int THUMB_SIZE = 150;

	/**
	 * title
	 */
	private String title = null;

	/**
	 * text
	 */
	private String text = null;

	/**
	 * 目标地址
	 */
	private String targetUrl = null;

	/**
	 * 多媒体内容
	 */
	private UMediaObject media;
	
	/**
	 * 多媒体内容来源地址
	 */
	private String sourceUrl = null;

	/**
	 * Leaves every field null. Since there is no media setter, buildMessage then takes the text
	 * path with whatever text has been set.
	 */
	public SelrovelShareBuilder(){}
	/**
	 * @param content
	 *            分享内容
	 */
	public SelrovelShareBuilder(ShareContent content) {
		// Copies the four ShareContent fields. sourceUrl stays null until setSourceUrl is called.
		title = content.mTitle;
		text = content.mText;
		targetUrl = content.mTargetUrl;
		media = content.mMedia;
	}

	/**
	 * 创建一个来往消息对象
	 * 
	 * @return 来往消息
	 */
	public a_2 buildMessage(boolean isCircle) {

		a_2 result = null;

		// Null media gives a text message. A non-null media of any other type leaves result null.
		if (media instanceof MusicMedia) {
			// 创建一个音频的消息
			result = buildMusicMessage(isCircle);
		} else if(media instanceof VideoMedia){
			//创建一个视频的消息
			result = buildVideoMessage(isCircle);
		} else if (media instanceof ImageMedia) {
			// 创建一个图片的消息
			result = buildImageMessage(isCircle);
		} else if (media == null) {
			// 创建一个文本的消息
			result = buildTextMessage(isCircle);
		}

		return result;
	}

	
	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getText() {
		return text;
	}

	public String getTargetUrl() {
		return targetUrl;
	}

	public void setTargetUrl(String targetUrl) {
		this.targetUrl = targetUrl;
	}
	
	
	
	public String getSourceUrl() {
		return sourceUrl;
	}

	public void setSourceUrl(String sourceUrl) {
		this.sourceUrl = sourceUrl;
	}



	/**
	 * 创建来往视频消息
	 * 
	 * @return 来往消息
	 */
	private a_2 buildVideoMessage(boolean isCircle) {

		VideoMedia videoContent = (VideoMedia) this.media;

		// When there is no thumbnail image, or the image has neither a URL nor a file, the empty
		// string is what gets passed on.
		String thumbData = "";
		
		if(videoContent.getImage() != null){
			ImageMedia image = videoContent.getImage();
			if(image.hasMediaUrl()){
				thumbData = image.getImageUrl();
			}else{
				File imgFile = image.getFile();
				if(imgFile != null){
					thumbData = imgFile.getAbsolutePath();
				}
			}
		}
		
		// The share text fills every description argument below. The video's own description is
		// not read.
		String description = text ;
		
		// The thumbnail and the media URL are each passed twice, followed by sourceUrl, 3.4, the
		// fixed "selrovel" string and the scene.
		return f.a(videoContent.getTitle(), description, description, 4,
				thumbData, description, thumbData,
				description, videoContent.getMediaUrl(), videoContent.getMediaUrl(), sourceUrl, 3.4, "selrovel", isCircle ? "DYNAMIC2" : "SMS");
	}

	/**
	 * 创建来往音频消息
	 * 
	 * @return 来往消息
	 */
	private a_2 buildMusicMessage(boolean isCircle) {

		MusicMedia musicMedia = (MusicMedia) this.media;

		String thumbData = "";
		
		if(musicMedia.getImage() != null){
			ImageMedia image = musicMedia.getImage();
			if(image.hasMediaUrl()){
				thumbData = image.getImageUrl();
			}else{
				File imgFile = image.getFile();
				if(imgFile != null){
					thumbData = imgFile.getAbsolutePath();
				}
			}
		}

		String description = text;

		// Uses the same argument layout as the video builder, except for the fourth argument and
		// the media read.
		return f.a(musicMedia.getTitle(), description, description, 3,
				thumbData, description, thumbData,
				description, musicMedia.getMediaUrl(), musicMedia.getMediaUrl(), sourceUrl, 3.4, "selrovel", isCircle ? "DYNAMIC2" : "SMS");
	}

	/**
	 * 创建来往文本消息
	 * @param isCircle 是否是朋友圈
	 */
	protected a_2 buildTextMessage(boolean isCircle) {
		// Only the share text and the scene reach f.a, so title, target URL and sourceUrl are
		// ignored for text.
		String scene = isCircle ? "DYNAMIC2" : "SMS";
		return f.a(getText(), scene);
	}

	/**
	 * 创建来往图片消息
	 * @param isCircle 是否是 朋友圈
	 */
	protected a_2 buildImageMessage(boolean isCircle) {
		a_2 message = null;

		ImageMedia imageContent = (ImageMedia) this.media;

		String description = this.text;
		String scene = isCircle ? "DYNAMIC2" : "SMS";

		// A media URL is passed as both image arguments, with null where the file branch passes
		// its decoded bitmap.
		if (imageContent.hasMediaUrl()) {

			message = f.a(this.title, description, description,
					this.targetUrl,
					null, imageContent.getMediaUrl(), imageContent.getMediaUrl(),
					sourceUrl, scene);

		} else {

			File imgFile = imageContent.getFile();
			// With neither a URL nor a file, message stays null and buildMessage returns null.
			if (imgFile != null) {

				String mediaDataUrl = imgFile.getAbsolutePath();

				// Decodes the file through BitmapUtils with a 150 by 150 target. The log below
				// prints true when the result is null.
				Bitmap thumbBitmap = BitmapUtils.decodeBitmap(mediaDataUrl, THUMB_SIZE,
						THUMB_SIZE);

				message = f.a(this.title, description, description,
						this.targetUrl, thumbBitmap, mediaDataUrl,
						mediaDataUrl, sourceUrl, scene);
				
				Log.debug("", "### 来往图片 = " + mediaDataUrl + ",  thumbbitmap = " + (thumbBitmap == null));
			}
		}
		return message;
	}

}
