package com.brarimex.data.network.response.model

/**
 * Behaves as a plain ArrayList<String>, because each override only delegates to super.
 */
class Suggestion : ArrayList<String>(){
    override fun contains(element: String): Boolean {
        // Checks if the given element is contained in this collection.
        return super.contains(element)
    }

    override fun indexOf(element: String): Int {
        // Returns first index of [element], or -1 if the collection does not contain element.
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: String): Int {
        // Returns last index of [element], or -1 if the collection does not contain element.
        return super.lastIndexOf(element)
    }

    /**
     * Removes only the first equal element and returns false when none matches.
     */
    override fun remove(element: String): Boolean {
        return super.remove(element)
    }

    override fun removeAt(index: Int): String {
        return super.removeAt(index)
    }
}
