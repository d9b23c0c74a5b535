/*
 * A concrete ArrayList of CoachScoreItem whose overrides only delegate to ArrayList, so lookups
 * compare items by data-class equality.
 */
package com.brarimex.data.network.response.model

class CoachScore : ArrayList<CoachScoreItem>(){
    override fun contains(element: CoachScoreItem): Boolean {
        return super.contains(element)
    }
    override fun indexOf(element: CoachScoreItem): Int {
        return super.indexOf(element)
    }
    override fun lastIndexOf(element: CoachScoreItem): Int {
        return super.lastIndexOf(element)
    }
    /**
     * Removes only the first element equal to the argument.
     */
    override fun remove(element: CoachScoreItem): Boolean {
        return super.remove(element)
    }
}
