/*
 * Pairs a token with an alias; both are set only in the constructor and exposed read-only.
 */
package ch.datatrans.payment;

final class TokenAliasPair {
    private String token;
    private String alias;

    TokenAliasPair(String token, String alias) {
        this.token = token;
        this.alias = alias;
    }

    String getToken() {
        return token;
    }

    String getAlias() {
        return alias;
    }
}
