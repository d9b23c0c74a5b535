/*
 * Mutable list of EvaluateIndexItem that behaves like ArrayList, since each override only forwards
 * to the superclass.
 */
package com.brarimex.data.network.response.model

class EvaluateIndex : ArrayList<EvaluateIndexItem>() {
    override fun contains(element: EvaluateIndexItem) =
        super.contains(element)

    override fun indexOf(element: EvaluateIndexItem) =
        super.indexOf(element)

    override fun lastIndexOf(element: EvaluateIndexItem) =
        super.lastIndexOf(element)

    /**
     * Removing by element returns whether a match was found, while removeAt below returns the
     * removed item and throws on an out-of-range index.
     */
    override fun remove(element: EvaluateIndexItem) =
        super.remove(element)

    override fun removeAt(index: Int) =
        super.removeAt(index)

    override val size: Int
        get() = super.size
}
