// Stand-in for the simplerecyclerview library (com.tomasznajda.simplerecyclerview), written from this app's callers.
package com.tomasznajda.simplerecyclerview

/** A row of a BaseSrvAdapter (implemented by RecyclerView.ViewHolder subclasses). */
interface SrvViewHolder {
    fun bind(item: Any)

    fun unbind() {}
}
