/*
 * A mutable ArrayList of AddressItem entries that adds no members of its own.
 */
package com.brarimex.data.network.response.model

class Address : java.util.ArrayList<AddressItem>()
