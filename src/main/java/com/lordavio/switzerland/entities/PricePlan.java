/*
 * Holds a plan: an int code and maxBc, plus three objects (a BillingBean, an EquityBean and a
 * ProjectBean), all reached through plain getters and setters. The two static nested classes are
 * also plain holders: EquityBean keeps boolean flags alongside numeric values, and ProjectBean
 * keeps five strings. Nothing is computed or checked; every reference starts null and every number
 * starts at zero until a setter runs.
 */
package com.lordavio.switzerland.entities;

public class PricePlan {

    private int code;
    /**
     * equity, project and billing start null, so a chained read such as getEquity().getDiscount()
     * throws NullPointerException until the matching setter has stored an object.
     */
    private EquityBean equity;
    private int maxBc;
    private ProjectBean project;
    private BillingBean billing;

    public BillingBean getBilling() {
        return billing;
    }

    public void setBilling(BillingBean billing) {
        this.billing = billing;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public EquityBean getEquity() {
        return equity;
    }

    public void setEquity(EquityBean equity) {
        this.equity = equity;
    }

    public int getMaxBc() {
        return maxBc;
    }

    public void setMaxBc(int maxBc) {
        this.maxBc = maxBc;
    }

    public ProjectBean getProject() {
        return project;
    }

    public void setProject(ProjectBean project) {
        this.project = project;
    }

    /**
     * Being a static nested class, it can be created without a PricePlan, for example new
     * PricePlan.EquityBean().
     */
    public static class EquityBean {

        /**
         * discount is a float while reduction is a double, so they round differently. 0.1f widened
         * to double reads back as about 0.10000000149, while 0.1 stored as a double stays much
         * closer.
         */
        private float discount;
        private int freeCycle;
        private int freeDuration;
        private int freeTimes;
        /**
         * The boolean fields carry an "is" prefix, so their getters are isDeposit() and so on, and
         * their setters drop the prefix: setDeposit(true) sets isDeposit.
         */
        private boolean isDeposit;
        private boolean isDiscount;
        private boolean isFamily;
        private boolean isReduction;
        private boolean isRentFree;
        private double reduction;

        public float getDiscount() {
            return discount;
        }

        public void setDiscount(float discount) {
            this.discount = discount;
        }

        public int getFreeCycle() {
            return freeCycle;
        }

        public void setFreeCycle(int freeCycle) {
            this.freeCycle = freeCycle;
        }

        public int getFreeDuration() {
            return freeDuration;
        }

        public void setFreeDuration(int freeDuration) {
            this.freeDuration = freeDuration;
        }

        public int getFreeTimes() {
            return freeTimes;
        }

        public void setFreeTimes(int freeTimes) {
            this.freeTimes = freeTimes;
        }

        public boolean isDeposit() {
            return isDeposit;
        }

        public void setDeposit(boolean deposit) {
            isDeposit = deposit;
        }

        /**
         * isDiscount() and getDiscount() read two different fields that share the name discount:
         * the boolean flag and the float value.
         */
        public boolean isDiscount() {
            return isDiscount;
        }

        /**
         * This overloads setDiscount(float) by parameter type. setDiscount(true) sets the
         * isDiscount flag, while setDiscount(1) widens the int to float 1.0f and sets the discount
         * value, because an int never converts to boolean.
         */
        public void setDiscount(boolean discount) {
            isDiscount = discount;
        }

        public boolean isFamily() {
            return isFamily;
        }

        public void setFamily(boolean family) {
            isFamily = family;
        }

        public boolean isReduction() {
            return isReduction;
        }

        /**
         * This follows the same overload pattern as setDiscount. setReduction(false) writes the
         * isReduction flag, while setReduction(5) widens 5 to the double 5.0 and writes the
         * reduction value.
         */
        public void setReduction(boolean reduction) {
            isReduction = reduction;
        }

        public boolean isRentFree() {
            return isRentFree;
        }

        public void setRentFree(boolean rentFree) {
            isRentFree = rentFree;
        }

        public double getReduction() {
            return reduction;
        }

        public void setReduction(double reduction) {
            this.reduction = reduction;
        }
    }

    /**
     * Each of the five String fields is null until set, and no setter trims or checks its input.
     */
    public static class ProjectBean {

        private String androidUrl;
        private String iosUrl;
        private String packageName;
        private String projectMark;
        private String projectName;

        public String getAndroidUrl() {
            return androidUrl;
        }

        public void setAndroidUrl(String androidUrl) {
            this.androidUrl = androidUrl;
        }

        public String getIosUrl() {
            return iosUrl;
        }

        public void setIosUrl(String iosUrl) {
            this.iosUrl = iosUrl;
        }

        public String getPackageName() {
            return packageName;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public String getProjectMark() {
            return projectMark;
        }

        public void setProjectMark(String projectMark) {
            this.projectMark = projectMark;
        }

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }
    }
}
