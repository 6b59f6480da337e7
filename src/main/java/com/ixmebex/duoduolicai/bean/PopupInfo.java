/*
 * Holds the data for a popup: a title, the floatAmount, floatRate and floatName texts, and a list
 * of buttons. Each button has an id, a label and a link target. The class only stores and returns
 * what it is given; nothing is parsed or validated, and amounts and rates stay strings.
 */
package com.ixmebex.duoduolicai.bean;

import java.util.List;

public class PopupInfo {

    private String floatAmount;
    private String floatRate;
    private String floatName;
    private String title;
    /**
     * Null until set, so callers that read it must handle a missing list.
     */
    private List<ButtonListBean> buttonList;

    public String getFloatAmount() {
        return floatAmount;
    }

    public void setFloatAmount(String floatAmount) {
        this.floatAmount = floatAmount;
    }

    public String getFloatName() {
        return floatName;
    }

    public void setFloatName(String floatName) {
        this.floatName = floatName;
    }

    public String getFloatRate() {
        return floatRate;
    }

    public void setFloatRate(String floatRate) {
        this.floatRate = floatRate;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<ButtonListBean> getButtonList() {
        return buttonList;
    }

    public void setButtonList(List<ButtonListBean> buttonList) {
        this.buttonList = buttonList;
    }

    /**
     * One button entry. buttonUrl is kept as a plain string and is not checked here.
     */
    public static class ButtonListBean {
        private int id;

        private String buttonName;

        private String buttonUrl;

        public String getButtonName() {
            return buttonName;
        }

        public void setButtonName(String buttonName) {
            this.buttonName = buttonName;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getButtonUrl() {
            return buttonUrl;
        }

        public void setButtonUrl(String buttonUrl) {
            this.buttonUrl = buttonUrl;
        }
    }
}
