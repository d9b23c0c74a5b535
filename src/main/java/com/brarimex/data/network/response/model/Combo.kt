/*
 * Typed list of ComboItem entries, usable wherever a plain list is expected.
 */
package com.brarimex.data.network.response.model

class Combo : ArrayList<ComboItem>()
