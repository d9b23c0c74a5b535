package com.brarimex.data.network.response.model

/**
 * Every override delegates to super, so this behaves as ArrayList<TargetListItem>.
 */
class TargetList : ArrayList<TargetListItem>(){
    override fun contains(element: TargetListItem): Boolean {
        // Checks if the given element is contained in this collection.
        return super.contains(element)
    }

    override fun indexOf(element: TargetListItem): Int {
        // Returns first index of [element], or -1 if the collection does not contain element.
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: TargetListItem): Int {
        // Returns last index of [element], or -1 if the collection does not contain element.
        return super.lastIndexOf(element)
    }

    /**
     * Removes only the first element equal to the argument, and later duplicates remain.
     */
    override fun remove(element: TargetListItem): Boolean {
        return super.remove(element)
    }

    override fun removeAt(index: Int): TargetListItem {
        return super.removeAt(index)
    }
}
