/*
 * Builds and sends the form requests of a payment flow over pinned HTTPS, and turns transport
 * failures into the library's own exceptions. Public entry points wrap each request in a call
 * object and pass it to execute, which maps IOException, SSLException, malformed URLs and runtime
 * errors to one error message per request. Request bodies come from buildParams, which lays
 * merchant properties, fixed fields, extraParams, option-specific fields and then payment method
 * identifiers into a multi-valued map. The signer, merchant id and extraParams are shared state
 * that the call objects read through the static accessors at the end. The keys and messages come
 * from the strings table filled by the static initializer.
 */
package ch.datatrans.payment;

import android.os.Build;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.net.ssl.SSLException;

import org.json.JSONObject;

import app.pinning.FormEncoder;
import app.pinning.HttpsConnector;

/**
 * Underlying http client.
 */
final class PaymentClient {
    /**
     * Merged into every body built here; initKeyStore adds to it, and getExtraParams hands out
     * this same map instance.
     */
    private Map<String, String> extraParams;
    private String merchantId;
    private String userAgent;
    private boolean testMode;
    /**
     * Supplies identifier, version and details fields; it must be non-null before any body is
     * built, as addMerchantFields and createAliasRequest call it directly.
     */
    private PaymentConfig listener;
    /**
     * Gives the base URLs that bodies and query strings are attached to; setSecret and reset
     * change it under the instance lock.
     */
    private UrlResolver signer;

    PaymentClient(Map<String, String> extraParams, String merchantId, String userAgent, boolean testMode, PaymentConfig listener) {
        this.extraParams = extraParams;
        this.merchantId = merchantId;
        this.userAgent = userAgent;
        this.testMode = testMode;
        this.listener = listener;
        // The signer is made once from the constructor's testMode, and no method here changes
        // testMode afterwards.
        signer = new UrlResolver(testMode);
    }

    /**
     * Asynchronously sends the parameters.
     *
     * @param payment
     *            payment data
     * @param secret
     *            secret
     * @param responseParams
     *            response params
     */
    void sendAsync(final Payment payment, final String secret, final Map<String, String> responseParams) {
        // Returns at once; the send runs on a new thread, so any result or failure is handled
        // inside AsyncSendThread, not by the caller.
        new AsyncSendThread(this, payment, secret, responseParams).start();
    }

    /**
     * Creates a payment request.
     *
     * @param payment
     *            payment data
     * @param pmt
     *            paymentmethod
     * @param options
     *            startoptions
     * @return response
     * @throws BusinessException
     *             business
     * @throws TechnicalException
     *             technical
     * @throws SSLException
     *             connection
     */
    TokenAliasPair createPaymentRequest(final Payment payment, final PaymentMethodType pmt, final PaymentOptions options)
            throws BusinessException, TechnicalException, SSLException {
        // Each entry point passes its own table message, so a failure names the request that
        // failed.
        return execute(new PaymentRequestCall(this, payment, pmt, options), strings[20]);
    }

    /**
     * Initializes the keystore.
     */
    void initKeyStore(final boolean useP12)
            throws NoSuchAlgorithmException, KeyStoreException, KeyManagementException {
        // With useP12 an extra entry goes into extraParams, so it is merged into every later body;
        // call this before building requests for the entry to appear.
        if (useP12) {
            extraParams.put(strings[29], strings[4]);
            // Pins come from the keystore path read by the static initializer; the other branch
            // installs the default pins instead.
            HttpsConnector.installPins(keyStorePath);
        } else {
            HttpsConnector.installDefaultPins();
        }
    }

    /**
     * Sends the payload.
     *
     * @param url
     *            url for service
     * @param params
     *            params
     * @return response
     * @throws BusinessException
     *             if request fails
     * @throws TechnicalException
     *             if request fails
     * @throws SSLException
     *             if connection fails
     */
    TokenResponse sendPayload(final String url, final Map<String, String> params)
            throws BusinessException, TechnicalException, SSLException {
        return execute(new PayloadCall(this, url, params), strings[34]);
    }

    /**
     * Unlike setSecret these setters take no lock, so a change made while another thread builds a
     * request may or may not be seen by it.
     */
    void setMerchantId(final String merchantId) {
        this.merchantId = merchantId;
    }

    void setListener(final PaymentConfig listener) {
        this.listener = listener;
    }

