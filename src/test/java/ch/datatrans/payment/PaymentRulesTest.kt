/*
 * Checks payment-method metadata, form encoding, expiry formatting, argument checks and browser
 * ordering by calling the SDK directly and comparing fixed expectations.
 */
package ch.datatrans.payment

import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import app.pinning.FormEncoder
import app.pinning.Preconditions
import ch.datatrans.payment.PaymentMethodType.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test

/**
 * The payment SDK's rules that rest on none of its hidden strings. (Its entry, PaymentProcessAndroid,
 * and DisplayContext don't load: their hidden strings throw in their static initialisers.) Plain JVM.
 */
class PaymentRulesTest {

    @Test
    fun cardTypesAndLookups() {
        val cards = listOf(VISA, MASTERCARD, DINERS, AMEX, JCB, UATP, MYONE, DISCOVER, SUPERCARD)
        // values() keeps declaration order, so this check also fixes the order of the nine card
        // types.
        assertEquals(cards, values().filter { it.isCreditCard })
        // PaymentMethodCreditCard's type check (CardTypeIndex) takes exactly the card types
        values().forEach { assertEquals(it.name, it in cards, CardTypeIndex.indexByType[it.ordinal] in 1..9) }
        // PAYPAL is the only type that carries EXTERNAL_WEB_PROCESS.
        assertEquals(listOf(PAYPAL), values().filter { it.hasFlag(PaymentMethodFlags.EXTERNAL_WEB_PROCESS) })
        assertEquals(PFCARD, getPaymentMethodTypeByIdentifier("PFCARD"))
        assertEquals(GOOGLE_PAY, fromCode(GOOGLE_PAY.identifier))
        // An identifier that no type has gives null rather than throwing.
        assertNull(getPaymentMethodTypeByIdentifier("CASH"))
        assertEquals(listOf(VISA, PAYPAL), PaymentMethod.createMethods(VISA, PAYPAL).map { it.type })
    }

    @Test
    fun formsAndChecks() {
        val form = linkedMapOf("card holder" to listOf("A&B"), "brand" to listOf("VISA", "MC"), "x" to listOf("1"))
        // Spaces become "+" and "&" becomes "%26". A list gives one pair per value, and the
        // LinkedHashMap fixes the order of the pairs.
        assertEquals("card+holder=A%26B&brand=VISA&brand=MC&x=1", FormEncoder.encode(form, "UTF-8"))
        // Months are padded to two digits. Years keep their last two digits, padded, so 2027 gives
        // "27" and 5 gives "05".
        assertEquals(listOf("03", "12", "27", "05"),
            listOf(ExpiryFormatter.formatMonth(3), ExpiryFormatter.formatMonth(12), ExpiryFormatter.formatYear(2027), ExpiryFormatter.formatYear(5)))
        assertThrows(IllegalArgumentException::class.java) { Preconditions.checkNotNull(null, "alias") }
        // With several names, a null first value is enough to throw.
        assertThrows(IllegalArgumentException::class.java) { Preconditions.checkNotNull(null, "a", "b", VISA) }
        Preconditions.checkNotNull("x", "alias")
        val params = HashMap<String, String>()
        // A null value adds no entry, so only "b" remains.
        Preconditions.putIfNotNull("a", null, params)
        Preconditions.putIfNotNull("b", "1", params)
        assertEquals(mapOf("b" to "1"), params)
    }

    @Test
    fun preferredBrowserSortsFirst() {
        fun browser(name: String) = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = name } }
        val browsers = mutableListOf(browser("b.one"), browser("b.default"), browser("b.two"))
        // The listed package sorts ahead of the others, whatever its position in the input.
        browsers.sortWith(PackagePriorityComparator(listOf("b.default")))
        assertEquals("b.default", browsers[0].activityInfo.packageName)
    }
}
