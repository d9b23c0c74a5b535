/*
 * A typed mutable list of MemberLevelItem, so a whole array can be handled as one object.
 */
package com.brarimex.data.network.response.model

class MemberLevel : ArrayList<MemberLevelItem>(){
    /**
     * Each override here only calls super, so lookups and removals match elements by data-class
     * equality across all six MemberLevelItem fields.
     */
    override fun remove(element: MemberLevelItem): Boolean {
        return super.remove(element)
    }

    override fun removeAt(index: Int): MemberLevelItem {
        return super.removeAt(index)
    }

    override fun contains(element: MemberLevelItem): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: MemberLevelItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: MemberLevelItem): Int {
        return super.lastIndexOf(element)
    }
}
