/*
 * Wraps a single openid string, which VipOpenRequest carries as optional channelExtras.
 */
package com.brarimex.data.network.request

class VipChannelExtras(val openid: String)
