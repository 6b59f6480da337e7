/*
 * Holds a comment and the replies under it. father_info carries the comment's own user, message
 * and reward_type, and son_info wraps the list of reply rows. The two parts are independent
 * fields, so either may be null when the input lacks it.
 */
package com.ixmebex.duoduolicai.bean;

import java.util.List;

/**
 * 评论及其回复
 */
public class Reply {
    /**
     * The field names keep their underscores, so the JavaBeans properties are father_info and
     * son_info, matching getFather_info and getSon_info.
     */
    private FatherInfoBean father_info;
    private SonInfoBean son_info;

    public FatherInfoBean getFather_info() {
        return father_info;
    }

    public void setFather_info(FatherInfoBean father_info) {
        this.father_info = father_info;
    }

    public SonInfoBean getSon_info() {
        return son_info;
    }

    public void setSon_info(SonInfoBean son_info) {
        this.son_info = son_info;
    }

    public static class FatherInfoBean {
        private String user;
        private String message;
        private String reward_type;

        public String getUser() {
            return user;
        }

        public void setUser(String user) {
            this.user = user;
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
    }

    public static class SonInfoBean {
        /**
         * list is null until set, so check it before calling size() or iterating.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /** A reply under the comment: the same row as a comment's reply in the list. */
        public static class ListBean extends Comment.ListBean.SonInfoBean {
        }
    }
}
