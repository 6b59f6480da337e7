/*
 * Holds two ranking lists whose rows share one shape. AllBean adds nothing to NowBean, so rows of
 * both lists expose the same four string fields through the same accessors.
 */
package com.ixmebex.duoduolicai.bean;

import java.util.List;

/**
 * 排行榜: 本期 (now) and 总榜 (all)
 */
public class RankingTop {
    /**
     * Both lists are null until set rather than empty, so check for null before iterating. A
     * List<AllBean> cannot be assigned to a List<NowBean> because generics are invariant, even
     * though each AllBean element is a NowBean.
     */
    private List<NowBean> now;
    private List<AllBean> all;

    public List<NowBean> getNow() {
        return now;
    }

    public void setNow(List<NowBean> now) {
        this.now = now;
    }

    public List<AllBean> getAll() {
        return all;
    }

    public void setAll(List<AllBean> all) {
        this.all = all;
    }

    public static class NowBean {
        private String avatar;
        private String user;
        private String user_id;
        /**
         * sum_duomi_num is a String, so sorting it as text misorders numbers: "999" sorts after
         * "1000". Parse it before comparing.
         */
        private String sum_duomi_num;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getUser() {
            return user;
        }

        public void setUser(String user) {
            this.user = user;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getSum_duomi_num() {
            return sum_duomi_num;
        }

        public void setSum_duomi_num(String sum_duomi_num) {
            this.sum_duomi_num = sum_duomi_num;
        }
    }

    /** The same row as NowBean, in the all-time ranking. */
    public static class AllBean extends NowBean {
    }
}
