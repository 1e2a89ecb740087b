/*
 * Finds the Stripe CardBrand whose display name or code exactly equals the string, and returns
 * Unknown for null, empty or unmatched input.
 */
package com.lordavio.switzerland.utils;

import android.text.TextUtils;

import com.stripe.android.model.CardBrand;

public class CardUtils {
    public static CardBrand getFromBrandStr(String brand) {
        if (TextUtils.isEmpty(brand)) {
            return CardBrand.Unknown;
        }
        CardBrand[] arr = CardBrand.values();
        for (CardBrand item : arr) {
            if (item.getDisplayName().equals(brand) || item.getCode().equals(brand)) {
                return item;
            }
        }
        return CardBrand.Unknown;
    }
}
