/*
 * Holds archivesNo, constellation and userId; generated equals and hashCode compare all three.
 */
package com.brarimex.data.network.request

data class StartRequest(val archivesNo: String,val constellation: String,val userId: Int)