    /**
     * Synchronized with the create methods so the signer cannot change between reading its URL and
     * building the body.
     */
    synchronized void setSecret(final String secret) {
        signer.update(secret);
    }

    synchronized void reset() {
        signer.reset();
    }

    /**
     * Executes the request against the server.
     */
    private <T> T execute(final TaskSupplier<T> request, final String errorMsg)
            throws BusinessException, TechnicalException, SSLException {
        // Catch order matters: MalformedURLException and SSLException are both IOExceptions, so
        // they must come first or they would become PaymentException. SSLException is rethrown as
        // is so callers can react to connection and pinning failures. Other IOExceptions keep
        // their cause, while a RuntimeException is printed and only its message is kept, appended
        // after a space, e.g. message "x" and cause "y" give "x y".
        try {
            return request.fetch();
        } catch (final MalformedURLException e) {
            throw new TechnicalException(errorMsg, e);
        } catch (final SSLException e) {
            throw e;
        } catch (final IOException e) {
            throw new PaymentException(errorMsg, e);
        } catch (final RuntimeException e) {
            e.printStackTrace();
            throw new TechnicalException(errorMsg + " " + e.getMessage());
        }
    }

    /**
     * Opens a connection to the given url and posts the given body.
     */
    private InputStream openConnection(final URL url, final String body, final String boundary) throws IOException {
        // Logs the URL, user agent and the whole unencoded body through DebugLog.
        DebugLog.log(
                strings[56]
                        + url.toString() + strings[55] + userAgent
                        + strings[54] + body);

        Charset charEncoding;
        // StandardCharsets exists from API 19; older devices look the charset up by the name from
        // the static table instead.
        if (Build.VERSION.SDK_INT >= 19) {
            charEncoding = StandardCharsets.UTF_8;
        } else {
            charEncoding = Charset.forName(charsetName);
        }

        // sending to server and getting response with request header
        return HttpsConnector.postBytes(url, userAgent, boundary + strings[57] + charEncoding.name(),
                body.getBytes(charEncoding));
    }

    /**
     * Reads a stream and returns it as string.
     */
    private String readResponse(final InputStream in) throws IOException {
        // The response text is logged in full before it is returned.
        final String response = HttpsConnector.readStreamDefault(in);
        DebugLog.log(response);
        return response;
    }

    /**
     * The call object gets isSecure, the URL and the prepared body; execute maps its failures
     * under the table message.
     */
    ValidationResult requestToken(String url, final String body, final boolean isSecure)
            throws BusinessException, TechnicalException, SSLException {
        return execute(new TokenCall(this, isSecure, url, body), strings[10]);
    }

    PaymentResponse createInvoiceRequest(final Payment payment, final String type, final PaymentMethodType pmt)
            throws BusinessException, TechnicalException, SSLException {
        return execute(new InvoiceCall(this, type, payment, pmt), strings[32]);
    }

    PaymentResponse fetchStatus(final NamedPaymentBase pm)
            throws BusinessException, TechnicalException, SSLException {
        return execute(new StatusCall(this, pm), strings[33]);
    }

    PaymentResponse requestRefund(final String url, final String mac)
            throws BusinessException, TechnicalException, SSLException {
        return execute(new RefundCall(this, url, mac), strings[58]);
    }

    AliasRegistration sendSecureForm(String transactionId, Map<String, String> params)
            throws BusinessException, TechnicalException, SSLException {
        return execute(new SecureFormCall(this, transactionId, params), strings[31]);
    }

    JSONObject requestJson(String transactionId, String requestId)
            throws BusinessException, TechnicalException, SSLException {
        return execute(new JsonCall(this, transactionId, requestId), strings[30]);
    }

    /**
     * Authorizes a transaction; the answer is its reference.
     */
    PaymentResponse authorize(final PaymentAuthorizationRequest request)
            throws BusinessException, TechnicalException, SSLException {
        // FormCall.with adds the alternating key/value pairs to the merchant properties. A null
        // amount is sent as a null value rather than failing, autoSettlement is sent as "true" or
        // "false", and the answer is read through PARSE_TRANSACTION_ID.
        return execute(new FormCall<>(this, FormCall.with(request.getMerchantProperties(), "request", "authorize",
                "transactionId", request.getTransactionId(), "reference", request.getName(), "currency", request.getCurrency(),
                "amount", request.getAmount() == null ? null : request.getAmount().toString(), "refno", request.getReference(),
                "autoSettlement", Boolean.toString(request.getAutoSettlement())), PARSE_TRANSACTION_ID), "authorize");
    }

