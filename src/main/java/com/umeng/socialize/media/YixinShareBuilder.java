/*
 * Converts a ShareContent into YX message objects. The constructor classifies the media once into
 * mediaType. buildPlatformMessage dispatches on that type to the text, image, music, video or
 * web-page builder. createMessage handles only image media, through the web-page builder. Image
 * thumbnails are loaded, scaled and encoded to bytes. Music and video thumbnail bytes are
 * compressed past a size limit. trimMessageFields caps a built message's title and description by
 * byte length.
 */
package com.umeng.socialize.media;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.umeng.socialize.ShareContent;
import com.umeng.socialize.net.utils.UrlUtils;
import com.umeng.socialize.utils.BitmapUtils;
import com.umeng.socialize.utils.Log;

import im.yixin.sdk.api.YXImageMessageData;
import im.yixin.sdk.api.YXMessage;
import im.yixin.sdk.api.YXMusicMessageData;
import im.yixin.sdk.api.YXTextMessageData;
import im.yixin.sdk.api.YXVideoMessageData;
import im.yixin.sdk.api.YXWebPageMessageData;

import java.io.File;

/**易信的内容转换类
 *
 */
public class YixinShareBuilder extends BaseMediaContent {

	/**
	 * Simple name of the runtime class, so a subclass logs under its own name.
	 */
	protected String tag = this.getClass().getSimpleName();

	/**
	 * Set in the constructor and read by buildPlatformMessage. It is null when there is no media
	 * and no share text.
	 */
	public UMediaObject.MediaType2 mediaType = null;
	
	/**
	 * Decode target for thumbnails, exact size for byte-array images, and the side length below
	 * which scaleBitmap enlarges.
	 */
	private static final int THUMB_SIZE = 200;
	
	/**
	 * Limit of 65536 bytes. Larger video thumbnails are compressed toward 57344 bytes, which is 64
	 * KB minus 8 KB.
	 */
	private static final int THUMB_LIMIT_BYTES = 64 * 1024;
	
	/**
	 * Title byte cap for trimMessageFields. The description cap below is 1024.
	 */
	private static final int TITLE_MAX_BYTES = 512;
	
	private static final int DESCRIPTION_MAX_BYTES = 1024;
	
	
	/**
	 * 内容对象
	 */
	private UMediaObject media;
	private ShareContent content;

	/**
	 * 易信内容的生成转换类
	 * @param content
	 */
	public YixinShareBuilder(ShareContent content) {
		super(content);
		this.content = content;
		media = content.mMedia;
		// super(content) and the field initializers have already run, so the classification sees
		// the base share text.
		mediaType = resolveMediaType(media);
	}
	
	/**
	 * 创建一个易信消息对象
	 * 
	 * @return 易信消息
	 */
	public YXMessage createMessage() {

		YXMessage result = null;

		// Only image media produce a message here, always through the web-page builder. Other or
		// null media return null.
		if (media instanceof ImageMedia) {

			if (this.content != null) {
				// 有媒体的情况
				result = createDefaultMessage();
			}

		}
		return result;
	}

	private YXMessage createImageMessage() {
		ImageMedia imageContent = ((ImageMedia) content.mMedia);

		YXImageMessageData imgObj = new YXImageMessageData();

		Bitmap sized = null;
		if(imageContent.hasMediaUrl()) {
			String mediaUrlString = imageContent.getMediaUrl();
			if (UrlUtils.isValidUrl(mediaUrlString)) {
				imgObj.imageUrl = mediaUrlString;
			} else {
				imgObj.imagePath = mediaUrlString;
			}

			//处理缩略图
			Bitmap thumbBitmap = imageContent.getImage() != null ? imageContent.getImage().getBitmap() : BitmapUtils.loadBitmap(mediaUrlString, THUMB_SIZE, THUMB_SIZE);
			sized = BitmapUtils.resizeBitmap(thumbBitmap, 220.0F);
		} else{
			File imgFile = imageContent.getFile();
			if(imgFile != null) {
				imgObj.imagePath = imgFile.getAbsolutePath();
				//用本地图片缩略图
				Bitmap thumb_bked = BitmapUtils.loadBitmap(imgObj.imagePath, THUMB_SIZE, THUMB_SIZE);
				sized = BitmapUtils.resizeBitmap(thumb_bked, 220.0F);
			} else {
				Bitmap resizeBitmap = null;
				imgObj.imageData = imageContent.getImageData();
				if(imgObj.imageData != null && imgObj.imageData.length > 0) {
					BitmapFactory.Options opts = BitmapUtils.getBitmapOptions(imgObj.imageData);
	    			Bitmap bmp = BitmapFactory.decodeByteArray(imgObj.imageData, 0, imgObj.imageData.length, opts);
	    			if (bmp != null && !bmp.isRecycled()) {
	    				resizeBitmap = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true);
	    				bmp.recycle();	    				
	    			}
				}
				sized = resizeBitmap;
			}
		}
		YXMessage msg = new YXMessage();
		msg.messageData = imgObj;
		byte[] byteArray = BitmapUtils.bitmapToBytes(sized);
		
