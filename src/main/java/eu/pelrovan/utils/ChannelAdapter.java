/*
 * Feeds Channel entries to a RecyclerView through SortedListAdapter, which orders them with the
 * supplied comparator and uses Channel's identity and content checks to apply changes. Each row is
 * a ChannelBinding wrapped in a ChannelViewHolder, and every holder receives the same click
 * listener.
 */
package eu.pelrovan.utils;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.github.wrdlbrnft.sortedlistadapter.SortedListAdapter;

import eu.pelrovan.databinding.ChannelBinding;
import eu.pelrovan.objects.Channel;

import java.util.Comparator;

public class ChannelAdapter extends SortedListAdapter<Channel> {

    public interface Listener {
        void onExampleModelClicked(Channel model);
    }

    private final Listener mListener;

    public ChannelAdapter(Context context, Comparator<Channel> comparator, Listener listener) {
        super(context, Channel.class, comparator);
        mListener = listener;
    }

    @NonNull
    @Override
    protected ViewHolder<? extends Channel> onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, int viewType) {
        // Passing false leaves the inflated row unattached, because the RecyclerView attaches it
        // itself.
        final ChannelBinding binding = ChannelBinding.inflate(inflater, parent, false);
        return new ChannelViewHolder(binding, mListener);
    }
}
