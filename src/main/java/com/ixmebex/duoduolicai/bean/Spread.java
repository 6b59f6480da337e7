/*
 * Holds one promotion entry: display strings, a time window, a state code and an embedded
 * SharePublicity. Spread itself is not Serializable, although the SharePublicity it holds is.
 */
package com.ixmebex.duoduolicai.bean;

/**
 * 推广/活动 (PublicityShow/list); times in epoch seconds, state 0 = running.
 */
public class Spread {
    private String id;
    private String title;
    private String content;
    private String icon;
    private String url;
    /**
     * To compare these with the current time, divide System.currentTimeMillis() by 1000 first.
     * Nothing here checks that startTime comes before endTime.
     */
    private long startTime;
    private long endTime;
    /**
     * state is an int, so an entry whose state was never set reads 0, the running value, rather
     * than a distinct unknown value.
     */
    private int state;
    private SharePublicity sharePublicity;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public SharePublicity getSharePublicity() {
        return sharePublicity;
    }

    public void setSharePublicity(SharePublicity sharePublicity) {
        this.sharePublicity = sharePublicity;
    }
}
