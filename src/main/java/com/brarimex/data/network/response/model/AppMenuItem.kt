/*
 * Pairs one menu entry with the list of entries grouped beneath it.
 */
package com.brarimex.data.network.response.model

data class AppMenuItem(
    val appMenu: AppMenuX,
    val subMenuList: List<AppMenuX>
)
