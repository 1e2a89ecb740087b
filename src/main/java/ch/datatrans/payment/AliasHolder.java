/*
 * Holds one alias string, set by the constructor and never reassigned.
 */
package ch.datatrans.payment;

final class AliasHolder {
    private String alias;

    String getAlias() {
        return alias;
    }

    AliasHolder(String alias) {
        this.alias = alias;
    }
}
