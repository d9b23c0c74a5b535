/*
 * Holds a list of FinanceItem records on top of ArrayList; each override just calls the ArrayList
 * method, so it behaves like a plain ArrayList.
 */
package com.brarimex.data.network.response.model

class Finance : ArrayList<FinanceItem>(){
    override val size: Int
        get() = super.size

    override fun contains(element: FinanceItem): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: FinanceItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: FinanceItem): Int {
        return super.lastIndexOf(element)
    }

    /**
     * Removes only the first element equal to the argument; since FinanceItem is a data class,
     * equality compares every field.
     */
    override fun remove(element: FinanceItem): Boolean {
        return super.remove(element)
    }

    override fun removeAt(index: Int): FinanceItem {
        return super.removeAt(index)
    }
}
