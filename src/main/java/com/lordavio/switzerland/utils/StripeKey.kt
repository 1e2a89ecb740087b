package com.lordavio.switzerland.utils

/**
 * Stripe publishable key handed to PaymentConfiguration in App and to the Google Pay gateway
 * config. A placeholder test key: no Stripe account belongs to this build.
 */
const val STRIPE_KEY = "pk_test_placeholder"
