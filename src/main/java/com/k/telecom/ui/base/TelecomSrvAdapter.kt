/*
 * RecyclerView adapter on BaseSrvAdapter's displayedItems: each change replaces that list and then
 * sends the matching notify call. View holders are registered per item class with a layout, a
 * binder and an optional click callback. A singleton marker item can be appended or removed to
 * show a load-more row.
 */
package com.k.telecom.ui.base

import android.view.View
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.k.telecom.R
import com.k.telecom.utils.extensions.clicker
import com.tomasznajda.simplerecyclerview.SrvViewHolder
import com.tomasznajda.simplerecyclerview.adapter._base.BaseSrvAdapter
import com.tomasznajda.simplerecyclerview.util.insert
import com.tomasznajda.simplerecyclerview.util.remove
import kotlin.reflect.KClass

class TelecomSrvAdapter : BaseSrvAdapter() {
    val items: List<Any> get() = displayedItems

    fun<ItemT: Any> insert(item: ItemT, position: Int? = null) {
        displayedItems = displayedItems.insert(item, position)
        // With no position the item was appended, so after the insert its index is the new size
        // minus one.
        notifyItemInserted(position?: displayedItems.size - 1)
    }

    /**
     * position must be a valid index into the current list.
     */
    fun remove(position: Int) {
        displayedItems = displayedItems.remove(position)
        notifyItemRemoved(position)
    }

    /**
     * Looks up the first item that is equal to the given one and removes it at that index.
     */
    fun<ItemT: Any> remove(item: ItemT) {
        remove(displayedItems.indexOf(item))
    }

    fun<ItemT> insert(items: List<ItemT>, positionStart: Int? = null) {
        displayedItems = displayedItems.insert(items, positionStart)
        // With no start the items go at the end, so the range starts at the size before inserting.
        notifyItemRangeInserted(positionStart?: displayedItems.size - items.size, items.size)
    }

    // An extension as well as a member, so that it may overload the (View, ItemT, Int) form below.
    fun<ItemT: Any> TelecomSrvAdapter.addViewHolder(itemClass: KClass<ItemT>, @LayoutRes layoutRes: Int, binder: View.(ItemT, Int) -> Unit, click: ((ItemT)->Unit)? = null) {
        // Each bind calls the binder with the holder's current adapterPosition and sets a new
        // click listener that forwards the bound item to click if one was given.
        addViewHolder(itemClass, layoutRes){ v ->
            object : RecyclerView.ViewHolder(v), SrvViewHolder {
                override fun bind(item: Any) {
                    // The cast to ItemT is unchecked.
                    itemView.binder(item as ItemT, adapterPosition)
                    itemView.setOnClickListener {click?.invoke(item)}
                }

                override fun unbind() {
                    super.unbind()
                }
            }
        }
    }

    fun<ItemT: Any> addViewHolder(itemClass: KClass<ItemT>, @LayoutRes layoutRes: Int, binder: (View, ItemT, Int) -> Unit, click: ((ItemT)->Unit)? = null) {
        addViewHolder(itemClass, layoutRes){ v ->
            object : RecyclerView.ViewHolder(v), SrvViewHolder {
                override fun bind(item: Any) {
                    binder(itemView, item as ItemT, adapterPosition)
                    // Unlike the extension form, no listener is set when click is null.
                    click?.let{ itemView.clicker{it.invoke(item)} }
                }

                override fun unbind() {
                    super.unbind()
                }
            }
        }
    }

    /**
     * Takes ItemT's class from the reified type argument.
     */
    inline fun<reified ItemT: Any> addViewHolder(@LayoutRes layoutRes: Int, noinline binder: View.(ItemT, Int) -> Unit, noinline click: ((ItemT)->Unit)? = null) =
        addViewHolder(ItemT::class, layoutRes, binder, click)

    /**
     * The tap callback comes before the binder here, so the binder can be written as a trailing
     * lambda.
     */
    inline fun<reified ItemT: Any> addViewHolder(@LayoutRes layoutRes: Int, noinline onTapLambda: ((ItemT)->Unit)? = null, noinline holder: (View, ItemT, Int) -> Unit) =
        addViewHolder(ItemT::class, layoutRes, holder, onTapLambda)

    /**
     * Reports whether the marker is in the list. The setter appends it at itemCount or removes it
     * only when the state changes, so it is never added twice.
     */
    var showLoadMore : Boolean
        get() = items.contains(TelecomSrvAdapterLoadMore)
        set(value) {
            if(value){
                if(!showLoadMore)
                    insert(TelecomSrvAdapterLoadMore, itemCount)
            }
            else{
                if(showLoadMore)
                    remove(TelecomSrvAdapterLoadMore)
            }
        }

    fun loadMoreViewHolder(@LayoutRes layoutRes: Int = R.layout.load_more_list_item) = apply {
        // The load-more row has nothing to bind.
        addViewHolder(TelecomSrvAdapterLoadMore::class, layoutRes, { _, _ -> })
    }

    object TelecomSrvAdapterLoadMore

    fun removeAll() {
        set(listOf<Any>())
    }

    /**
     * Replaces the whole list and redraws everything; removeAll passes an empty list, which also
     * drops the load-more marker.
     */
    fun<ItemT> set(items: List<ItemT>) {
        displayedItems = items
        notifyDataSetChanged()
    }
}
