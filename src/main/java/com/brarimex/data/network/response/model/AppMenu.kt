/*
 * Gives a mutable list type whose entries each pair a menu with its sub-menus.
 */
package com.brarimex.data.network.response.model

import java.util.ArrayList

class AppMenu : ArrayList<AppMenuItem>()
