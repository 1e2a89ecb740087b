/*
 * Contract for the URL interceptors the web view client consults: canHandle claims a URL, and
 * isCancelUrl then says whether that claim ends the page as a cancellation.
 */
package ch.datatrans.payment;

/**
 * Takes the URLs of the payment web view that end the page, and reports them to its listener.
 */
interface PaymentHandler {
    /**
     * @return true if the URL was taken (and reported); the web view then stops loading it
     */
    boolean canHandle(String url);

    boolean isCancelUrl(String url);
}
