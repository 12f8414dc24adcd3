/*
 * Lets DataBindingUtil turn a root view tag or a layout id into a generated binding. getLayoutId
 * maps a tag to a layout id, getDataBinder binds a single root view of that layout, and
 * convertBrIdToString gives the name of a variable id.
 */
package android.databinding;

import android.view.View;

import eu.pelrovan.R;

/**
 * Maps the app's binding layouts to their binding classes for DataBindingUtil, as the data
 * binding compiler generates it beside ActivityMainBinding and ChannelBinding.
 */
class DataBinderMapper {

    final static int TARGET_MIN_SDK = 16;

    public DataBinderMapper() {
    }

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        switch(layoutId) {
            case R.layout.activity_main:
                return eu.pelrovan.databinding.ActivityMainBinding.bind(view, bindingComponent);
            case R.layout.channel:
                return eu.pelrovan.databinding.ChannelBinding.bind(view, bindingComponent);
        }
        // Any other layout id, including the 0 that getLayoutId gives for an unknown tag, falls
        // through to null.
        return null;
    }

    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Neither layout has a merge root, so no binding spans several views.
        return null;
    }

    int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        switch(tag) {
            // Only these exact strings match: "layout/channel_0" gives R.layout.channel, and any
            // other string gives 0, as null does above.
            case "layout/activity_main_0":
                return R.layout.activity_main;
            case "layout/channel_0":
                return R.layout.channel;
        }
        return 0;
    }

    String convertBrIdToString(int id) {
        // Valid ids run from 0 to sKeys.length - 1, here 0 to 2. For example, 2 gives "model",
        // while -1 or 3 give null instead of throwing ArrayIndexOutOfBoundsException.
        if (id < 0 || id >= InnerBrLookup.sKeys.length) {
            return null;
        }
        return InnerBrLookup.sKeys[id];
    }

    /**
     * Variable ids as ChannelBinding.setVariable numbers them: 1 is listener, 2 is model.
     */
    private static class InnerBrLookup {
        static String[] sKeys = new String[]{
            "_all"
            ,"listener"
            ,"model"};
    }
}
