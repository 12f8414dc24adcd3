/*
 * Wraps one ChannelBinding row: the listener is set once when the holder is made, and each
 * performBind from the adapter only swaps the bound Channel model.
 */
package eu.pelrovan.utils;

import android.support.annotation.NonNull;

import com.github.wrdlbrnft.sortedlistadapter.SortedListAdapter;

import eu.pelrovan.databinding.ChannelBinding;
import eu.pelrovan.objects.Channel;

public class ChannelViewHolder extends SortedListAdapter.ViewHolder<Channel> {

    private final ChannelBinding mBinding;

    public ChannelViewHolder(ChannelBinding binding, ChannelAdapter.Listener listener) {
        super(binding.getRoot());
        binding.setListener(listener);
        mBinding = binding;
    }

    @Override
    protected void performBind(@NonNull Channel item) {
        mBinding.setModel(item);
    }
}
