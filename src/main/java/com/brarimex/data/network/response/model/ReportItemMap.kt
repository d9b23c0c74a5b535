/*
 * Declares no members and is not a data class, so instances compare by identity.
 */
package com.brarimex.data.network.response.model

class ReportItemMap {
}
