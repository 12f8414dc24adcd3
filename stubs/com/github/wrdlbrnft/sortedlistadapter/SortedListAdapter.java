/*
 * Stand-in for the SortedListAdapter library (com.github.wrdlbrnft:sorted-list-adapter), which no
 * registry here serves. It holds only the members the app calls and keeps its items in recyclerview's
 * SortedList, in the order of the comparator it is given; an edit is applied on commit().
 */
package com.github.wrdlbrnft.sortedlistadapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.util.SortedList;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.util.SortedListAdapterCallback;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class SortedListAdapter<T extends SortedListAdapter.ViewModel> extends RecyclerView.Adapter<SortedListAdapter.ViewHolder<? extends T>> {

    public interface ViewModel {
        <T> boolean isSameModelAs(@NonNull T model);
        <T> boolean isContentTheSameAs(@NonNull T model);
    }

    public interface Callback {
        void onEditStarted();
        void onEditFinished();
    }

    public abstract static class ViewHolder<T extends ViewModel> extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }

        protected abstract void performBind(@NonNull T item);
    }

    public class Editor {
        private List<T> mItems;

        public Editor replaceAll(List<T> items) {
            mItems = items;
            return this;
        }

        /**
         * The stub's commit fires both callbacks and replaces the items at once on the calling
         * thread, unlike the library, which computes an edit's changes on a background thread.
         */
        public void commit() {
            for (Callback callback : mCallbacks) {
                callback.onEditStarted();
            }
            mSortedList.replaceAll(mItems);
            for (Callback callback : mCallbacks) {
                callback.onEditFinished();
            }
        }
    }

    /**
     * Orders models by the comparator set for their class.
     */
    public static class ComparatorBuilder<T extends ViewModel> {
        private final Map<Class<?>, Comparator<?>> mComparators = new HashMap<>();

        public <M extends T> ComparatorBuilder<T> setOrderForModel(Class<M> modelClass, Comparator<M> comparator) {
            mComparators.put(modelClass, comparator);
            return this;
        }

        public Comparator<T> build() {
            return new Comparator<T>() {
                @Override
                @SuppressWarnings("unchecked")
                public int compare(T a, T b) {
                    return ((Comparator<T>) mComparators.get(a.getClass())).compare(a, b);
                }
            };
        }
    }

    private final LayoutInflater mInflater;
    private final SortedList<T> mSortedList;
    private final List<Callback> mCallbacks = new ArrayList<>();

    public SortedListAdapter(Context context, Class<T> itemClass, final Comparator<T> comparator) {
        mInflater = LayoutInflater.from(context);
        mSortedList = new SortedList<>(itemClass, new SortedListAdapterCallback<T>(this) {
            @Override
            public int compare(T a, T b) {
                return comparator.compare(a, b);
            }

            @Override
            public boolean areContentsTheSame(T oldItem, T newItem) {
                return oldItem.isContentTheSameAs(newItem);
            }

            @Override
            public boolean areItemsTheSame(T item1, T item2) {
                return item1.isSameModelAs(item2);
            }
        });
    }

    @NonNull
    protected abstract ViewHolder<? extends T> onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, int viewType);

    @NonNull
    @Override
    public final ViewHolder<? extends T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return onCreateViewHolder(mInflater, parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void onBindViewHolder(@NonNull ViewHolder<? extends T> holder, int position) {
        ((ViewHolder<T>) holder).performBind(mSortedList.get(position));
    }

    @Override
    public int getItemCount() {
        return mSortedList.size();
    }

    public void addCallback(Callback callback) {
        mCallbacks.add(callback);
    }

    public Editor edit() {
        return new Editor();
    }
}
