package ch.datatrans.payment;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

/**
 * just a delegation for paying with PostFinance to allow usage of fragments.
 * this will start the browser/App for payment and pick up the result to pass it
 * on to the host.
 */
public class PostFinanceRelayFragment extends Fragment {

    public static final String APP_EPAYMENT_URL_TEST_PATTERN;

    public static final String APP_EPAYMENT_URL_PROD;
    public static final String APP_EPAYMENT_URL_T1;
    public static final String APP_EPAYMENT_URL_T2;

    private String url;
    private final int requestCode = 2222;
    private PaymentResultListener presenter;
    private Activity activity;

    private static final String[] messages;

    static {
        APP_EPAYMENT_URL_PROD = decode("");
        APP_EPAYMENT_URL_TEST_PATTERN = decode("");
        APP_EPAYMENT_URL_T1 = decode("");
        APP_EPAYMENT_URL_T2 = decode("");
        String[] decoded = new String[7];
        for (int index = 0; index < decoded.length; index++) {
            decoded[index] = decode("");
        }
        messages = decoded;
    }

    public PostFinanceRelayFragment() {
    }

    /** call to attach to supported activity */
    void initialize(PaymentResultListener presenter, Activity activity, String paymentUrl) {
        this.presenter = presenter;
        this.activity = activity;
        this.url = paymentUrl;
        attachToActivity(); // set this as fragment to process the result
    }

    @Override // from android.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // if android api < 23 we can start the URL. if > 22 onAttach(Context) starts it
        if (Build.VERSION.SDK_INT < 23) {
            openPaymentUrl();
        }
    }

    @Override // from android.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        openPaymentUrl();
    }

    private void openPaymentUrl() {
        DebugLog.log(messages[0] + url);
        final Intent in = new Intent(messages[1], Uri.parse(url));
        startActivityForResult(in, requestCode);
    }

    private void attachToActivity() {
        activity.getFragmentManager().beginTransaction().add(this, messages[6]).commit();
        DebugLog.log(messages[5]);
    }

    /**
     * intercept the result of starting the app and pass it on to the presenter.
     */
    @Override // from android.app.Fragment
    public void onActivityResult(int requestCode, int responseCode, Intent data) {
        super.onActivityResult(requestCode, responseCode, data);
        if (requestCode == this.requestCode) {
            final boolean success = (responseCode == Activity.RESULT_OK);
            finish(success);
        }
    }

    private void finish(boolean success) {
        if (success) {
            presenter.onSuccess();
        }
        else {
            presenter.onFailure();
        }
        if (activity == null) {
            activity = getActivity();
        }
        activity.getFragmentManager().beginTransaction().remove(this).commit();
        final String succ = success ? "" : messages[4];
        DebugLog.log(messages[3] + succ + messages[2]);
    }

    /** Reverses the XOR obfuscation of a string literal. */
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        int position = 0;
        do {
            int keyIndex = position % 5;
            chars[position] = (char) (chars[position] ^ (keyIndex == 0 ? 59 : keyIndex == 1 ? 32 : keyIndex == 2 ? 74 : keyIndex == 3 ? 16 : 42));
            position++;
        } while (position < chars.length);
        return new String(chars).intern();
    }
}