    /**
     * Authorizes a payment with an alias; the answer is the transaction's reference.
     */
    PaymentResponse authorize(final AliasAuthorizationRequest request)
            throws BusinessException, TechnicalException, SSLException {
        final Payment payment = request.getPayment();
        // The amount comes from the Payment as an int, e.g. 1050 becomes "1050"; the other values
        // are read from the request and its alias method.
        final Map<String, String> params = FormCall.with(request.getExtraParams(), "request", "authorizeAlias",
                "reference", request.getName(), "alias", request.getAliasMethod().getAlias(),
                "paymentMethod", request.getAliasMethod().getType().getIdentifier(), "returnUrl", request.getReturnUrl(),
                "amount", Integer.toString(payment.getAmount()), "currency", payment.getMerchantId(), "refno", payment.getCurrency());
        return execute(new FormCall<>(this, params, PARSE_TRANSACTION_ID), "authorize");
    }

    /**
     * Fetches the alias that a method's app registered for the token.
     */
    AliasHolder requestAlias(final String token, final String transactionId)
            throws BusinessException, TechnicalException, SSLException {
        // Built with FormCall.params, so unlike the other form calls no merchant properties are
        // included.
        return execute(new FormCall<>(this, FormCall.params("request", "alias", "token", token, "transactionId", transactionId),
                PARSE_ALIAS), "alias");
    }

    /**
     * Creates an alias for a wallet token (Google Pay).
     */
    AliasHolder createAlias(final Map<String, String> merchantProperties, final String token, final PaymentMethodType type)
            throws BusinessException, TechnicalException, SSLException {
        // The method type is sent by its identifier; the answer is read through PARSE_ALIAS.
        return execute(new FormCall<>(this, FormCall.with(merchantProperties, "request", "createAlias", "token", token,
                "paymentMethod", type.getIdentifier()), PARSE_ALIAS), "alias");
    }

    /**
     * Each parser reads a single named field from the answer and wraps it; both are stateless, so
     * they are shared static instances.
     */
    private static final FormCall.Parser<PaymentResponse> PARSE_TRANSACTION_ID = answer -> new PaymentResponse(answer.getString("transactionId"));
    private static final FormCall.Parser<AliasHolder> PARSE_ALIAS = answer -> new AliasHolder(answer.getString("alias"));

    /**
     * A null collection counts as not containing the type; types compare by reference, e.g. a list
     * holding only PFCARD matches PFCARD and nothing else.
     */
    private boolean containsType(final Collection<PaymentMethod> paymentMethods, final PaymentMethodType type) {
        if (paymentMethods != null) {
            for (final PaymentMethod paymentMethod : paymentMethods) {
                if (paymentMethod.getType() == type) {
                    return true;
                }
            }
        }
        return false;
    }

    private void addDfFields(final PackageAvailabilityChecker info, final Collection<PaymentMethod> paymentMethods,
            final Map<String, String> params) {
        // This entry is written whenever device data is given; the next two only when a PFCARD
        // method is requested, and the second picks its value by isValid.
        params.put(strings[39], strings[4]);
        if (containsType(paymentMethods, PaymentMethodType.PFCARD)) {
            params.put(strings[35], strings[38]);
            params.put(strings[41], info.isValid() ? strings[36] : strings[38]);
        }
        // Logs the screen and validity results only; the params map is not touched by this line.
        DebugLog.log(strings[37] + info.isSmallScreen()
                + strings[40]
                + strings[41] + " "
                + info.isValid());
    }

    /**
     * Only non-null values are written, so a missing value leaves any earlier entry under the same
     * key, e.g. from merchant properties, as it was.
     */
    private void addEasypayFields(final PaymentOptions options, final Map<String, String> params) {
        if (options.getEasypayTitle() != null) {
            params.put(strings[13], options.getEasypayTitle());
        }
        if (options.getEasypayDescription() != null) {
            params.put(strings[14], options.getEasypayDescription());
        }
        if (options.getEasypayPaymentInfo() != null) {
            params.put(strings[15], options.getEasypayPaymentInfo());
        }
    }

