/*
 * Value holder for one member level: number, name, icon, background URL, discount percent and
 * experience.
 */
package com.brarimex.data.network.response.model

data class MemberLevelItem(
    val backgroundUrl: String,
    val discountPercent: Int,
    val experience: Int,
    val icon: String,
    val level: Int,
    val name: String
)
