package com.ixmebex.duoduolicai.api;

import com.ixmebex.duoduolicai.api2.CommentApi;
import com.ixmebex.duoduolicai.bean.BaseList;
import com.ixmebex.duoduolicai.bean.BaseResponse;
import com.ixmebex.duoduolicai.bean.Comment;
import com.ixmebex.duoduolicai.bean.PreviousVideo;
import com.ixmebex.duoduolicai.bean.RankingTop;
import com.ixmebex.duoduolicai.bean.Reply;
import com.ixmebex.duoduolicai.bean.VideoInformation;
import com.ixmebex.duoduolicai.common.DDApp;
import com.ixmebex.duoduolicai.util.net.ApiServiceBuilder;
import com.ixmebex.duoduolicai.util.net.BaseObserver;

/**
 * 视频、留言板、回复、打赏和排行榜. Sending a reply or a reward needs the session.
 */
public class CommentService {

    private static CommentApi api() {
        return ApiServiceBuilder.build(DDApp.getAppContext(), "cookie").create(CommentApi.class);
    }

    /**
     * 当前一期视频
     */
    public static void loadVideo(BaseObserver<BaseResponse<VideoInformation>> callback) {
        api().getCurrentVideo()
                .d(c.i.c_2.e())
                .a(c.a.b.a_2.a())
                .b(callback);
    }

    /**
     * 往期视频
     */
    public static void loadPreviousVideos(int page, int pageSize, BaseObserver<BaseResponse<BaseList<PreviousVideo>>> callback) {
        api().listPreviousVideos(page, pageSize)
                .d(c.i.c_2.e())
                .a(c.a.b.a_2.a())
                .b(callback);
    }

    public static void getComments(String videoId, BaseObserver<BaseResponse<Comment>> callback) {
        api().listComments(videoId)
                .d(c.i.c_2.e())
                .a(c.a.b.a_2.a())
                .b(callback);
    }

    /**
     * period is the video id: "now" ranks the rewards of that video, "all" those of every video.
     */
    public static void getRankingTop(String period, BaseObserver<BaseResponse<RankingTop>> callback) {
        api().getRankingTop(period)
                .d(c.i.c_2.e())
                .a(c.a.b.a_2.a())
                .b(callback);
    }

    /**
     * A comment (rootId) with all its replies.
     */
    public static void loadReplies(String rootId, BaseObserver<BaseResponse<Reply>> callback) {
        api().listReplies(rootId)
                .d(c.i.c_2.e())
                .a(c.a.b.a_2.a())
                .b(callback);
    }

    /**
     * Replies under the comment rootId to the author of replyId (the comment itself or one of its
     * replies).
     */
    public static void sendReply(String message, String rootId, String replyId, BaseObserver<BaseResponse> callback) {
        api().sendReply(message, rootId, replyId)
                .d(c.i.c_2.e())
                .a(c.a.b.a_2.a())
                .b(callback);
    }

    /**
     * 打赏: pays the reward type's duomi and leaves the message on the board.
     */
    public static void reward(String videoId, String rewardType, String message, BaseObserver<BaseResponse<String>> callback) {
        api().reward(videoId, rewardType, message)
                .d(c.i.c_2.e())
                .a(c.a.b.a_2.a())
                .b(callback);
    }
}
