/*
 * Each SDK call runs inside step, which turns any throwable into a printed line and a null result,
 * so one failing stage ends the run with a message instead of an exception. The process is built
 * only when display, payment and card all exist. After start, the main looper is advanced until
 * the process reaches COMPLETED, CANCELED or ERROR, or until 10 s of looper time have passed.
 */
package ch.datatrans.payment.example

import android.app.Activity
import android.content.Context
import android.os.Looper
import ch.datatrans.payment.DisplayContext
import ch.datatrans.payment.IResourceProvider
import ch.datatrans.payment.Payment
import ch.datatrans.payment.PaymentMethodCreditCard
import ch.datatrans.payment.PaymentMethodType
import ch.datatrans.payment.PaymentProcessAndroid
import ch.datatrans.payment.PaymentProcessState
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The payment SDK as an app calls it, under Robolectric (not a test: run it with
 * `mvn -B test -Dtest=PaymentExample`). It pays 10.00 CHF by card: a DisplayContext on the current
 * activity, a Payment, a PaymentProcessAndroid started with a state listener; it prints each state and
 * the result. Where one of the SDK's hidden strings stops a step, it prints the step, the exception and
 * the class whose static initialiser threw.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentExample {

    /**
     * These are the texts the SDK asks for in its network error dialog and its wait indicator.
     */
    private val texts = object : IResourceProvider {
        override fun getNWErrorDialogTitleText(context: Context) = "Network error"
        override fun getNWErrorDialogMessageText(context: Context) = "The payment server can't be reached."
        override fun getNWErrorButtonRetryText(context: Context) = "Retry"
        override fun getNWErrorButtonCancelText(context: Context) = "Cancel"
        override fun getNWIndicatorMessageText(context: Context) = "Please wait..."
    }

    @Test
    fun pay() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val display = step("DisplayContext") { DisplayContext(texts, activity) }
        // 1000 is in minor units, that is 10.00 CHF.
        val payment = step("Payment") { Payment("order-1", "CHF", "merchant-1", 1000, "ref-1") }
        val card = step("PaymentMethodCreditCard") {
            PaymentMethodCreditCard(PaymentMethodType.VISA, "4242424242424242", 2030, 12, 123, "A. Caller")
        }
        // If any earlier step returned null, construction is skipped, and the null process prints
        // a single result line and returns.
        val process = if (display == null || payment == null || card == null) null
            else step("PaymentProcessAndroid") { PaymentProcessAndroid(display, payment, card) }
        if (process == null) return println("Result: the payment process could not be built, no state reached")
        process.addStateListener { println("State: ${it.state}") }
        step("start") { process.start() }
        val end = setOf(PaymentProcessState.COMPLETED, PaymentProcessState.CANCELED, PaymentProcessState.ERROR)
        // Runs at most 100 rounds of 100 ms; once a terminal state is reached, the remaining
        // rounds do nothing.
        for (i in 1..100) if (process.state !in end) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // The exception is reported only when the state is ERROR.
        val error = if (process.state == PaymentProcessState.ERROR) process.exception else null
        println("Result: ${process.state}, transaction ${process.transactionId}, exception $error")
    }

    private fun <T> step(what: String, run: () -> T): T? = try {
        run().also { println("$what: ok") }
    } catch (e: Throwable) {
        // Walks e and its causes and takes the first stack frame that belongs to a static
        // initialiser (<clinit>), keeping that frame's class name.
        val init = generateSequence(e) { it.cause }.flatMap { it.stackTrace.asSequence() }
            .firstOrNull { it.methodName == "<clinit>" }?.className
        // The cause chain prints outermost first, joined by " <- ".
        println("$what: stopped by " + generateSequence(e) { it.cause }.joinToString(" <- ") + (init?.let { "\n  thrown in the static initialiser of $it (a hidden string)" } ?: ""))
        null
    }
}
