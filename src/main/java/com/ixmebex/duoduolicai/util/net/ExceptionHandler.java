/*
 * Maps any Throwable from a request to an ApiException holding a numeric code and a Chinese
 * message, so callers such as BaseObserver deal with one type. Checks run in order and the first
 * matching type wins. ServerException passes its own code and message through; every other type
 * gets an ErrorCode constant.
 */
package com.ixmebex.duoduolicai.util.net;

import android.net.ParseException;

import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import javax.net.ssl.SSLHandshakeException;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;

import retrofit2.adapter.rxjava.HttpException;

public class ExceptionHandler {

    //对应HTTP的状态码
    private static final int UNAUTHORIZED = 401;
    private static final int FORBIDDEN = 403;
    private static final int NOT_FOUND = 404;
    private static final int REQUEST_TIMEOUT = 408;
    private static final int SERVER_ERROR = 500;
    private static final int BAD_GATEWAY = 502;
    private static final int SERVICE_UNAVAILABLE = 503;
    private static final int GATEWAY_TIMEOUT = 504;



    /**
     * Every HTTP status falls to the switch's default branch, so 401, 404 and 500 all yield code
     * 1003 with the same message.
     */
    public static ApiException toApiException(Throwable e){
        ApiException exception;
        if(e instanceof HttpException){
            HttpException httpException = (HttpException) e;
            exception = new ApiException(e, ErrorCode.HTTP_ERROR);
            switch (httpException.code()){
                default:
                    exception.message = "网络错误";
                    break;
            }
        }else if(e instanceof ServerException){
            // Keeps the code and message carried by the exception.
            ServerException serverException = (ServerException) e;
            exception = new ApiException(serverException, serverException.code);
            exception.message = serverException.message;
        }else if(e instanceof JsonParseException || e instanceof JSONException || e instanceof ParseException){
            exception = new ApiException(e, ErrorCode.PARSE_ERROR);
            exception.message = "解析错误";
        }else if(e instanceof ConnectException){
            exception = new ApiException(e, ErrorCode.NETWORK_ERROR);
            exception.message = "连接失败";
        }else if(e instanceof SSLHandshakeException){
            exception = new ApiException(e, ErrorCode.SSL_ERROR);
            exception.message = "证书验证失败";
        }else if(e instanceof ConnectTimeoutException){
            exception = new ApiException(e, ErrorCode.TIMEOUT_ERROR);
            exception.message = "连接超时";
        }else if(e instanceof SocketTimeoutException){
            exception = new ApiException(e, ErrorCode.TIMEOUT_ERROR);
            exception.message = "连接超时";
        } else{
            exception = new ApiException(e, ErrorCode.UNKNOWN_ERROR);
            exception.message = "未知错误";
        }
        return exception;
    }

    /**
     * The cause goes to Exception(Throwable), so getMessage() returns the cause's toString(), not
     * the public message field; read the field for the text set by toApiException.
     */
    public static class ApiException extends Exception{

        public int code;
        public String message;

        public ApiException(Throwable throwable, int code) {
            super(throwable);
            this.code = code;
        }

    }

    /**
     * Codes run from 1000 to 1006, with 1004 unassigned.
     */
    class ErrorCode{

        /**
         * 未知错误
         */
        public static final int UNKNOWN_ERROR = 1000;
        /**
         * 解析错误
         */
        public static final int PARSE_ERROR = 1001;
        /**
         * 网络错误
         */
        public static final int NETWORK_ERROR = 1002;
        /**
         * 协议出错
         */
        public static final int HTTP_ERROR = 1003;

        /**
         * 证书出错
         */
        public static final int SSL_ERROR = 1005;

        /**
         * 连接超时
         */
        public static final int TIMEOUT_ERROR = 1006;
    }

    /**
     * 服务器异常
     */
    public class ServerException extends RuntimeException{
        /**
         * As a non-static inner class, ServerException can only be created through an
         * ExceptionHandler instance; code and message start as 0 and null.
         */
        public int code;
        public String message;
    }
}
