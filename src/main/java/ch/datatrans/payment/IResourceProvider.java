package ch.datatrans.payment;

import android.content.Context;

/**
 * Supplies texts used on the loading view for network related errors.
 */
public interface IResourceProvider {
    String getNWErrorDialogTitleText(Context context);
    String getNWErrorDialogMessageText(Context context);
    String getNWErrorButtonRetryText(Context context);
    String getNWErrorButtonCancelText(Context context);
    String getNWIndicatorMessageText(Context context);
}
