/*
 * Binds one Channel to a row of the channel layout: a clickable LinearLayout, an ImageView and a
 * TextView. setModel and setListener, or setVariable with id 2 or 1, store the value, set a dirty
 * bit and request a rebind. executeBindings later takes the bits and updates only the affected
 * views: 0x1 marks the listener, 0x2 the model, and 0x4 a full invalidation. A click on the row
 * reaches _internalCallbackOnClick through mCallback1, which passes the current model to the
 * listener.
 */
package eu.pelrovan.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import eu.pelrovan.objects.Channel;
import eu.pelrovan.utils.ChannelAdapter;

public class ChannelBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    private Channel mModel;
    /**
     * -1 sets every bit until the constructor's invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1;
    private ChannelAdapter.Listener mListener;
    // views
    public final android.widget.LinearLayout channelLay;
    public final android.widget.ImageView icon;
    public final android.widget.TextView title;

    public ChannelBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots are filled: the row in slot 0, the icon in slot 1 and the title in slot 2.
        // Each view's tag is cleared after it is read.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.channelLay = (android.widget.LinearLayout) bindings[0];
        this.channelLay.setTag(null);
        this.icon = (android.widget.ImageView) bindings[1];
        this.icon.setTag(null);
        this.title = (android.widget.TextView) bindings[2];
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit that attaches the click listener. It also falls inside the
                // 0x6 mask, so a full invalidation refreshes the image and the title as well.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // An unknown id returns false, which tells the caller that the value was not taken.
        switch(variableId) {
        case 1 :
            setListener((ChannelAdapter.Listener) variable);
            return true;
        case 2 :
            setModel((Channel) variable);
            return true;
        }
        return false;
    }

    public void setListener(ChannelAdapter.Listener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // 0x1 lies outside both masks that executeBindings checks, so a new listener redraws
            // nothing. Clicks read mListener at the moment they happen instead.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public ChannelAdapter.Listener getListener() {
        return mListener;
    }
    public void setModel(Channel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x2 lies inside the 0x6 mask, so the next pass reloads the icon and the title.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public Channel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelItemTitle = null;
        eu.pelrovan.utils.ChannelAdapter.Listener listener = mListener;
        eu.pelrovan.objects.Channel model = mModel;

        // After setModel alone the flags are 0x2. Then 0x2 & 0x6 = 2, so the title is read, while
        // 0x2 & 0x4 = 0, so the listener is not reattached. With a null model, null is passed as
        // the title.
        if ((dirtyFlags & 0x6L) != 0) {
                if (model != null) {
                    // read model.itemTitle
                    modelItemTitle = model.getItemTitle();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.channelLay.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // loadImage receives the model even when it is null.
            eu.pelrovan.objects.Channel.loadImage(this.icon, model);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, modelItemTitle);
        }
    }

    private final android.view.View.OnClickListener mCallback1;
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // model
        eu.pelrovan.objects.Channel model = mModel;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // listener
        eu.pelrovan.utils.ChannelAdapter.Listener listener = mListener;

        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {
            listener.onExampleModelClicked(model);
        }
    }
    public static ChannelBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ChannelBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the channel layout and returns its binding.
        return android.databinding.DataBindingUtil.<ChannelBinding>inflate(inflater, eu.pelrovan.R.layout.channel, root, attachToRoot, bindingComponent);
    }
    public static ChannelBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ChannelBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then runs through bind so the tag is checked.
        return bind(inflater.inflate(eu.pelrovan.R.layout.channel, null, false), bindingComponent);
    }
    public static ChannelBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ChannelBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged "layout/channel_0" is accepted. Any other tag, including null, throws
        // RuntimeException.
        if (!"layout/channel_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ChannelBinding(bindingComponent, view);
    }
}
