/*
 * Empty, non-data class; instances carry no state and compare by identity.
 */
package com.brarimex.data.network.response.model

class ReportMap {
}
