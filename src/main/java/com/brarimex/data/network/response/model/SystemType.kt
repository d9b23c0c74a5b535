package com.brarimex.data.network.response.model

/**
 * Lookups compare items by value, since SystemTypeItem is a data class whose equality covers all
 * four fields.
 */
class SystemType : ArrayList<SystemTypeItem>(){
    override fun contains(element: SystemTypeItem): Boolean {
        // Checks if the given element is contained in this collection.
        return super.contains(element)
    }

    override fun indexOf(element: SystemTypeItem): Int {
        // Returns first index of [element], or -1 if the collection does not contain element.
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: SystemTypeItem): Int {
        // Returns last index of [element], or -1 if the collection does not contain element.
        return super.lastIndexOf(element)
    }

    override fun remove(element: SystemTypeItem): Boolean {
        return super.remove(element)
    }

    /**
     * Throws IndexOutOfBoundsException unless index is within 0 until size.
     */
    override fun removeAt(index: Int): SystemTypeItem {
        return super.removeAt(index)
    }
}
