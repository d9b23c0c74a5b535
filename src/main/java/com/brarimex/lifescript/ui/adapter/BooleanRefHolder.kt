/*
 * Holds a shared mutable Ref.BooleanRef flag and implements EditorActionListener with no added
 * members.
 */
package com.brarimex.lifescript.ui.adapter

import kotlin.jvm.internal.Ref
import u2.EditorActionListener

class BooleanRefHolder(val flag: Ref.BooleanRef) : EditorActionListener
