/*
 * An empty class with no state, which OrderSubmitRequest needs as its channelExtras value.
 */
package com.brarimex.data.network.request

class OrderChannelExtras {
}
