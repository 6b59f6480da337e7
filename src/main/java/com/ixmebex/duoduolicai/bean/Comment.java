/*
 * Models a comment thread two levels deep: Comment wraps a list of ListBean entries, and each
 * entry carries its own list of SonInfoBean items. Underscored field names such as reward_type and
 * son_info keep that form, and their accessors mirror them. Every member is a plain getter or
 * setter, so an absent list stays null rather than empty and callers must check it before
 * iterating.
 */
package com.ixmebex.duoduolicai.bean;

import java.util.List;

/**
 * 评论列表
 */
public class Comment {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static, so ListBean objects are built without any Comment instance.
     */
    public static class ListBean {
        private String id;
        private String user;
        private String avatar;
        private String message;
        /**
         * Held as text, not a number or enum; nothing here restricts its values.
         */
        private String reward_type;
        private List<SonInfoBean> son_info;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUser() {
            return user;
        }

        public void setUser(String user) {
            this.user = user;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getReward_type() {
            return reward_type;
        }

        public void setReward_type(String reward_type) {
            this.reward_type = reward_type;
        }

        public List<SonInfoBean> getSon_info() {
            return son_info;
        }

        public void setSon_info(List<SonInfoBean> son_info) {
            this.son_info = son_info;
        }

        /**
         * Holds user, reply_user and message as three separate Strings; like ListBean it is static
         * and needs no outer instance.
         */
        public static class SonInfoBean {
            private String user;
            private String reply_user;
            private String message;

            public String getUser() {
                return user;
            }

            public void setUser(String user) {
                this.user = user;
            }

            public String getReply_user() {
                return reply_user;
            }

            public void setReply_user(String reply_user) {
                this.reply_user = reply_user;
            }

            public String getMessage() {
                return message;
            }

            public void setMessage(String message) {
                this.message = message;
            }
        }
    }
}
