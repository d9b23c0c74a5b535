/*
 * Gives a StartItem list its own type by extending ArrayList, with no added state.
 */
package com.brarimex.data.network.response.model

class Start : ArrayList<StartItem>(){

    /**
     * Each override forwards to super, so results follow ArrayList and StartItem equality.
     */
    override fun removeAt(index: Int): StartItem {
        return super.removeAt(index)
    }

    override fun remove(element: StartItem): Boolean {
        return super.remove(element)
    }

    override fun indexOf(element: StartItem): Int {
        return super.indexOf(element)
    }

    override fun contains(element: StartItem): Boolean {
        return super.contains(element)
    }

    override fun lastIndexOf(element: StartItem): Int {
        return super.lastIndexOf(element)
    }
}
