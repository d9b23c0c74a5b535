/*
 * One page of MemberPageItem entries together with an integer total.
 */
package com.brarimex.data.network.response.model

data class MemberPage(
    val list: List<MemberPageItem>,
    val total: Int
)