    private void addRecurringFields(final PaymentOptions options,
            final Collection<PaymentMethod> paymentMethods, final Map<String, String> params) {

        // A single alias method sends only its alias and skips the recurring fields, even when the
        // options ask for a recurring payment; with two or more methods, or one that is not an
        // alias, the recurring branch below is used.
        if (paymentMethods != null && paymentMethods.size() == 1) {
            final PaymentMethod paymentMethod = paymentMethods.iterator().next();
            if (paymentMethod instanceof AliasPaymentMethod) {
                // a single alias payment method: only the alias is set here
                final AliasPaymentMethod aliasPaymentMethod = (AliasPaymentMethod) paymentMethod;
                params.put(strings[5], aliasPaymentMethod.getAlias());
                return;
            }
        }

        if (options.isRecurringPayment()) {
            params.put(strings[6], strings[4]);
            params.put(strings[9], strings[3]);

            // A fresh PaymentOptions gives the default, and the shipping entry is written only
            // when the caller's value differs from it, so a default setting sends nothing.
            final PaymentOptions defaultOptions = new PaymentOptions();
            if (options.isDisplayShippingDetails() != defaultOptions.isDisplayShippingDetails()) {
                params.put(strings[7], options.isDisplayShippingDetails()
                        ? strings[4] : strings[8]);
            }
        }
    }

    private void addPaymentFields(final Payment payment, final Map<String, String> params) {
        params.put(strings[17], Integer.toString(payment.getAmount()));
        params.put(strings[16], payment.getMerchantId());
        params.put(strings[18], payment.getCurrency());
        // The reference is optional; the amount, merchant id and currency are always written, the
        // amount as a decimal string.
        if (payment.getReference() != null) {
            params.put(strings[19], payment.getReference());
        }
    }

    private void addMerchantFields(final Map<String, String> params) {
        params.put(strings[53], listener.getIdentifier());
        params.put(strings[23], listener.getVersion());
        params.put(strings[52], listener.getDetails());
    }

    private void addCustomerFields(final Collection<PaymentMethod> paymentMethods,
            final PaymentOptions options, final Map<String, String> params) {
        // SWISSBILLING and BYJUNO call prepareFor without a null check, so options must carry a
        // customer when those types are requested; SWISSPASS and POWERPAY allow a null customer.
        final Customer customer = options.getCustomer();
        if (containsType(paymentMethods, PaymentMethodType.SWISSBILLING)) {
            customer.prepareFor(PaymentMethodType.SWISSBILLING);
            final SwissBillingPaymentInfo swissBillingInfo = options.getSwissBillingPaymentInfo();
            if (swissBillingInfo != null) {
                swissBillingInfo.addTo(params);
            }
        }
        if (containsType(paymentMethods, PaymentMethodType.BYJUNO)) {
            customer.prepareFor(PaymentMethodType.BYJUNO);
            final ByjunoPaymentInfo byjunoInfo = options.getByjunoPaymentInfo();
            if (byjunoInfo != null) {
                byjunoInfo.addTo(params);
            }
        }
        if (containsType(paymentMethods, PaymentMethodType.SWISSPASS)) {
            if (customer != null) {
                customer.prepareFor(PaymentMethodType.SWISSPASS);
            }

            final SwissPassPaymentInfo swissPassInfo = options.getSwissPassPaymentInfo();

            if (swissPassInfo != null) {
                swissPassInfo.addTo(params);
            }
        }
        if (containsType(paymentMethods, PaymentMethodType.POWERPAY) && customer != null) {
            customer.prepareFor(PaymentMethodType.POWERPAY);
        }
        // Added last, after every prepareFor call, so the customer's fields reflect the prepared
        // state.
        if (customer != null) {
            customer.addTo(params);
        }
    }

