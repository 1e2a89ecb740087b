/*
 * Holds one order's values: identifiers, timestamps, a state code, several money amounts, two text
 * fields and boolean flags. It is read and written only through getters and setters, with no
 * computation. Boxed fields start as null, the two text fields start as empty strings and the
 * booleans start false. A caller therefore sees null only from the boxed getters until their
 * setters run.
 */
package com.lordavio.switzerland.entities;

public class OrderInfo {

    /**
     * The Long, Integer and Double fields stay null until set. Unboxing one into a primitive, for
     * example long t = getCreateTime(), throws NullPointerException when it is unset.
     */
    private Long createTime;
    private String orderNo;
    private String rentShopName;
    private Integer state;
    private Long nowTime;


    private Double penaltyAmount;
    /**
     * This field is a primitive, so it starts false, unlike the boxed amount fields around it that
     * start null.
     */
    private boolean damage;
    private Double plateCouponAmount;
    private Double realAmount;
    private Double orderAmount;
    /**
     * These fields start as empty strings, so calling a String method on them before any setter
     * runs does not throw; a setter can still store null here.
     */
    private String timeCount = "";
    private String rentingTime = "";
    /**
     * The explicit false initialisers match Java's default for boolean fields.
     */
    private boolean lost = false;
    private boolean free = false;
    private Double memberAmount;

    private boolean autoPay = false;


    public Double getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(Double orderAmount) {
        this.orderAmount = orderAmount;
    }

    public boolean isAutoPay() {
        return autoPay;
    }

    public void setAutoPay(boolean autoPay) {
        this.autoPay = autoPay;
    }

    public boolean isFree() {
        return free;
    }

    public void setFree(boolean free) {
        this.free = free;
    }

    /**
     * getLost and isLost both return the same field, so either name reads the last value passed to
     * setLost.
     */
    public boolean getLost() {
        return lost;
    }

    public void setLost(boolean lost) {
        this.lost = lost;
    }

    public String getRentingTime() {
        return rentingTime;
    }

    public void setRentingTime(String rentingTime) {
        this.rentingTime = rentingTime;
    }

    public Double getMemberAmount() {
        return memberAmount;
    }

    public void setMemberAmount(Double memberAmount) {
        this.memberAmount = memberAmount;
    }

    public boolean isLost() {
        return lost;
    }


    /**
     * isDamage and getDamage both read the same damage field, so they always agree.
     */
    public boolean isDamage() {
        return damage;
    }

    public Double getPenaltyAmount() {
        return penaltyAmount;
    }

    public void setPenaltyAmount(Double penaltyAmount) {
        this.penaltyAmount = penaltyAmount;
    }

    public boolean getDamage() {
        return damage;
    }

    public void setDamage(boolean damage) {
        this.damage = damage;
    }

    public Double getPlateCouponAmount() {
        return plateCouponAmount;
    }

    public void setPlateCouponAmount(Double plateCouponAmount) {
        this.plateCouponAmount = plateCouponAmount;
    }

    public Long getNowTime() {
        return nowTime;
    }

    public void setNowTime(Long nowTime) {
        this.nowTime = nowTime;
    }

    public Double getRealAmount() {
        return realAmount;
    }

    public void setRealAmount(Double realAmount) {
        this.realAmount = realAmount;
    }

    public String getTimeCount() {
        return timeCount;
    }

    public void setTimeCount(String timeCount) {
        this.timeCount = timeCount;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getRentShopName() {
        return rentShopName;
    }

    public void setRentShopName(String rentShopName) {
        this.rentShopName = rentShopName;
    }

    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }


}
