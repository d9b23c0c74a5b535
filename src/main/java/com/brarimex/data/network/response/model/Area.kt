/*
 * Ordered list of Province entries; each override below only calls the ArrayList version, so
 * behaviour stays unchanged.
 */
package com.brarimex.data.network.response.model

/**
 * Mutable, allows duplicates, and removeAt throws on out-of-range indexes.
 */
class Area : ArrayList<Province>() {
    override val size: Int
        get() = super.size

    override fun contains(element: Province): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: Province): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: Province): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: Province): Boolean {
        return super.remove(element)
    }

    override fun removeAt(index: Int): Province {
        return super.removeAt(index)
    }
}
