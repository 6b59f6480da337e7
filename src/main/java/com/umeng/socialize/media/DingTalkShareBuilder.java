/*
 * Builds an f from the base share content and picks one payload in priority order: music, then
 * video, then a share image, then plain text. For music and video, the media URL goes into a j.
 * The title falls back to the share title. The thumbnail is either an image URL in e or bytes in
 * d. A share image with a target URL is sent the same way, using the target URL. Without a target
 * URL, the share image becomes an e_2.
 */
package com.umeng.socialize.media;

import android.text.TextUtils;

import com.android.dingtalk.share.ddsharemodule.message.e_2;
import com.android.dingtalk.share.ddsharemodule.message.f;
import com.android.dingtalk.share.ddsharemodule.message.h;
import com.android.dingtalk.share.ddsharemodule.message.j;
import com.umeng.socialize.Config;
import com.umeng.socialize.ShareContent;
import com.umeng.socialize.utils.BitmapUtils;
import com.umeng.socialize.utils.Log;

public class DingTalkShareBuilder extends BaseMediaContent {

	/**
	 * Limit of 24576 bytes. Longer thumbnail arrays are passed to BitmapUtils.compressBytes with
	 * this limit, and shorter ones are used unchanged.
	 */
	private final int maxThumbBytes = 24*1024;

    
    public DingTalkShareBuilder(ShareContent content) {
		super(content);
	}
	
	public f createMessage() {		
		if(!TextUtils.isEmpty(getShareTitle())){
			getShareTitle();
		}
		
        // 初始化消息对象
        f mMessage = new f();
		// The branches are tried in this order, so music wins over video, and both win over a
		// share image.
		if(this.getMusic() != null){//多媒体Webpage
			mMessage.g = createWebPageObject();
			if(TextUtils.isEmpty(getMusic().getTitle())){
				mMessage.b = getShareTitle();
			}else{
				mMessage.b = getMusic().getTitle();
			}
			// The description falls back from the media's own description to the share text, then
			// to a fixed literal, so c is never empty on this path.
			if(TextUtils.isEmpty(getMusic().getDescription())){
				if(!TextUtils.isEmpty(getShareText())){
					mMessage.c = getShareText();
				}else{
					mMessage.c = "这是描述";
				}
			}else{
				mMessage.c = getMusic().getDescription();
			}
			// An image URL, when present, is used instead of thumbnail bytes, so only one of e and
			// d is set.
			if(getMusic().getImage() != null){
				if(getMusic().getImage().hasMediaUrl()){
					mMessage.e = getMusic().getImage().getImageUrl();
					
				}else{
					byte[] thumbData = getMusic().getImage().getThumbData();
					// For example, 30000 bytes exceeds 24576 and is compressed, while 20000 bytes
					// or a null array is stored as is.
					if(thumbData != null && thumbData.length > maxThumbBytes){
						byte[] thumb = BitmapUtils.compressBytes(thumbData, maxThumbBytes);
						mMessage.d = thumb;
					}else{
						mMessage.d = thumbData;
					}
				}
			}
			
		}else if(this.getVideo() != null){
			mMessage.g = createAltWebPageObject();
			if(TextUtils.isEmpty(getVideo().getTitle())){
				mMessage.b = getShareTitle();
			}else{
				mMessage.b = getVideo().getTitle();
			}
			if(TextUtils.isEmpty(getVideo().getDescription())){
				if(!TextUtils.isEmpty(getShareText())){
					mMessage.c = getShareText();
				}else{
					mMessage.c = "这是描述";
				}
			}else{
				mMessage.c = getVideo().getDescription();
			}
			if(getVideo().getImage() != null){
				if(getVideo().getImage().hasMediaUrl()){
					mMessage.e = getVideo().getImage().getImageUrl();
					
				}else{
					byte[] thumbData = getVideo().getImage().getThumbData();
					if(thumbData != null && thumbData.length > maxThumbBytes){
						byte[] thumb = BitmapUtils.compressBytes(thumbData, maxThumbBytes);
						mMessage.d = thumb;
					}else{
						mMessage.d = thumbData;
					}
				}
			}
		}else if(this.getShareImage() != null){
			// Without a target URL, the image becomes an e_2 and only the share text is added, so
			// no title or thumbnail is set.
			if(TextUtils.isEmpty(this.getTargetUrl())){
				mMessage.g = createFileObject();
				mMessage.c = this.getShareText();
			}else{
				//不支持多媒体文本的分享， 所以直接以网页的形式分享
				mMessage.g = createUrlObject();
				if(this.getShareImage().hasMediaUrl()){
					mMessage.e = this.getShareImage().getImageUrl();
				}else{
					byte[] thumbData = this.getShareImage().getThumbData();
					if(thumbData != null && thumbData.length > maxThumbBytes){
						byte[] thumb = BitmapUtils.compressBytes(thumbData, maxThumbBytes);
						mMessage.d = thumb;
					}else{
						mMessage.d = thumbData;
					}
				}
				mMessage.b = getShareTitle();
				mMessage.c = getShareText();
			}
			
		}else{//文本形式的分享
			// Both branches build the same h from the share text. A target URL only adds an error
			// log.
			if(TextUtils.isEmpty(this.getTargetUrl())){
				mMessage.g = createTextMessage();
			}else{
				mMessage.g = createTextMessage();
				Log.error(Config.LOGTAG + "分享链接没有缩略图");
			}
		}
		return mMessage;
	}

	private h createTextMessage() {
		h text = new h();
		text.a = getShareText();
		return text;
	}
	
	private j createWebPageObject() {
		j mediaObject = new j();
		mediaObject.a = getMusic().getMediaUrl();
		return mediaObject;
	}
	
	private j createAltWebPageObject(){
		j mediaObject = new j();
		mediaObject.a = getVideo().getMediaUrl();
		return mediaObject;
	}
	
	private j createUrlObject() {
		j mediaObject = new j();
		mediaObject.a = this.getTargetUrl();
		return mediaObject;
	}
	
	/**
	 * Uses the image URL if there is one, otherwise the file's string form. A null file here makes
	 * toString throw NullPointerException.
	 */
	private e_2 createFileObject() {
		e_2 file = new e_2();
		if(getShareImage().hasMediaUrl()){
			file.b = getShareImage().getImageUrl();
		}else{
			file.c = getShareImage().getFile().toString();
		}
		return file;
	}
	
}
