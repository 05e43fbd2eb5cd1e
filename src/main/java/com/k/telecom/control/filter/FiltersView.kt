/*
 * Builds a set of FilterView buttons from a generic item list and keeps one local selection list
 * that every button's click handler changes before passing it to the callback. An optional
 * priority item acts as an "everything" choice: it is shown active when nothing else is selected,
 * and tapping it clears all other selections. Single mode replaces the selection on each tap,
 * while multi mode toggles items. Each call removes the previous buttons and rebuilds them.
 */
package com.k.telecom.control.filter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.view.children
import com.k.telecom.R
import com.k.telecom.utils.extensions.toPx

class FiltersView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {

    init {
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.filters_view, this, true)
    }

    fun <T> dataSource(
        items: List<T>,
        priorityItem: T?,
        selected: List<T>,
        title: (T) -> String,
        isSingleMode: Boolean = false,
        callBack: (selected: List<T>) -> Unit
    ) {
        visibility = if (items.isEmpty()) View.GONE else View.VISIBLE
        if (items.isEmpty()) return

        // Copies the caller's list so taps don't change it. All click handlers created below share
        // and change this one list.
        val selectedItems = ArrayList<T>()
        selectedItems.addAll(selected)

        // With nothing preselected, the priority item starts both selected and active.
        if (selectedItems.isEmpty() && priorityItem != null) {
            selectedItems.add(priorityItem)
        }

        findViewById<LinearLayout>(R.id.llFilterContainer).removeAllViews()

        items.forEachIndexed { index, item ->
            val v = FilterView(context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    // Outer edges get 16dp and inner gaps 4dp per side. With three items the
                    // margins are 16/4, 4/4 and 4/16 (left/right). A single item gets 16 on both
                    // sides.
                    setMargins(
                        if (index == 0) 16.toPx() else 4.toPx(),
                        0,
                        if (index == items.size - 1) 16.toPx() else 4.toPx(),
                        0
                    )
                }
                setTitle(title.invoke(item))
                makeActivated(selectedItems.contains(item))
            }

            // The priority item clears every other selection and is shown active on its own
            if (item == priorityItem) {
                v.onClick = {
                    selectedItems.clear()
                    findViewById<LinearLayout>(R.id.llFilterContainer).children.forEach {
                        (it as FilterView).makeActivated(false)
                    }
                    v.makeActivated(true)
                    callBack.invoke(selectedItems)
                }
            } else {
                v.onClick = {
                    if (isSingleMode) {
                        // Selection becomes just this item. Every button is cleared here and this
                        // one is turned on again below.
                        selectedItems.clear()
                        selectedItems.add(item)
                        findViewById<LinearLayout>(R.id.llFilterContainer).children.forEach {
                            (it as FilterView).makeActivated(false)
                        }
                    } else {
                        // Picking a regular item in multi mode drops the priority item from the
                        // selection.
                        if (selectedItems.contains(priorityItem)) selectedItems.remove(
                            priorityItem
                        )

                        if (selectedItems.contains(item)) selectedItems.remove(item)
                        else selectedItems.add(item)

                        findViewById<LinearLayout>(R.id.llFilterContainer).children.forEach {
                            if (priorityItem != null) {
                                val fv = it as FilterView
                                // Finds the priority button by its title text. It turns active
                                // only when the toggle left the selection empty, yet the priority
                                // item is not added back to the list.
                                if (fv.getTitle() == title.invoke(priorityItem)) {
                                    if (selectedItems.size == 0)
                                        fv.makeActivated(true)
                                    else
                                        fv.makeActivated(false)
                                }
                            }
                        }
                    }

                    v.makeActivated(selectedItems.contains(item))
                    callBack.invoke(selectedItems)
                }
            }
            
            // Every child added here is a FilterView, which lets the click handlers cast children
            // without checks.
            findViewById<LinearLayout>(R.id.llFilterContainer).addView(v)
        }
    }
}
