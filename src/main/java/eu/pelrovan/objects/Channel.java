/*
 * Holds one playlist entry and lets SortedListAdapter diff lists of them. isSameModelAs matches
 * entries by ID alone, while isContentTheSameAs compares every displayed field, so an entry that
 * keeps its ID but gets a new title is rebound in place rather than removed and re-added.
 * loadImage is a data binding adapter that fills an ImageView from an entry's icon.
 */
package eu.pelrovan.objects;

import android.databinding.BindingAdapter;
import android.support.annotation.NonNull;
import android.widget.ImageView;

import com.github.wrdlbrnft.sortedlistadapter.SortedListAdapter;
import com.squareup.picasso.Picasso;

import eu.pelrovan.R;

import java.io.Serializable;

public class Channel implements SortedListAdapter.ViewModel, Serializable {
    private Long itemID;
    private int itemRank;
    private String itemUrl;
    private String itemTitle;
    private String itemIcon;
    private String itemGroup;

    /**
     * The rank is unboxed into an int field, so passing a null rank throws NullPointerException
     * here.
     */
    public Channel(Long id, Integer rank, String url, String title, String icon, String group) {
        itemID = id;
        itemRank = rank;
        itemUrl = url;
        itemTitle = title;
        itemIcon = icon;
        itemGroup = group;
    }

    public String getItemGroup() { return itemGroup; }


    public Long getItemID() {
        return itemID;
    }
    public void setItemID(Long itemID) {
        this.itemID = itemID;
    }

    public Integer getItemRank() {
        return itemRank;
    }
    public void setItemRank(Integer itemRank) {
        this.itemRank = itemRank;
    }

    public String getItemIcon() {
        return itemIcon;
    }
    public void setItemIcon(String itemIcon) {
        this.itemIcon = itemIcon;
    }

    public String getItemTitle() {
        return itemTitle;
    }
    public void setItemTitle(String itemTitle) {
        this.itemTitle = itemTitle;
    }

    public String getItemUrl() { return itemUrl; }
    public void setItemUrl(String itemUrl) {
        this.itemUrl = itemUrl;
    }

    /**
     * Two IDs that are both null count as the same model, and an item that is not a Channel never
     * matches.
     */
    @Override
    public <T> boolean isSameModelAs(@NonNull T item) {
        return item instanceof Channel
                && (itemID == null ? ((Channel) item).itemID == null : itemID.equals(((Channel) item).itemID));
    }

    /**
     * Every field except the ID is compared, with null equal only to null; for example, two
     * entries that differ only in group reach the last branch and return false.
     */
    @Override
    public <T> boolean isContentTheSameAs(@NonNull T item) {
        if (item instanceof Channel) {
            Channel channel = (Channel) item;
            if (itemRank != channel.itemRank
                    || (itemTitle != null ? !itemTitle.equals(channel.itemTitle) : channel.itemTitle != null)
                    || (itemUrl != null ? !itemUrl.equals(channel.itemUrl) : channel.itemUrl != null)
                    || (itemIcon != null ? !itemIcon.equals(channel.itemIcon) : channel.itemIcon != null)) {
                return false;
            }

            if (itemGroup != null) {
                return itemGroup.equals(channel.itemGroup);
            } else {
                return channel.itemGroup == null;
            }
        }
        return false;
    }

    @BindingAdapter("bind:itemIcon")
    public static void loadImage(ImageView view, Channel channel) {

        // Entries marked with "*" get no image
        if (!channel.getItemTitle().contains("*")) {
            if (channel.getItemIcon().startsWith("http://")) {
                Picasso.with(view.getContext()).load(channel.getItemIcon()).placeholder(R.drawable.tv).into(view);
            } else {
                Picasso.with(view.getContext()).load(R.drawable.tv).placeholder(R.drawable.tv).into(view);
            }
        }
    }
}
