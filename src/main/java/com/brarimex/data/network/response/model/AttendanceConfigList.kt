/*
 * Typed ArrayList of AttendanceConfigListItem whose overrides each forward straight to ArrayList,
 * so it behaves like a plain list.
 */
package com.brarimex.data.network.response.model

class AttendanceConfigList : ArrayList<AttendanceConfigListItem>(){
    /**
     * Matching uses data class equality, so items with the same day and point count as equal.
     */
    override fun contains(element: AttendanceConfigListItem): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: AttendanceConfigListItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: AttendanceConfigListItem): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: AttendanceConfigListItem): Boolean {
        return super.remove(element)
    }

    override fun removeAt(index: Int): AttendanceConfigListItem {
        return super.removeAt(index)
    }

    override val size: Int
        get() = super.size

}
