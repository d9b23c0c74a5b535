/*
 * Describes one menu entry, keeping separate Android and iOS menu values beside its name.
 */
package com.brarimex.data.network.response.model

data class AppMenuX(
    val androidMenu: String,
    val icon: String,
    val iosMenu: String,
    val menuName: String,
    val menuType: Int
)