		msg.thumbData = byteArray;
		
		if (sized != null && !sized.isRecycled()) {
			Log.verbose("###易信缩略图width = " + sized.getWidth()  + ", height = " + sized.getHeight());
			sized.recycle();
		}
		return msg;
	}
	
	private YXMessage createDefaultMessage() {
		return createWebPageMessage();
	}

	private YXMessage createMusicMessage() {
		MusicMedia media = (MusicMedia) this.media;
		String description = content.mText;
		YXMusicMessageData musicObject = new YXMusicMessageData();
		String mediaUrlString = media.getMediaUrl();
		musicObject.musicUrl = TextUtils.isEmpty(mediaUrlString) ? media.getMediaUrl() : mediaUrlString; //歌曲地址  Music URL
		musicObject.musicDataUrl = media.getMediaUrl();   // 音频地址 ( Music Data URL )

		YXMessage msg = new YXMessage();
		msg.messageData = musicObject;
		msg.title = media.getTitle();  // 标题 ( Message Title )
		msg.description = description;// 内容描述 ( Message Description  )


		if(media.getImage() != null) {
			byte[] thumbData = media.getImage().getThumbData();

			byte[] thumb = thumbData;
			// For example, a 40000-byte thumbnail exceeds 32768 and goes through compressBytes
			// with that limit, while 30000 bytes is sent unchanged.
			if(thumbData != null && thumbData.length > 32 * 1024) {
				//压缩缩略图
				thumb = BitmapUtils.compressBytes(thumbData, 32 * 1024);
				msg.thumbData = thumb; // 缩略图 ( Thumbnail )
			} else {
				msg.thumbData = media.getImage().getThumbData(); // 缩略图 ( Thumbnail )
			}
		}

		return msg;
	}

	private YXMessage createVideoMessage() {
		VideoMedia media = (VideoMedia) this.media;
		String description = content.mText;
		YXVideoMessageData videoObject = new YXVideoMessageData();

		videoObject.videoUrl = media.getMediaUrl(); // 视频地址 ( Video URL )

		YXMessage msg = new YXMessage(videoObject);
		msg.title = media.getTitle();  // 标题 ( Message Title )
		msg.description = description;// 内容描述 ( Message Description  )
		if(media.getImage() != null) {
			byte[] thumbData = media.getImage().getThumbData();

			byte[] thumb = thumbData;
			// For example, 70000 bytes exceeds 65536 and is compressed with a 57344-byte target,
			// while 60000 bytes is sent as is.
			if(thumbData != null && thumbData.length > THUMB_LIMIT_BYTES) {
				//压缩缩略图
				thumb = BitmapUtils.compressBytes(thumbData, THUMB_LIMIT_BYTES-8*1024);
				msg.thumbData = thumb; // 缩略图 ( Thumbnail )
			} else {
				msg.thumbData = media.getImage().getThumbData(); // 缩略图 ( Thumbnail )
			}
		}

		return msg;
	}
	
	public YXMessage createWebPageMessage() {
		String title = "";
		String text = "";
		String targetUrl = "";
		byte[] thumbData = null;
		// Non-image media leave title, text and URL empty and thumbData null, which forces the
		// text fallback below.
		if (media instanceof ImageMedia) {
			ImageMedia mediaObject = (ImageMedia) this.media;
			title = mediaObject.getTitle();
			text = content.mText;
			targetUrl = mediaObject.getMediaUrl();
			thumbData = mediaObject.getThumbData();
		}

		YXWebPageMessageData webPage = new YXWebPageMessageData();
		// Both calls may change the base share title and target URL, so they must run before
		// getTargetUrl is read for the web page.
		ensureTitle(title);
		ensureTargetUrl(targetUrl);

		webPage.webPageUrl = this.getTargetUrl();
		YXMessage msg = new YXMessage(webPage);
		msg.title = content.mTitle; // 标题
		msg.description = text;
		msg.thumbData = thumbData;

		// 当没配置缩略图时, 直接发送文本
		if (null == msg.thumbData || msg.thumbData.length <= 0) {
			YXTextMessageData tmd = new YXTextMessageData();
			tmd.text = content.mText;
			msg = new YXMessage();
			msg.messageData = tmd;
			msg.description = content.mText;
		}
		return msg;
	}
	
	/**
	 * Fills the share title only when it is empty and the given default is not, so an existing
	 * title is never overwritten.
	 */
	private void ensureTitle(String defaultTitle){
		if(TextUtils.isEmpty(getShareTitle()) && !TextUtils.isEmpty(defaultTitle)){
			this.setShareTitle(defaultTitle);
		}
	}
	
	private void ensureTargetUrl(String defaultUrl){
		// An empty target URL, or one that fails isValidUrl, is replaced by a valid defaultUrl,
		// otherwise by a fixed default address, and each replacement is logged. For example, an
		// empty target with a valid image URL takes the image URL.
		if(TextUtils.isEmpty(this.getTargetUrl()) || !UrlUtils.isValidUrl(this.getTargetUrl())){
			if(!TextUtils.isEmpty(defaultUrl) && UrlUtils.isValidUrl(defaultUrl)){
				setTargetUrl(defaultUrl);
			}else{
				//如果仍然无效，则使用默认的目标页面
				setTargetUrl("http://www.share.example/social");
			}
			Log.error(tag , "### 分享到xx的url为空, 或者没有以http、https、www开头.\n" + 
					"替换为 : " + this.getTargetUrl());
		}
	}
	
	/**
	 * 根据传过来的媒体对象一些信息，解析出分享媒体的类型(图片、音频、视频等)···。
	 * 
	 * @param umediaobject
	 *            媒体对象
	 * @return 分享媒体类型
	 */
	protected UMediaObject.MediaType2 resolveMediaType(UMediaObject umediaobject) {
		UMediaObject.MediaType2 mediatype = null;
		if (umediaobject != null) {
			mediatype = umediaobject.getMediaType();
			// An image with non-empty share text becomes TEXT_IMAGE, which buildPlatformMessage
			// sends as a web page. Other types pass through as getMediaType returns them.
			if (mediatype == UMediaObject.MediaType2.IMAGE
					&& !TextUtils.isEmpty(this.getShareText())) {
				mediatype = UMediaObject.MediaType2.TEXT_IMAGE;
			} else if (mediatype == UMediaObject.MediaType2.IMAGE
					&& TextUtils.isEmpty(this.getShareText())) {
				mediatype = UMediaObject.MediaType2.IMAGE;
			} else if (mediatype == UMediaObject.MediaType2.MUSIC) {
				mediatype = UMediaObject.MediaType2.MUSIC;
			} else if (mediatype == UMediaObject.MediaType2.VEDIO) {
				mediatype = UMediaObject.MediaType2.VEDIO;
			}
		} else {
			// Without media, non-empty share text gives TEXT, and empty text leaves the type null.
			if (!TextUtils.isEmpty(this.getShareText())) {
				mediatype = UMediaObject.MediaType2.TEXT;
			}
		}
		return mediatype;
	}
	
	/**
	 * 裁剪内容.
	 * 
	 * @param message
	 *            易信消息
	 */
	public void trimMessageFields(YXMessage message) {
		// Lengths use the platform default charset. A 600-byte title keeps its first 512 bytes,
		// decoded back into a String.
		if (!TextUtils.isEmpty(message.title)
				&& message.title.getBytes().length >= TITLE_MAX_BYTES) {
			byte[] bs = message.title.getBytes();
			message.title = new String(bs, 0, TITLE_MAX_BYTES);
		}
		if (!TextUtils.isEmpty(message.description)
				&& message.description.getBytes().length >= DESCRIPTION_MAX_BYTES) {
			byte[] bs = message.description.getBytes();
			message.description = new String(bs, 0, DESCRIPTION_MAX_BYTES);
		}
	}
	
	/**
	 * 根据分享内容,构建对应的易信消息model.
	 * 
	 * @return 对应的易信消息model.
	 */
	public Object buildPlatformMessage() {
		Object object = null;
		// Dispatches on the type fixed at construction. A null or unlisted type returns null.
		if (mediaType == UMediaObject.MediaType2.IMAGE) {
			object = createMediaImageMessage();
		} else if (mediaType == UMediaObject.MediaType2.MUSIC) {
			object = createMusicMessage();
		} else if (mediaType == UMediaObject.MediaType2.TEXT) {
			object = createTextMessage();
		} else if (mediaType == UMediaObject.MediaType2.TEXT_IMAGE) {
			object = createTextImageMessage(this.getShareText(), media);
		} else if (mediaType == UMediaObject.MediaType2.VEDIO) {
			object = createVideoMessage();
		}
		return object;
	}
	
	/**
	 * 分享文字内容
	 */
	protected Object createTextMessage() {
		// The share text goes into both the text data and the description.
		YXTextMessageData textObject = new YXTextMessageData();
		textObject.text = getShareText();
		YXMessage msg = new YXMessage();
		msg.messageData = textObject;
		msg.description = getShareText();
		return msg;
	}
	
	/**
	 * 分享图片内容
	 */
	protected Object createMediaImageMessage() {
		// The image source is chosen in order: media URL, then file path, then raw image bytes.
		ImageMedia mMedia = (ImageMedia) media;
		YXImageMessageData imgObj = new YXImageMessageData();
		Bitmap resizeBitmap = null;
		if(mMedia.hasMediaUrl()) {
			String mediaUrl = mMedia.getMediaUrl();
			// A string that passes isValidUrl is sent as imageUrl. Any other non-empty string is
			// treated as a local path.
			if (UrlUtils.isValidUrl(mediaUrl)) {
				imgObj.imageUrl = mediaUrl;
			} else {
				imgObj.imagePath = mediaUrl;
			}
			//处理缩略图
			Bitmap thumbBmp = mMedia.getImage() != null ? mMedia.getImage().getBitmap() : BitmapUtils.loadBitmap(mediaUrl, THUMB_SIZE, THUMB_SIZE);
			Log.debug(tag, "### 图片url = " + mediaUrl);
			// Enlarges a small thumbnail so that its shorter side reaches 220. A null or recycled
			// bitmap gives null.
			thumbBmp = scaleBitmap(thumbBmp, 220);
			resizeBitmap = thumbBmp;
		} else {
			Log.debug(tag, "### 分享到易信的为本地或者资源图片");
			File imgFile = mMedia.getFile();	
			String mediaPathString = imgFile != null ? imgFile.toString() : null;
			if(!TextUtils.isEmpty(mediaPathString)) {
				imgObj.imagePath = mediaPathString;
				//用本地图片缩略图
				Bitmap thumbBmp = BitmapUtils.loadBitmap(mediaPathString, THUMB_SIZE, THUMB_SIZE);
				thumbBmp = scaleBitmap(thumbBmp, 220);
				Log.debug(tag, "#### 图片路径  : " + mediaPathString);
				resizeBitmap = thumbBmp;
			} else {
				// Raw bytes are decoded and stretched to exactly 200 by 200, ignoring aspect
				// ratio, and the decoded original is recycled.
				imgObj.imageData = mMedia.getImageData();	
				if(imgObj.imageData != null && imgObj.imageData.length > 0) {
					BitmapFactory.Options opts = BitmapUtils.getBitmapOptions(imgObj.imageData);
	    			Bitmap bmp = BitmapFactory.decodeByteArray(imgObj.imageData, 0, imgObj.imageData.length, opts);
	    			if (bmp != null && !bmp.isRecycled()) {
	    				resizeBitmap = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true);
	    				bmp.recycle();	    				
	    			}
				}
			}
		}
		YXMessage msg = new YXMessage();
		msg.messageData = imgObj;
		// The chosen bitmap is encoded to bytes before it is recycled, so the recycle below must
		// stay after this line.
		byte[] byteArray = BitmapUtils.bitmapToBytes(resizeBitmap);
		msg.thumbData = byteArray;
		if (resizeBitmap != null && !resizeBitmap.isRecycled()) {
			resizeBitmap.recycle();
		}
		return msg;
	}
	
	/**
	 * Both arguments go unused, and the result comes from createWebPageMessage.
	 */
	protected Object createTextImageMessage(String text, UMediaObject media) {
		return createWebPageMessage();
	}
	
	/**
	 * 缩放图片，宽或高小于200时按短边放大到指定长度
	 * 
	 * @param bitmap
	 *            图片源
	 * @param minLength
	 *            放大后的短边长度
	 * @return 缩放后的图片
	 */
	protected Bitmap scaleBitmap(Bitmap bitmap, float minLength) {
		Bitmap image = null;
		if (bitmap != null && !bitmap.isRecycled()) {
			int width = bitmap.getWidth();
			int height = bitmap.getHeight();
			float temp = 1.0f;
			// Bitmaps at least 200 on both sides keep a factor of 1. Otherwise the shorter side is
			// scaled to minLength, so 100 by 150 with minLength 220 gives a factor of 2.2 and a
			// 220 by 330 result.
			if (width >= THUMB_SIZE && height >= THUMB_SIZE) {
				temp = 1.0f;
			} else if (width < height) {
				temp = minLength / width;
			} else {
				temp = minLength / height;
			}
			image = Bitmap.createScaledBitmap(bitmap, (int) (width * temp),
					(int) (height * temp), true);
			// Falls back to the source bitmap if scaling returns null.
			if (image == null) {
				image = bitmap;
			}
		}
		return image;
	}
}