    private Map<String, List<String>> buildParams(final Payment payment,
            final PaymentOptions options, final Collection<PaymentMethod> paymentMethods,
            final String aliasCCVC, final PackageAvailabilityChecker dfInfo) {
        // Later puts overwrite earlier ones under the same key: merchant properties are copied
        // first, so every fixed field below replaces them, and extraParams at the putAll replaces
        // everything before it.
        final Map<String, String> params = new HashMap<>(options.getMerchantProperties());

        params.put(strings[21], testMode ? strings[4] : strings[8]);
        params.put(strings[28], merchantId);
        // set language
        params.put(strings[43], Locale.getDefault().getLanguage());

        // Sent only for a positive amount; zero or negative amounts leave the entry out.
        if (payment.getAmount() > 0) {
            params.put(strings[49], strings[36]);
        }

        if (aliasCCVC != null) {
            params.put(strings[47], aliasCCVC);
        }

        addPaymentFields(payment, params);
        addRecurringFields(options, paymentMethods, params);
        addMerchantFields(params);

        params.put(strings[50], strings[42]);
        params.put(strings[25], strings[4]);

        if (options.isAutoSettlement()) {
            params.put(strings[44], strings[48]);
        } else {
            params.put(strings[44], strings[45]);
        }

        // Easypay, customer, device and paysafecard fields come after this putAll, so they win
        // over extraParams while the earlier fields lose to it.
        params.putAll(extraParams);

        addEasypayFields(options, params);
        addCustomerFields(paymentMethods, options, params);

        if (dfInfo != null) {
            addDfFields(dfInfo, paymentMethods, params);
        }

        if (options.getPaysafecardMerchantClientId() != null) {
            params.put(strings[51], options.getPaysafecardMerchantClientId());
        }

        // Payment method identifiers are added after the conversion so they can share one key,
        // e.g. two requested methods give one key with a list of two identifiers.
        final Map<String, List<String>> multiValueMap = toMultiValueMap(params);

        if (paymentMethods != null) {
            for (final PaymentMethod paymentMethod : paymentMethods) {
                addValue(multiValueMap, strings[46],
                        paymentMethod.getType().getIdentifier());
            }
        }

        return multiValueMap;
    }

    /**
     * Creates an encoded body.
     *
     * @param payment
     *            payment data
     * @param options
     *            startOptions
     * @param paymentMethods
     *            paymentMethods
     * @param aliasCCVC
     *            aliasCCVC
     * @param dfInfo
     *            deviceFingerPrint information
     * @return encoded body
     */
    synchronized EncodedBody createRequest(final Payment payment,
            final PaymentOptions options, final Collection<PaymentMethod> paymentMethods,
            final String aliasCCVC, final PackageAvailabilityChecker dfInfo) {
        // The base URL depends only on whether an alias CVC is given; reading it first under the
        // lock keeps it consistent with the body built next.
        final String sign = signer.getUrl(aliasCCVC != null);

        final Map<String, List<String>> params = buildParams(payment, options, paymentMethods,
                aliasCCVC, dfInfo);
        // The body is encoded with the charset named in the static table, the same name
        // openConnection falls back to.
        final EncodedBody body = new EncodedBody(sign, params, charsetName);

        DebugLog.log(strings[2]
                            + new String(body.getBody()));
        // Writes each key, the separator and the value list's toString, one entry per line, for
        // the debug log only; it does not change the request.
        final StringBuilder result = new StringBuilder();
        final Iterator<Map.Entry<String, List<String>>> iterator = params.entrySet().iterator();
        while (iterator.hasNext()) {
            final Map.Entry<String, List<String>> entry = iterator.next();
            result.append(entry.getKey());
            result.append(strings[0]);
            result.append(entry.getValue());
            result.append("\n");
        }

        DebugLog.log(strings[1]
                            + result.toString());

        return body;
    }

    /**
     * Creates the request url with the encoded parameters appended.
     *
     * @param payment
     *            payment data
     * @param options
     *            startOptions
     * @param paymentMethods
     *            paymentMethods
     * @param aliasCCVC
     *            aliasCCVC
     * @return request url
     */
    synchronized String createQueryString(final Payment payment,
            final PaymentOptions options, final Collection<PaymentMethod> paymentMethods,
            final String aliasCCVC) {
        // No device data is passed, so the query-string form never carries the device fields.
        final Map<String, List<String>> params = buildParams(payment, options, paymentMethods,
                aliasCCVC, null);
        final String encoded;
        try {
            // An unknown charset name becomes a TechnicalException thrown directly, outside
            // execute.
            encoded = FormEncoder.encode(params, charsetName);
        } catch (final UnsupportedEncodingException e) {
            throw new TechnicalException(strings[11], e);
        }

        DebugLog.log(strings[12] + encoded);
        final StringBuilder result = new StringBuilder();
        final Iterator<Map.Entry<String, List<String>>> iterator = params.entrySet().iterator();
        while (iterator.hasNext()) {
            final Map.Entry<String, List<String>> entry = iterator.next();
            result.append(entry.getKey());
            result.append(strings[0]);
            result.append(entry.getValue());
            result.append("\n");
        }

        DebugLog.log(strings[1]
                            + result.toString());

        // The encoded parameters are appended straight after the signer's URL with no separator
        // added here, and the signer is asked again under the same lock, so it gives the same URL.
        return new StringBuilder().append(signer.getUrl(aliasCCVC != null)).append(encoded).toString();
    }

