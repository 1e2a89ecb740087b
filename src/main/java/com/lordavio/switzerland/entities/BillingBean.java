/*
 * Holds eight billing values as primitives (three float amounts and five ints), each read and
 * written through a plain getter and setter with no checks or computation. PricePlan holds one
 * instance in its billing field.
 */
package com.lordavio.switzerland.entities;

public class BillingBean {

    /**
     * These values are stored as float, so decimal amounts are approximated; for example 0.1f is
     * stored as about 0.100000001.
     */
    private float amount;
    /**
     * Until a setter runs, each int field is 0 and each float is 0.0f, so an unset bean reads the
     * same as one set to zero.
     */
    private int cycle;
    private float dayAmount;
    private int freeDuration;
    private int id;
    private int maxRentDuration;
    private float upfrontAmount;
    private int upfrontDuration;

    public float getAmount() {
        return amount;
    }

    /**
     * Every setter stores its argument as given, so negative, zero, NaN or infinite values are
     * accepted.
     */
    public void setAmount(float amount) {
        this.amount = amount;
    }

    public int getCycle() {
        return cycle;
    }

    public void setCycle(int cycle) {
        this.cycle = cycle;
    }

    public float getDayAmount() {
        return dayAmount;
    }

    public void setDayAmount(float dayAmount) {
        this.dayAmount = dayAmount;
    }

    public int getFreeDuration() {
        return freeDuration;
    }

    public void setFreeDuration(int freeDuration) {
        this.freeDuration = freeDuration;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getMaxRentDuration() {
        return maxRentDuration;
    }

    public void setMaxRentDuration(int maxRentDuration) {
        this.maxRentDuration = maxRentDuration;
    }

    public float getUpfrontAmount() {
        return upfrontAmount;
    }

    public void setUpfrontAmount(float upfrontAmount) {
        this.upfrontAmount = upfrontAmount;
    }

    public int getUpfrontDuration() {
        return upfrontDuration;
    }

    public void setUpfrontDuration(int upfrontDuration) {
        this.upfrontDuration = upfrontDuration;
    }
}
