/*
 * Empty class with no fields, held by VipChannel in its rawData field.
 */
package com.brarimex.data.network.response.model

class VipRawData
