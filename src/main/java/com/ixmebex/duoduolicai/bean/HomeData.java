/*
 * Bundles banners, a message count, one project, running years and days, an AppFloat, a total, a
 * project list and a novice amount. It is a plain holder: each setter stores the object or number
 * it is given. Lists are kept by reference, so a caller that edits the list it passed in also
 * changes what getBannerList or getProjectList return.
 */
package com.ixmebex.duoduolicai.bean;

import java.util.List;

public class HomeData {

    private List<HomeBanner> bannerList;
    private int messageNum;
    /**
     * project and projectList are separate fields, so setting one neither adds to nor replaces the
     * other.
     */
    private HomeProject project;
    /**
     * runningYears and runningDays are stored independently, and neither is derived from the other
     * in this class.
     */
    private int runningYears;
    private AppFloat appFloat;
    private int runningDays;
    private double total;
    /**
     * The projects of the switching view and the novice amount still open to this user.
     */
    private List<HomeProject> projectList;
    /**
     * Defaults to 0.0 and is stored as given, with no check that it is non-negative.
     */
    private double lostNoviceAmount;

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public List<HomeBanner> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<HomeBanner> bannerList) {
        this.bannerList = bannerList;
    }

    public int getMessageNum() {
        return messageNum;
    }

    public void setMessageNum(int messageNum) {
        this.messageNum = messageNum;
    }

    public HomeProject getProject() {
        return project;
    }

    public void setProject(HomeProject project) {
        this.project = project;
    }

    public int getRunningYears() {
        return runningYears;
    }

    public void setRunningYears(int runningYears) {
        this.runningYears = runningYears;
    }

    public int getRunningDays() {
        return runningDays;
    }

    public void setRunningDays(int runningDays) {
        this.runningDays = runningDays;
    }

    public AppFloat getAppFloat() {
        return appFloat;
    }

    public void setAppFloat(AppFloat appFloat) {
        this.appFloat = appFloat;
    }

    public List<HomeProject> getProjectList() {
        return projectList;
    }

    public void setProjectList(List<HomeProject> projectList) {
        this.projectList = projectList;
    }

    public double getLostNoviceAmount() {
        return lostNoviceAmount;
    }

    public void setLostNoviceAmount(double lostNoviceAmount) {
        this.lostNoviceAmount = lostNoviceAmount;
    }
}
