/*
 * Declares the Retrofit endpoints for the video and comment features, with paths relative to the
 * service's base URL. Every argument is sent as a query parameter, including those of the two POST
 * calls.
 */
package com.ixmebex.duoduolicai.api2;

import c.g_2;

import com.ixmebex.duoduolicai.bean.BaseList;
import com.ixmebex.duoduolicai.bean.BaseResponse;
import com.ixmebex.duoduolicai.bean.Comment;
import com.ixmebex.duoduolicai.bean.PreviousVideo;
import com.ixmebex.duoduolicai.bean.RankingTop;
import com.ixmebex.duoduolicai.bean.Reply;
import com.ixmebex.duoduolicai.bean.VideoInformation;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Videos, their comment board, replies, rewards and the reward ranking.
 */
public interface CommentApi {
    @GET ("Video/current")
    g_2<BaseResponse<VideoInformation>> getCurrentVideo();

    /**
     * pageNum and pageSize page the older videos. The other calls here send no paging.
     */
    @GET ("Video/previous")
    g_2<BaseResponse<BaseList<PreviousVideo>>> listPreviousVideos(@Query ("pageNum") int pageNum, @Query ("pageSize") int pageSize);

    @GET ("Comment/list")
    g_2<BaseResponse<Comment>> listComments(@Query ("videoId") String videoId);

    /**
     * The videoId query parameter carries a period value from CommentService, such as "now" or
     * "all".
     */
    @GET ("Comment/ranking")
    g_2<BaseResponse<RankingTop>> getRankingTop(@Query ("videoId") String videoId);

    @GET ("Comment/replies")
    g_2<BaseResponse<Reply>> listReplies(@Query ("rootId") String rootId);

    /**
     * message, rootId and replyId go in the query string, not in a request body.
     */
    @POST ("Comment/reply")
    g_2<BaseResponse> sendReply(@Query ("message") String message, @Query ("rootId") String rootId, @Query ("replyId") String replyId);

    /**
     * data: the duomi left after the reward.
     */
    @POST ("Comment/reward")
    g_2<BaseResponse<String>> reward(@Query ("videoId") String videoId, @Query ("rewardType") String rewardType, @Query ("message") String message);
}
