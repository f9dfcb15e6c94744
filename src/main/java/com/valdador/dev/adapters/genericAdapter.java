/*
 * Shows a list of T in a RecyclerView where every row uses the same layout. The adapter keeps its
 * own copy of the items. The constructor and updateList fill that copy and clearList empties it,
 * and each change is followed by notifyDataSetChanged. onCreateViewHolder only inflates the row,
 * while all row content comes from the Binder, which onBindViewHolder calls with the item at the
 * requested position.
 */
package com.valdador.dev.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * One RecyclerView adapter for any row type: every row inflates layoutRes and is filled by the
 * binder the caller passes in.
 */
public class genericAdapter<T> extends RecyclerView.Adapter<genericAdapter.GenericViewHolder> {

    /**
     * The adapter's own copy. Callers hand the same list to updateList again and again, so it is
     * copied and never cleared in place.
     */
    private final List<T> itemList = new ArrayList<>();
    /**
     * Layout resource inflated for every row, whatever the viewType, since the adapter has one row
     * type.
     */
    private final int layoutRes;
    private final Binder<T> binder;

    /**
     * A null itemList starts the adapter empty. binder is not checked here and must be non-null
     * before the first row is bound.
     */
    public genericAdapter(List<T> itemList, int layoutRes, Binder<T> binder) {
        if (itemList != null) {
            this.itemList.addAll(itemList);
        }
        this.layoutRes = layoutRes;
        this.binder = binder;
    }

    @NonNull
    @Override
    public GenericViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row itself, while passing parent
        // still lets the row layout's own width and height params apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
        return new GenericViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GenericViewHolder holder, int position) {
        // position is always below getItemCount because both read the same itemList.
        binder.bind(holder, itemList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    /**
     * Replaces the shown rows with a copy of newList. The argument itself is left untouched.
     */
    public void updateList(List<T> newList) {
        // A null newList becomes an empty list, so the view then shows zero rows instead of
        // failing.
        List<T> copy = newList == null ? new ArrayList<>() : new ArrayList<>(newList);
        itemList.clear();
        itemList.addAll(copy);
        // Rebinds every visible row without item animations, since no change to a single item is
        // reported.
        notifyDataSetChanged();
    }

    public void clearList() {
        itemList.clear();
        notifyDataSetChanged();
    }

    // Fills one row; position is the adapter position of item.
    public interface Binder<T> {
        void bind(GenericViewHolder holder, T item, int position);
    }

    public static class GenericViewHolder extends RecyclerView.ViewHolder {

        public GenericViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        // Looks the view up inside this row, or null when the row has no view with that id.
        public View findView(int id) {
            return itemView.findViewById(id);
        }
    }
}
