/*
 * Result codes handed to a ResultHandler: success, a general error, the app not installed, a null
 * result handler, and an invalid code format.
 */
package ch.melrivel.payment.sdk;

/**
 * The outcome of a MELRIVEL payment or registration, as handed to a {@link ResultHandler}.
 */
public enum MelrivelPayResult {
    TW_B_SUCCESS,
    TW_B_ERROR,
    TW_B_APP_NOT_INSTALLED,
    TW_ANDROID_RESULT_HANDLER_IS_NULL,
    TW_T_CODE_FORMAT_INVALID;

    // Shared flag; a non-zero value changes the flow of Melrivel.
    public static int flowCounter;
}
