/*
 * A headless Fragment that passes a code to another app and reports the outcome to a
 * ResultHandler. Callers build it with create, which puts the environment value into the arguments
 * bundle. They then call payWithCode or registerForUOF, which record the handler, code and
 * activity and add the fragment. Attaching runs start, which validates the handler and code and
 * launches an intent whose action depends on isPayment. The reply arrives in onActivityResult, and
 * complete delivers it and removes the fragment. Several steps read the static
 * MelrivelPayResult.flowCounter: when it is zero they return early, otherwise they go on to the
 * next step.
 */
package ch.melrivel.payment.sdk;

import android.app.Activity;
import android.app.Fragment;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import ch.datatrans.payment.PaymentMethod;

import java.net.URISyntaxException;

public class Melrivel extends Fragment {
    /**
     * Filled once in the static block. Entries 0 to 3 build the URI in buildUri, 4 is the intent
     * extra key, 5 the fragment tag, and 6 and 7 the pay and register actions.
     */
    private static final String[] STRINGS;

    /**
     * Bundle key shared by create, which writes it, and readEnvironment, which reads it.
     */
    private static final String ENVIRONMENT_KEY;
    private ResultHandler resultHandler;
    private String code;
    private String environment;
    private boolean isPayment;
    private Activity activity;
    private final String payAction = STRINGS[6];
    private final String registerAction = STRINGS[7];
    private final String environmentParam = STRINGS[2];
    private final String codeExtraKey = STRINGS[4];
    /**
     * Matched in onActivityResult so that results from other requests are ignored.
     */
    private final int requestCode = 123246345;
    /**
     * Same value as Activity.RESULT_OK.
     */
    private final int resultOk = -1;

    private void openApp(AppInfo appInfo, ResultHandler handler, Context context) {
        this.readEnvironment(this.getArguments());
        Intent intent;
        PackageManager packageManager;
        try {
            // Flag 1 is Intent.URI_INTENT_SCHEME. On a URISyntaxException the trace is printed and
            // the handler is never called.
            intent = Intent.parseUri(this.buildUri(appInfo.getName()), 1);
            packageManager = context.getPackageManager();
        } catch (URISyntaxException e) {
            e.printStackTrace();
            return;
        }

        // Null means no installed activity handles the intent.
        ComponentName component = intent.resolveActivity(packageManager);
        if (component != null) {
            context.startActivity(intent);
            if (MelrivelPayResult.flowCounter == 0) {
                return;
            }
        }

        handler.onResult(MelrivelPayResult.TW_B_APP_NOT_INSTALLED);
    }

    public void registerForUOF(String code, ResultHandler handler, Activity activity) {
        int counter = MelrivelPayResult.flowCounter;
        this.resultHandler = handler;
        this.code = code;
        this.activity = activity;
        this.isPayment = false;
        // The commit runs asynchronously, so onAttach and start run later and see the fields set
        // above.
        activity.getFragmentManager().beginTransaction().add(this, STRINGS[5]).commit();
        if (counter != 0) {
            PaymentMethod.enabled ^= true;
        }
    }

    public void payWithCode(String code, ResultHandler handler, Activity activity) {
        int counter = MelrivelPayResult.flowCounter;
        this.resultHandler = handler;
        this.code = code;
        this.activity = activity;
        this.isPayment = true;
        // The fields must be set before this add, because start reads them once the fragment
        // attaches.
        activity.getFragmentManager().beginTransaction().add(this, STRINGS[5]).commit();
        if (PaymentMethod.enabled) {
            MelrivelPayResult.flowCounter = counter + 1;
        }
    }

    /**
     * Keeping the environment in the arguments lets it survive the framework recreating the
     * fragment.
     */
    public static Melrivel create(MelrivelEnvironment environment) {
        Melrivel melrivel = new Melrivel();
        Bundle bundle = new Bundle();
        bundle.putString(ENVIRONMENT_KEY, environment.getValue());
        melrivel.setArguments(bundle);
        return melrivel;
    }

    /**
     * A null bundle or a missing key gives PROD. With a nonzero flowCounter, PROD also replaces
     * the value from the bundle.
     */
    private void readEnvironment(Bundle bundle) {
        if (bundle != null) {
            this.environment = bundle.getString(ENVIRONMENT_KEY, MelrivelEnvironment.PROD.getValue());
            if (MelrivelPayResult.flowCounter == 0) {
                return;
            }
        }

        this.environment = MelrivelEnvironment.PROD.getValue();
    }

