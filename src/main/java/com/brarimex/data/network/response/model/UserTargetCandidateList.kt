/*
 * Gives a named list type for target candidate items, whose lookup and removal overrides just
 * defer to ArrayList.
 */
package com.brarimex.data.network.response.model

import java.util.ArrayList

class UserTargetCandidateList : ArrayList<TargetCandidateListItem>() {
    /**
     * Matching here, as in the other overrides, uses the items' equals.
     */
    override fun contains(element: TargetCandidateListItem): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: TargetCandidateListItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: TargetCandidateListItem): Int {
        return super.lastIndexOf(element)
    }

    /**
     * Removes only the first equal element and reports whether one was found.
     */
    override fun remove(element: TargetCandidateListItem): Boolean {
        return super.remove(element)
    }
}
