/*
 * Flattens a map of groups to element collections into one list of pairs, shown by an ArrayAdapter
 * with two row types. Each group becomes a (group, null) row followed by one (null, element) row
 * per element, in the map's iteration order. Subclasses bind both row kinds; group rows are never
 * enabled, and child rows are enabled through isChildEnabled. updateItemMap refills the same list
 * in place, so the ArrayAdapter superclass, which holds that list, sees the change before
 * notifyDataSetChanged.
 */
package com.zalronor.android.healthmodule.recommended_medical_task

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter

import com.google.common.collect.Lists

abstract class GroupedElementsArrayAdapter<G, E> private constructor(
        context: Context,
        // TODO Rename layout resources convention
        private val layoutResources: kotlin.Pair<Int, Int>,
        private val flatItems: MutableList<kotlin.Pair<G?, E?>>
) : ArrayAdapter<kotlin.Pair<G?, E?>>(context, 0, flatItems) {

    private val mInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    constructor(
            context: Context,
            // TODO Rename layout resources convention
            layoutResources: kotlin.Pair<Int, Int>,
            elements: Map<G, Collection<E>>
    ) : this(context, layoutResources, flatten(elements)) {

    }

    fun updateItemMap(elements: Map<G, Collection<E>>) {
        flatItems.clear()
        flatItems.addAll(flatten(elements))
        notifyDataSetChanged()
    }

    override fun getViewTypeCount(): Int {
        // TODO find proper way to do this, related to the class
        // definition mechanism rather than hardcoding type count
        return TYPES_COUNT
    }

    override fun getItemViewType(position: Int): Int {
        // A null second marks a group row, as flatten builds them.
        return if (getItem(position)!!.second == null)
            TYPE_GROUP
        else
            TYPE_CHILD
    }

    override fun isEnabled(i: Int): Boolean {
        return if (getItemViewType(i) == TYPE_CHILD)
            isChildEnabled(getItem(i)!!.second!!)
        else
            false
    }

    /**
     * Can be overriden to disable certain children in the corresponding group
     * @param child the child object
     * @return false to disable the child view
     */
    protected open fun isChildEnabled(child: E): Boolean {
        return true
    }

    override fun getItemId(i: Int): Long {
        // Ids are just positions, so they change whenever the list is rebuilt.
        return i.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView

        if (getItemViewType(position) == TYPE_GROUP) {
            // A recycled view can be reused as is because getViewTypeCount and getItemViewType
            // make the list hand back only views of the same row type.
            if (convertView == null) {
                // TODO Rename layout resources convention
                convertView = mInflater.inflate(layoutResources.first, parent, false)
            }
            bindGroup(getItem(position)!!.first!!, position, convertView!!)
        } else if (getItemViewType(position) == TYPE_CHILD) {
            if (convertView == null) {
                // TODO Rename layout resources convention
                convertView = mInflater.inflate(layoutResources.second, parent, false)
            }
            bindElement(getItem(position)!!.second!!, position, convertView!!)
        }

        return convertView!!
    }

    abstract fun bindGroup(group: G, position: Int, view: View)

    abstract fun bindElement(element: E, position: Int, view: View)

    fun getGroupForPosition(position: Int): G? {
        var position = position
        // Walks upward past child rows to the nearest group row; items [A, a1, a2, B, b1] give A
        // for position 2 and B for position 4.
        while (position >= 1 && getItemViewType(position) == TYPE_CHILD) {
            position--
        }
        return if (getItemViewType(position) == TYPE_GROUP) getItem(position)!!.first else null
    }

    fun getPositionForGroup(group: G): Int {
        // Finds the group row through equality with a (group, null) pair, so it returns -1 when
        // the group is absent.
        return getPosition(kotlin.Pair<G?, E?>(group, null))
    }

    override fun areAllItemsEnabled(): Boolean {
        return false
    }

    companion object {

        private val TYPE_GROUP = 0
        private val TYPE_CHILD = 1
        private val TYPES_COUNT = 2

        /**
         * Each key yields its group row even with an empty collection, so groups without elements
         * still appear.
         */
        private fun <L, R> flatten(indexedByPeriod: Map<L, Collection<R>>): MutableList<kotlin.Pair<L?, R?>> {
            val items = Lists.newArrayList<kotlin.Pair<L?, R?>>()
            for ((key, elements) in indexedByPeriod) {
                items.add(kotlin.Pair<L?, R?>(key, null))
                for (value in elements) {
                    items.add(kotlin.Pair<L?, R?>(null, value))
                }
            }
            return items
        }
    }

}
