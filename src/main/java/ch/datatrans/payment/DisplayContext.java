/*
 * Holds what is needed to show a payment WebView: a resource provider plus either a ViewGroup
 * container or a plain Context. With a container, the view is added to it and later detached;
 * without one, createDialog builds a PaymentDialog, and showView and displayView fill and dismiss
 * that dialog instead. The Activity comes from setCurrentActivity, or else from the context when
 * that is an Activity, and is cached in currentActivity once found.
 */
package ch.datatrans.payment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.webkit.WebView;

public class DisplayContext {
    private static final String[] STRINGS = {
        decode(""), decode(""), decode(""), decode(""), decode("")
    };

    private ViewGroup container;
    private IResourceProvider resourceProvider;
    private Dialog dialog = null;
    private Activity currentActivity = null;
    private Context context = null;

    // Decodes an obfuscated string constant by XOR-ing each char with a rotating key.
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        int index = 0;
        do {
            chars[index] = (char) (chars[index] ^ keyAt(index));
            index++;
        } while (index < chars.length);
        return new String(chars).intern();
    }

    private static int keyAt(int index) {
        switch (index % 5) {
            case 0:
                return 35;
            case 1:
                return 44;
            case 2:
                return 6;
            case 3:
                return 8;
            default:
                return 63;
        }
    }

    /**
     * Both public constructors chain to the private one, so the resource provider is checked
     * before the second argument; here the context is taken from the container itself.
     */
    public DisplayContext(IResourceProvider resourceProvider, ViewGroup container) {
        this(resourceProvider);
        if (container == null) {
            throw new IllegalArgumentException(STRINGS[2]);
        }
        this.container = container;
        this.context = container.getContext();
    }

    public DisplayContext(IResourceProvider resourceProvider, Context context) {
        this(resourceProvider);
        if (context == null) {
            throw new IllegalArgumentException(STRINGS[3]);
        }
        this.context = context;
    }

    private DisplayContext(IResourceProvider resourceProvider) {
        if (resourceProvider == null) {
            throw new IllegalArgumentException(STRINGS[1]);
        }
        this.resourceProvider = resourceProvider;
    }

    Context getContext() {
        return this.context;
    }

    /**
     * An activity set explicitly wins over the context, and one resolved from the context is
     * cached. The catch only rethrows IllegalArgumentException, so the IllegalStateException for a
     * missing activity passes through untouched.
     */
    Activity getActivity() {
        try {
            if (this.currentActivity == null && (this.context instanceof Activity)) {
                this.currentActivity = (Activity) this.context;
            }
            if (this.currentActivity == null) {
                throw new IllegalStateException(STRINGS[4]);
            }
            return this.currentActivity;
        } catch (IllegalArgumentException e) {
            throw e;
        }
    }

    /**
     * Mirrors showView: a dialog is passed to DisplayUtils.dismiss; otherwise the view is passed
     * to DisplayUtils.detach along with the container.
     */
    void displayView(WebView webView) {
        try {
            if (this.dialog != null) {
                DisplayUtils.dismiss(this.dialog);
                if (PaymentMethodType.controlFlag == 0) {
                    return;
                }
            }
            DisplayUtils.detach(webView, this.container);
        } catch (IllegalArgumentException e) {
            throw e;
        }
    }

    /**
     * Uses the currentActivity field directly rather than getActivity, so validate, getActivity or
     * setCurrentActivity must have filled it first; when a container is present, no dialog is made
     * and the container is used instead.
     */
    void createDialog(DialogListener listener) {
        if (listener == null) {
            throw new IllegalArgumentException(STRINGS[0]);
        }
        try {
            if (this.container == null) {
                this.dialog = new PaymentDialog(this, this.currentActivity, android.R.style.Theme, listener);
                this.dialog.requestWindowFeature(1);
            }
        } catch (IllegalArgumentException e) {
            throw e;
        }
    }

    /**
     * When controlFlag is zero, a present dialog receives the view and the container is skipped;
     * with no dialog, the view is added to the container.
     */
    void showView(WebView webView) {
        try {
            if (this.dialog != null) {
                this.dialog.setContentView(webView);
                this.dialog.show();
                if (PaymentMethodType.controlFlag == 0) {
                    return;
                }
            }
            this.container.addView(webView);
        } catch (IllegalArgumentException e) {
            throw e;
        }
    }

    // an activity is needed to show the payment
    void validate() throws IllegalStateException {
        getActivity();
    }

    IResourceProvider getResourceProvider() {
        return this.resourceProvider;
    }

    public void setCurrentActivity(Activity currentActivity) {
        this.currentActivity = currentActivity;
    }
}
