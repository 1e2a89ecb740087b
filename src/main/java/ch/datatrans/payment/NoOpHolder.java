/*
 * Empty class with no fields, methods or behaviour.
 */
package ch.datatrans.payment;

class NoOpHolder {
}
