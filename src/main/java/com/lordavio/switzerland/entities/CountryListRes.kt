/*
 * Holds two CountryItem lists; both default to empty, so either can be left out when constructing.
 */
package com.lordavio.switzerland.entities

data class CountryListRes(
    var allCountry: List<CountryItem> = emptyList(),
    var hotCountry: List<CountryItem> = emptyList()
)
