/*
 * Subclasses ArrayList so a list of PayChannelListItem has its own named type.
 */
package com.brarimex.data.network.response.model

class PayChannelList : ArrayList<PayChannelListItem>()