    /**
     * Creates alias request.
     *
     * @param payment
     *            payment
     * @param method
     *            the alias payment method
     * @param alias
     *            alias
     * @param params
     *            additional params
     * @return encoded body
     */
    synchronized EncodedBody createAliasRequest(final Payment payment,
            final AliasPaymentMethodCreditCard method, final String alias,
            final Map<String, String> params) {
        final String sign = signer.getAliasUrl();

        // Copies the caller's params so the passed map is not changed; the fixed fields below
        // overwrite any of its entries with the same keys.
        final Map<String, String> map = new HashMap<>(params);
        map.put(strings[22], alias);
        map.put(strings[28], merchantId);
        map.put(strings[17], Integer.toString(payment.getAmount()));
        map.put(strings[16], payment.getMerchantId());
        // Month and year are formatted by ExpiryFormatter before they are sent.
        map.put(strings[26], ExpiryFormatter.formatMonth(method.getExpiryDateMonth()));
        map.put(strings[27], ExpiryFormatter.formatYear(method.getExpiryDateYear()));
        map.put(strings[23], listener.getVersion());
        map.put(strings[24], listener.getDetails());
        map.put(strings[21], testMode ? strings[4] : strings[8]);
        // extraParams override every fixed field above, but the entry written next is put last so
        // nothing can replace it.
        map.putAll(extraParams);
        map.put(strings[25], strings[4]);

        final Map<String, List<String>> multiValueMap = toMultiValueMap(map);

        return new EncodedBody(sign, multiValueMap, charsetName);

    }

    /**
     * Converts a map of single values to map with collection values.
     */
    private Map<String, List<String>> toMultiValueMap(final Map<String, String> map) {
        // A LinkedHashMap keeps the source map's iteration order, and each list starts with
        // exactly one value.
        final Map<String, List<String>> multiValueMap = new LinkedHashMap<>();

        for (final Map.Entry<String, String> entry : map.entrySet()) {
            addValue(multiValueMap, entry.getKey(), entry.getValue());
        }

        return multiValueMap;
    }

    /**
     * Appends instead of replacing, creating the list on the first value for a key, so repeated
     * keys keep every value in insertion order.
     */
    private void addValue(final Map<String, List<String>> map, final String key, final String value) {
        List<String> values = map.get(key);
        if (values == null) {
            values = new ArrayList<>();
            map.put(key, values);
        }

        values.add(value);
    }