    /**
     * The handler is checked before the code. With no handler, complete cannot notify anyone and
     * only removes the fragment.
     */
    private void start() {
        int counter = MelrivelPayResult.flowCounter;
        this.readEnvironment(this.getArguments());
        if (!this.hasHandler()) {
            this.complete(MelrivelPayResult.TW_ANDROID_RESULT_HANDLER_IS_NULL);
            if (counter == 0) {
                return;
            }
        }

        if (!this.hasCode()) {
            this.complete(MelrivelPayResult.TW_T_CODE_FORMAT_INVALID);
            if (counter == 0) {
                return;
            }
        }

        this.launch();
    }

    /**
     * Each flow ends here, and removing the fragment means one instance serves one request. If
     * activity was never set, getActivity supplies it.
     */
    private void complete(MelrivelPayResult result) {
        if (this.hasHandler()) {
            this.resultHandler.onResult(result);
        }

        if (this.activity == null) {
            this.activity = this.getActivity();
        }

        this.activity.getFragmentManager().beginTransaction().remove(this).commit();
    }

    private boolean hasHandler() {
        return this.resultHandler != null;
    }

    private boolean hasCode() {
        // Null and "" both fail. A whitespace-only code such as " " passes.
        return this.code != null && !this.code.isEmpty();
    }

    private Intent createIntent(String code) {
        Intent intent = new Intent(this.getAction());
        intent.putExtra(this.codeExtraKey, code);
        return intent;
    }

    /**
     * With isPayment true and flowCounter zero this gives the pay action. Every other case gives
     * the register action.
     */
    private String getAction() {
        int counter = MelrivelPayResult.flowCounter;
        String action;
        if (this.isPayment) {
            action = this.payAction;
            if (counter == 0) {
                return action;
            }
        }

        action = this.registerAction;
        return action;
    }

    @Override
    public void onAttach(Context context) {
        // On API 23 and later, super.onAttach(Context) also calls onAttach(Activity). The SDK
        // check there stops start from running twice.
        super.onAttach(context);
        this.start();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Older platforms call only this overload, so start must run here for them.
        if (Build.VERSION.SDK_INT < 23) {
            this.start();
        }
    }

    private String buildUri(String name) {
        // Joins the prefix, the app name, a separator, the environment parameter name, the
        // environment value and a suffix.
        return STRINGS[3] + name + STRINGS[1] + this.environmentParam + this.environment + STRINGS[0];
    }

    private void launch() {
        Intent intent = this.createIntent(this.code);
        if (intent != null) {
            PackageManager packageManager = this.getActivity().getPackageManager();
            if (intent.resolveActivity(packageManager) != null) {
                // Starting the activity from the fragment sends the reply to this fragment's
                // onActivityResult.
                this.startActivityForResult(intent, this.requestCode);
                if (MelrivelPayResult.flowCounter == 0) {
                    return;
                }
            }

            this.complete(MelrivelPayResult.TW_B_APP_NOT_INSTALLED);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == this.requestCode) {
            // RESULT_OK gives success. Any other code, including a cancel, gives TW_B_ERROR.
            if (resultCode == this.resultOk) {
                this.complete(MelrivelPayResult.TW_B_SUCCESS);
                if (MelrivelPayResult.flowCounter == 0) {
                    return;
                }
            }

            this.complete(MelrivelPayResult.TW_B_ERROR);
        }
    }

    static {
        // Each constant is decoded once, when the class loads.
        ENVIRONMENT_KEY = decode("");
        String[] strings = new String[8];
        strings[0] = decode("");
        strings[1] = decode("");
        strings[2] = decode("");
        strings[3] = decode("");
        strings[4] = decode("");
        strings[5] = decode("");
        strings[6] = decode("");
        strings[7] = decode("");
        STRINGS = strings;
    }

    // XOR-decodes a string constant with a five-step rolling key
    private static String decode(String value) {
        // The key repeats every five characters, so index 7 uses 7 % 5 = 2, which is key 14. XOR
        // reverses itself, so applying the same routine twice gives back the input.
        char[] chars = value.toCharArray();
        for (int index = 0; index < chars.length; index++) {
            int key;
            switch (index % 5) {
                case 0:
                    key = 90;
                    break;
                case 1:
                    key = 24;
                    break;
                case 2:
                    key = 14;
                    break;
                case 3:
                    key = 42;
                    break;
                default:
                    key = 36;
                    break;
            }
            chars[index] = (char) (chars[index] ^ key);
        }
        return new String(chars).intern();
    }
}
