/*
 * Holds engagement counters for one item, covering bookings, comments, follows, keeps, live plays,
 * orders in total and in the past week, plays, popularity, shares, subscriptions and likes. Each
 * counter is a public int with a plain getter and setter. It does not extend Result, so it carries
 * no response code or message, and it does not implement Serializable.
 */
package com.rich.czlylibary.bean;

/**
 * Every counter starts at 0, so a count that was never set looks the same as a real zero. The
 * setters store any int, including a negative one, and do no range checks.
 */
public class OPNumItem {
    /**
     * 预约数量
     */
    public int bookingNum;
    /**
     * 评论数
     */
    public int commentNum;
    /**
     * 关注数
     */
    public int followNum;
    /**
     * 收藏数
     */
    public int keepNum;
    /**
     * 直播播放次数
     */
    public int livePlayNum;
    /**
     * 订购数量-累积
     */
    public int orderNumByTotal;
    /**
     * 订购数量-近一周
     */
    public int orderNumByWeek;
    /**
     * 播放次数
     */
    public int playNum;
    /**
     * 人气数
     */
    public int popularNum;
    /**
     * 分享次数
     */
    public int shareNum;
    /**
     * 订阅数/追剧数
     */
    public int subscribeNum;
    /**
     * 点赞数
     */
    public int thumbNum;

    public int getBookingNum() {
        return bookingNum;
    }

    public void setBookingNum(int bookingNum) {
        this.bookingNum = bookingNum;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public int getFollowNum() {
        return followNum;
    }

    public void setFollowNum(int followNum) {
        this.followNum = followNum;
    }

    public int getKeepNum() {
        return keepNum;
    }

    public void setKeepNum(int keepNum) {
        this.keepNum = keepNum;
    }

    public int getLivePlayNum() {
        return livePlayNum;
    }

    public void setLivePlayNum(int livePlayNum) {
        this.livePlayNum = livePlayNum;
    }

    public int getOrderNumByTotal() {
        return orderNumByTotal;
    }

    /**
     * The weekly and total order counts are set independently, and nothing keeps orderNumByWeek at
     * or below orderNumByTotal.
     */
    public void setOrderNumByTotal(int orderNumByTotal) {
        this.orderNumByTotal = orderNumByTotal;
    }

    public int getOrderNumByWeek() {
        return orderNumByWeek;
    }

    public void setOrderNumByWeek(int orderNumByWeek) {
        this.orderNumByWeek = orderNumByWeek;
    }

    public int getPlayNum() {
        return playNum;
    }

    public void setPlayNum(int playNum) {
        this.playNum = playNum;
    }

    public int getPopularNum() {
        return popularNum;
    }

    public void setPopularNum(int popularNum) {
        this.popularNum = popularNum;
    }

    public int getShareNum() {
        return shareNum;
    }

    public void setShareNum(int shareNum) {
        this.shareNum = shareNum;
    }

    public int getSubscribeNum() {
        return subscribeNum;
    }

    public void setSubscribeNum(int subscribeNum) {
        this.subscribeNum = subscribeNum;
    }

    public int getThumbNum() {
        return thumbNum;
    }

    public void setThumbNum(int thumbNum) {
        this.thumbNum = thumbNum;
    }
}