    /**
     * Filled once by the static initializer below and only read afterwards; the methods above look
     * their keys and messages up here by index.
     */
    private static String[] strings;
    private static String keyAlias;
    private static String keyStorePath;
    private static String charsetName;
    static {
        // Fills the 59-slot array and three single strings in one pass; tmp is the state that
        // picks where each finished string goes and which one is handled next.
        String[] str = new String[59];
        String obj = "";
        int tmp = 58;
        int index = 0;
        decode: while (true) {
            char[] charArray = obj.toCharArray();
            int length = charArray.length;
            int pos = 0;
            int pending;
            // Strings of length one or less go straight to the transform step instead of first
            // checking whether the end is reached.
            if (length <= 1) {
                pending = 1;
            } else {
                pending = 0;
            }
            while (true) {
                if (pending != 0) {
                    int next = pos;
                    while (true) {
                        char ch = charArray[pos];
                        // Each character is XORed with one of five constants picked by its
                        // position modulo 5, so the pattern repeats every five characters.
                        int keyIndex = next % 5;
                        charArray[pos] = (char) (ch ^ (keyIndex != 0 ? keyIndex != 1 ? keyIndex != 2 ? keyIndex != 3 ? 26 : 54 : 25 : 110 : 67));
                        next++;
                        // The inner loop handles one character per pass; pos then moves on and the
                        // outer loop decides whether more remain.
                        if (length != 0) {
                            break;
                        }
                        pos = length;
                    }
                    pos = next;
                    pending = 0;
                    continue;
                }
                if (length <= pos) {
                    // Runs once every character has been transformed; the result is interned
                    // before it is stored.
                    String value = new String(charArray).intern();
                    // State order: 58, 59 and 60 fill keyAlias, keyStorePath and charsetName; -1
                    // falls to default and fills slot 0; each later case k fills slot k+1, so case
                    // 57 fills slot 58, the last of the 59.
                    switch (tmp) {
                        case 0:
                            str[index] = value;
                            obj = "";
                            tmp = 1;
                            index = 2;
                            break;
                        case 1:
                            str[index] = value;
                            obj = "";
                            tmp = 2;
                            index = 3;
                            break;
                        case 2:
                            str[index] = value;
                            obj = "";
                            tmp = 3;
                            index = 4;
                            break;
                        case 3:
                            str[index] = value;
                            obj = "";
                            tmp = 4;
                            index = 5;
                            break;
                        case 4:
                            str[index] = value;
                            obj = "";
                            tmp = 5;
                            index = 6;
                            break;
                        case 5:
                            str[index] = value;
                            obj = "";
                            tmp = 6;
                            index = 7;
                            break;
                        case 6:
                            str[index] = value;
                            obj = "";
                            tmp = 7;
                            index = 8;
                            break;
                        case 7:
                            str[index] = value;
                            obj = "";
                            tmp = 8;
                            index = 9;
                            break;
                        case 8:
                            str[index] = value;
                            obj = "";
                            tmp = 9;
                            index = 10;
                            break;
                        case 9:
                            str[index] = value;
                            obj = "";
                            tmp = 10;
                            index = 11;
                            break;
                        case 10:
                            str[index] = value;
                            obj = "";
                            tmp = 11;
                            index = 12;
                            break;
                        case 11:
                            str[index] = value;
                            obj = "";
                            tmp = 12;
                            index = 13;
                            break;
                        case 12:
                            str[index] = value;
                            obj = "";
                            tmp = 13;
                            index = 14;
                            break;
                        case 13:
                            str[index] = value;
                            obj = "";
                            tmp = 14;
                            index = 15;
                            break;
                        case 14:
                            str[index] = value;
                            obj = "";
                            tmp = 15;
                            index = 16;
                            break;
                        case 15:
                            str[index] = value;
                            index = 17;
                            obj = "";
                            tmp = 16;
                            break;
                        case 16:
                            str[index] = value;
                            index = 18;
                            tmp = 17;
                            obj = "";
                            break;
                        case 17:
                            str[index] = value;
                            index = 19;
                            tmp = 18;
                            obj = "";
                            break;
                        case 18:
                            str[index] = value;
                            index = 20;
                            tmp = 19;
                            obj = "";
                            break;
                        case 19:
                            str[index] = value;
                            index = 21;
                            tmp = 20;
                            obj = "";
                            break;
                        case 20:
                            str[index] = value;
                            index = 22;
                            tmp = 21;
                            obj = "";
                            break;
                        case 21:
                            str[index] = value;
                            index = 23;
                            tmp = 22;
                            obj = "";
                            break;
                        case 22:
                            str[index] = value;
                            index = 24;
                            tmp = 23;
                            obj = "";
                            break;
                        case 23:
                            str[index] = value;
                            tmp = 24;
                            obj = "";
                            index = 25;
                            break;
                        case 24:
                            str[index] = value;
                            obj = "";
                            tmp = 25;
                            index = 26;
                            break;
                        case 25:
                            str[index] = value;
                            index = 27;
                            obj = "";
                            tmp = 26;
                            break;
                        case 26:
                            str[index] = value;
                            index = 28;
                            tmp = 27;
                            obj = "";
                            break;
                        case 27:
                            str[index] = value;
                            index = 29;
                            tmp = 28;
                            obj = "";
                            break;
                        case 28:
                            str[index] = value;
                            index = 30;
                            tmp = 29;
                            obj = "";
                            break;
                        case 29:
                            str[index] = value;
                            index = 31;
                            tmp = 30;
                            obj = "";
                            break;
                        case 30:
                            str[index] = value;
                            index = 32;
                            tmp = 31;
                            obj = "";
                            break;
                        case 31:
                            str[index] = value;
                            index = 33;
                            tmp = 32;
                            obj = "";
                            break;
                        case 32:
                            str[index] = value;
                            index = 34;
                            tmp = 33;
                            obj = "";
                            break;
                        case 33:
                            str[index] = value;
                            index = 35;
                            tmp = 34;
                            obj = "";
                            break;
                        case 34:
                            str[index] = value;
                            index = 36;
                            tmp = 35;
                            obj = "";
                            break;
                        case 35:
                            str[index] = value;
                            index = 37;
                            tmp = 36;
                            obj = "";
                            break;
                        case 36:
                            str[index] = value;
                            index = 38;
                            tmp = 37;
                            obj = "";
                            break;
                        case 37:
                            str[index] = value;
                            index = 39;
                            tmp = 38;
                            obj = "";
                            break;
                        case 38:
                            str[index] = value;
                            index = 40;
                            tmp = 39;
                            obj = "";
                            break;
                        case 39:
                            str[index] = value;
                            index = 41;
                            tmp = 40;
                            obj = "";
                            break;
                        case 40:
                            str[index] = value;
                            index = 42;
                            tmp = 41;
                            obj = "";
                            break;
                        case 41:
                            str[index] = value;
                            index = 43;
                            tmp = 42;
                            obj = "";
                            break;
                        case 42:
                            str[index] = value;
                            index = 44;
                            tmp = 43;
                            obj = "";
                            break;
                        case 43:
                            str[index] = value;
                            index = 45;
                            tmp = 44;
                            obj = "";
                            break;
                        case 44:
                            str[index] = value;
                            index = 46;
                            tmp = 45;
                            obj = "";
                            break;
                        case 45:
                            str[index] = value;
                            index = 47;
                            tmp = 46;
                            obj = "";
                            break;
                        case 46:
                            str[index] = value;
                            index = 48;
                            tmp = 47;
                            obj = "";
                            break;
                        case 47:
                            str[index] = value;
                            index = 49;
                            tmp = 48;
                            obj = "";
                            break;
                        case 48:
                            str[index] = value;
                            index = 50;
                            tmp = 49;
                            obj = "";
                            break;
                        case 49:
                            str[index] = value;
                            index = 51;
                            tmp = 50;
                            obj = "";
                            break;
                        case 50:
                            str[index] = value;
                            index = 52;
                            tmp = 51;
                            obj = "";
                            break;
                        case 51:
                            str[index] = value;
                            index = 53;
                            tmp = 52;
                            obj = "";
                            break;
                        case 52:
                            str[index] = value;
                            tmp = 53;
                            obj = "";
                            index = 54;
                            break;
                        case 53:
                            str[index] = value;
                            index = 55;
                            obj = "";
                            tmp = 54;
                            break;
                        case 54:
                            str[index] = value;
                            index = 56;
                            tmp = 55;
                            obj = "";
                            break;
                        case 55:
                            str[index] = value;
                            index = 57;
                            tmp = 56;
                            obj = "";
                            break;
                        case 56:
                            str[index] = value;
                            tmp = 57;
                            obj = "";
                            index = 58;
                            break;
                        case 57:
                            str[index] = value;
                            // The array is published only after every slot is filled, so code
                            // reading strings after class setup sees the whole table.
                            strings = str;
                            break decode;
                        case 58:
                            keyAlias = value;
                            obj = "";
                            tmp = 59;
                            break;
                        case 59:
                            keyStorePath = value;
                            tmp = 60;
                            obj = "";
                            break;
                        case 60:
                            charsetName = value;
                            tmp = -1;
                            obj = "";
                            break;
                        default:
                            str[index] = value;
                            obj = "";
                            tmp = 0;
                            index = 1;
                            break;
                    }
                    break;
                }
                // More characters remain, so the next pass transforms the character at pos.
                pending = 1;
            }
        }
    }

    /**
     * These static accessors let the call objects, which receive this client, reach its private
     * helpers and state.
     */
    static String readStream(final PaymentClient client, final InputStream in) throws IOException {
        return client.readResponse(in);
    }

    static InputStream openStream(final PaymentClient client, final URL url, final String body, final String boundary)
            throws IOException {
        return client.openConnection(url, body, boundary);
    }

    static UrlResolver getSigner(final PaymentClient client) {
        return client.signer;
    }

    static String getMerchantId(final PaymentClient client) {
        return client.merchantId;
    }

    /**
     * Returns the live map, not a copy, so changes made through it affect every later request
     * built here.
     */
    static Map getExtraParams(final PaymentClient client) {
        return client.extraParams;
    }

}
