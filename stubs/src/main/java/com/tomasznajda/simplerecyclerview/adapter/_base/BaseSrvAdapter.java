// Stand-in for the simplerecyclerview library (com.tomasznajda.simplerecyclerview), written from this app's callers.
// Java on purpose: the app assigns lists of any element type to displayedItems and reads it back
// as List<Any>, which only a platform-typed property allows.
package com.tomasznajda.simplerecyclerview.adapter._base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import com.tomasznajda.simplerecyclerview.SrvViewHolder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

/** RecyclerView adapter over displayedItems; each item class has its layout and row holder. */
public class BaseSrvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<? extends Object> displayedItems = Collections.emptyList();
    private final List<Class<?>> itemClasses = new ArrayList<>();
    private final List<Integer> layouts = new ArrayList<>();
    private final List<Function1<? super View, ? extends SrvViewHolder>> creators = new ArrayList<>();

    public List<? extends Object> getDisplayedItems() {
        return displayedItems;
    }

    public void setDisplayedItems(List<? extends Object> items) {
        displayedItems = items;
    }

    /** Rows for items of [itemClass] inflate [layoutRes] and are made by [creator]. */
    public <ItemT> void addViewHolder(KClass<ItemT> itemClass, int layoutRes,
                                      Function1<? super View, ? extends SrvViewHolder> creator) {
        itemClasses.add(JvmClassMappingKt.getJavaObjectType(itemClass));
        layouts.add(layoutRes);
        creators.add(creator);
    }

    @Override
    public int getItemViewType(int position) {
        Object item = displayedItems.get(position);
        for (int i = 0; i < itemClasses.size(); i++) {
            if (itemClasses.get(i).isInstance(item)) return i;
        }
        throw new IllegalStateException("No view holder added for " + item.getClass().getName());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layouts.get(viewType), parent, false);
        return (RecyclerView.ViewHolder) creators.get(viewType).invoke(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((SrvViewHolder) holder).bind(displayedItems.get(position));
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        ((SrvViewHolder) holder).unbind();
    }

    @Override
    public int getItemCount() {
        return displayedItems.size();
    }
}
