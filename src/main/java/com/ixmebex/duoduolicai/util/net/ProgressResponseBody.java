/*
 * Wraps a ResponseBody so that each read reports the running byte count, the content length and a
 * done flag to a ProgressListener. Type and length are delegated to the wrapped body.
 */
package com.ixmebex.duoduolicai.util.net;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

public class ProgressResponseBody extends ResponseBody{

	//实际的待包装响应体
	private ResponseBody responseBody;
	//进度回调接口
	private ProgressListener progressListener;
	//包装完成的BufferedSource
	private BufferedSource bufferedSource;

	public ProgressResponseBody(ResponseBody responseBody, ProgressListener progressListener){
		this.responseBody = responseBody;
		this.progressListener = progressListener;
	}

	/** 重写调用实际的响应体的contentType */
	@Override
	public MediaType contentType() {
		return responseBody.contentType();
	}

	/** 重写调用实际的响应体的contentLength */
	@Override
	public long contentLength() {
		return responseBody.contentLength();
	}

	/** 重写进行包装source */
	@Override
	public BufferedSource source() {
		// The wrapped source is built once and cached, so repeated calls share one byte count.
		if (bufferedSource == null) {
			//包装
			bufferedSource = Okio.buffer(wrapSource(responseBody.source()));
		}
		return bufferedSource;
	}

	/** 包装 */
	private Source wrapSource(Source source) {
		return new ForwardingSource(source) {
			// Running total for this body; end of stream (-1) adds nothing.
			long totalBytes = 0L;
			@Override
			public long read(Buffer sink, long byteCount) throws IOException {
				//read()调用的是被包装后的source的read方法（委托）
				long byteRead = super.read(sink, byteCount);
				//记录当前读取字节数
				totalBytes += byteRead != -1 ? byteRead : 0 ;
				//回调，如果contentLength()不知道长度，会返回-1
				if(progressListener!=null){
                    // Example with content length 10000: reads of 8192, then 1808, then end of
                    // stream report (8192, 10000, false), (10000, 10000, false) and (10000, 10000,
                    // true).
                    progressListener.onProgress(totalBytes,responseBody.contentLength(),byteRead == -1);
                }
				return byteRead;
			}
		};
	}

}
