/*
 * Carries one payment's result and details, and implements Android's Parcelable so it can be
 * passed between components. writeToParcel writes fourteen values in a fixed order. The Parcel
 * constructor, reached through CREATOR, reads them back in that same order, so the two lists must
 * change together. The other methods are plain getters and setters, and toString prints only part
 * of the state.
 */
package com.lordavio.switzerland.entities;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

public class PayInfo implements Parcelable {

    /**
     * success and isAutoPay are ints rather than booleans; both are parcelled with writeInt and
     * readInt.
     */
    private int success;
    private String orderNo;
    private long paymentTime;
    private int type;
    private int paymentMethod;
    private String failedReason;
    private double amount;
    private String clientSecret;
    private String cardNo;
    private String bankNo;
    private String payLink;
    /**
     * The Intent is itself a Parcelable, so it is nested inside this object's parcel rather than
     * flattened into fields.
     */
    private Intent intent;
    private String bankType;

    public int getSuccess() {
        return success;
    }

    public void setSuccess(int success) {
        this.success = success;
    }

    /**
     * Each read must match the type and position of the matching write in writeToParcel. Swapping
     * two readString calls silently swaps orderNo and failedReason. Reading a long where an int
     * was written shifts every later value.
     */
    protected PayInfo(Parcel in) {
        success = in.readInt();
        orderNo = in.readString();
        paymentTime = in.readLong();
        type = in.readInt();
        paymentMethod = in.readInt();
        failedReason = in.readString();
        amount = in.readDouble();
        clientSecret = in.readString();
        cardNo = in.readString();
        bankNo = in.readString();
        payLink = in.readString();
        // The Intent class loader lets Parcel instantiate the nested Intent object when it is read
        // back.
        intent = in.readParcelable(Intent.class.getClassLoader());
        bankType = in.readString();
        // Java runs the field initialiser isAutoPay = 0 before this constructor body, so the value
        // read from the parcel is the one that remains.
        isAutoPay = in.readInt();
    }

    /**
     * Android finds this public static field named CREATOR to rebuild PayInfo objects from a
     * Parcel.
     */
    public static final Creator<PayInfo> CREATOR = new Creator<PayInfo>() {
        @Override
        public PayInfo createFromParcel(Parcel in) {
            return new PayInfo(in);
        }

        @Override
        public PayInfo[] newArray(int size) {
            // Returns an array of the given size with every slot null; the caller fills it.
            return new PayInfo[size];
        }
    };

    public int getIsAutoPay() {
        return isAutoPay;
    }

    public void setIsAutoPay(int isAutoPay) {
        this.isAutoPay = isAutoPay;
    }

    private int isAutoPay = 0;

    public String getBankType() {
        return bankType;
    }

    public void setBankType(String bankType) {
        this.bankType = bankType;
    }


    public Intent getIntent() {
        return intent;
    }

    public void setIntent(Intent intent) {
        this.intent = intent;
    }


    public String getPayLink() {
        return payLink;
    }

    public void setPayLink(String payLink) {
        this.payLink = payLink;
    }

    public String getBankNo() {
        return bankNo;
    }

    public void setBankNo(String bankNo) {
        this.bankNo = bankNo;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    /**
     * Static accessor that returns the same CREATOR instance as the field.
     */
    public static Creator<PayInfo> getCREATOR() {
        return CREATOR;
    }

    public String getClientSecret() {
        return clientSecret;
    }

    public void setClientSecret(String clientSecret) {
        this.clientSecret = clientSecret;
    }


    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public long getPaymentTime() {
        return paymentTime;
    }

    public void setPaymentTime(long paymentTime) {
        this.paymentTime = paymentTime;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(int paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public String getFailedReason() {
        return failedReason;
    }

    public void setFailedReason(String failedReason) {
        this.failedReason = failedReason;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares no special contents, such as file descriptors, for this object.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // This order is the parcel layout that the constructor reads. A new field needs a write
        // here and a read there at the same position, and appending it at the end of both keeps
        // earlier values aligned.
        parcel.writeInt(success);
        parcel.writeString(orderNo);
        parcel.writeLong(paymentTime);
        parcel.writeInt(type);
        parcel.writeInt(paymentMethod);
        parcel.writeString(failedReason);
        parcel.writeDouble(amount);
        parcel.writeString(clientSecret);
        parcel.writeString(cardNo);
        parcel.writeString(bankNo);
        parcel.writeString(payLink);
        parcel.writeParcelable(intent, 0);
        parcel.writeString(bankType);
        parcel.writeInt(isAutoPay);
    }

    @Override
    public String toString() {
        // The text covers success through clientSecret only; cardNo, bankNo, payLink, intent,
        // bankType and isAutoPay are left out.
        return "PayInfo{" +
                "success=" + success +
                ", orderNo='" + orderNo + '\'' +
                ", paymentTime=" + paymentTime +
                ", type=" + type +
                ", paymentMethod=" + paymentMethod +
                ", failedReason='" + failedReason + '\'' +
                ", amount=" + amount +
                ", clientSecret='" + clientSecret + '\'' +
                '}';
    }
}
