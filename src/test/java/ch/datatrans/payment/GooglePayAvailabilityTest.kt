/*
 * Builds a Google Pay availability checker for an activity and hands it a handler whose callback
 * records each answer as text. The answer arrives asynchronously, so the main looper is drained
 * before the recorded list is compared.
 */
package ch.datatrans.payment

import android.app.Activity
import android.os.Looper
import ch.datatrans.payment.PaymentMethodType.GOOGLE_PAY
import ch.datatrans.payment.PaymentMethodType.MASTERCARD
import ch.datatrans.payment.PaymentMethodType.VISA
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The Google Pay check that decides whether the method is offered: the wallet here answers "not ready".
 */
@RunWith(RobolectricTestRunner::class)
class GooglePayAvailabilityTest {

    @Test
    fun googlePayNotReadyMakesTheMethodUnavailable() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val answers = mutableListOf<String>()
        val callback = object : PaymentMethodCallback {
            override fun onAvailable(method: PaymentMethod) { answers += "available" }
            override fun onUnavailable(method: PaymentMethod, reason: Int) { answers += "unavailable ${method.type} $reason" }
        }
        // The handler carries the method object that the callback gets back, which is why
        // GOOGLE_PAY appears in the recorded text.
        GooglePayAvailabilityChecker(GooglePayConfig(listOf(VISA, MASTERCARD), "Shop"), activity, true)
            .isGooglePayAvailable(GooglePayAvailabilityHandler(null, callback, PaymentMethod(GOOGLE_PAY)))
        // Runs the callbacks posted to the main thread; without this step the list would still be
        // empty.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("unavailable GOOGLE_PAY -1"), answers)
    }
}
