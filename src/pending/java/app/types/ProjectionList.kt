/*
 * An ArrayList of TypeProjection that also implements TypeArgumentListMarker. listSize sets only
 * the initial capacity, so the list starts empty, and each override simply delegates to ArrayList.
 */
package app.types

import java.util.ArrayList

class ProjectionList(listSize: Int) : ArrayList<TypeProjection>(listSize), TypeArgumentListMarker {

    override fun contains(element: TypeProjection): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: TypeProjection): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: TypeProjection): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: TypeProjection): Boolean {
        return super.remove(element)
    }
}
