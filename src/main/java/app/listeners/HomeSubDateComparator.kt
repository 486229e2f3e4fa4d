/*
 * Sorts HomePageSubDataModel items by date using compareValues, so null dates come first. Items of
 * any other type throw ClassCastException.
 */
package app.listeners

import com.vector.logomaker.postermaker.pojoClass.HomePageSubDataModel

class HomeSubDateComparator<T> : Comparator<Any> {

    override fun compare(obj1: Any, obj2: Any): Int {
        return compareValues((obj1 as HomePageSubDataModel).date, (obj2 as HomePageSubDataModel).date)
    }
}
