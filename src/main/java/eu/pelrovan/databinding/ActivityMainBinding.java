/*
 * Keeps typed references to the views of the activity_main layout: a root LinearLayout, a Toolbar,
 * a long row of Buttons, a RecyclerView and a ProgressBar. The static inflate and bind methods
 * either inflate that layout or wrap a view that is already inflated, and bind checks the root's
 * tag before the constructor runs. The constructor has mapBindings walk the view tree into a
 * 36-slot array, using sViewsWithIds to put each view with an id into its slot, and then casts
 * each slot into a field. The layout declares no variables, so the dirty flags only track the
 * initial rebind, and executeBindings just clears them.
 */
package eu.pelrovan.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import eu.pelrovan.R;

public class ActivityMainBinding extends ViewDataBinding {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each layout id to its slot in the array from mapBindings. Slot 0 is the root, so the
     * ids use slots 1 to 35, and each cast in the constructor must read the same slot that this
     * table assigns.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tool_bar, 1);
        sViewsWithIds.put(R.id.tumu, 2);
        sViewsWithIds.put(R.id.trspor, 3);
        sViewsWithIds.put(R.id.trsinema, 4);
        sViewsWithIds.put(R.id.vod, 5);
        sViewsWithIds.put(R.id.trulusal, 6);
        sViewsWithIds.put(R.id.dini, 7);
        sViewsWithIds.put(R.id.trhaber, 8);
        sViewsWithIds.put(R.id.trcocuk, 9);
        sViewsWithIds.put(R.id.trbelgesel, 10);
        sViewsWithIds.put(R.id.trmuzik, 11);
        sViewsWithIds.put(R.id.dizi, 12);
        sViewsWithIds.put(R.id.trdizi, 13);
        sViewsWithIds.put(R.id.macera, 14);
        sViewsWithIds.put(R.id.kurgu, 15);
        sViewsWithIds.put(R.id.deutsch, 16);
        sViewsWithIds.put(R.id.askfilm, 17);
        sViewsWithIds.put(R.id.biofilm, 18);
        sViewsWithIds.put(R.id.fantastik, 19);
        sViewsWithIds.put(R.id.hollanda, 20);
        sViewsWithIds.put(R.id.france, 21);
        sViewsWithIds.put(R.id.egitim, 22);
        sViewsWithIds.put(R.id.vipfilm, 23);
        sViewsWithIds.put(R.id.espana, 24);
        sViewsWithIds.put(R.id.greece, 25);
        sViewsWithIds.put(R.id.poland, 26);
        sViewsWithIds.put(R.id.russian, 27);
        sViewsWithIds.put(R.id.bulgaria, 28);
        sViewsWithIds.put(R.id.belgium, 29);
        sViewsWithIds.put(R.id.arabic, 30);
        sViewsWithIds.put(R.id.switz, 31);
        sViewsWithIds.put(R.id.portugal, 32);
        sViewsWithIds.put(R.id.romania, 33);
        sViewsWithIds.put(R.id.recycler_view, 34);
        sViewsWithIds.put(R.id.edit_progress_bar, 35);
    }
    /**
     * Starts at -1, which sets every bit, so hasPendingBindings is true from the start.
     * invalidateAll in the constructor then narrows it to the single bit 0x1.
     */
    private long mDirtyFlags = -1;
    // views
    public final android.widget.Button arabic;
    public final android.widget.Button askfilm;
    public final android.widget.Button belgium;
    public final android.widget.Button biofilm;
    public final android.widget.Button bulgaria;
    public final android.widget.Button deutsch;
    public final android.widget.Button dini;
    public final android.widget.Button dizi;
    public final android.widget.ProgressBar editProgressBar;
    public final android.widget.Button egitim;
    public final android.widget.Button espana;
    public final android.widget.Button fantastik;
    public final android.widget.Button france;
    public final android.widget.Button greece;
    public final android.widget.Button hollanda;
    public final android.widget.Button kurgu;
    public final android.widget.Button macera;
    /**
     * The root view in slot 0 has no id entry in sViewsWithIds and is kept private.
     */
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.Button poland;
    public final android.widget.Button portugal;
    public final android.support.v7.widget.RecyclerView recyclerView;
    public final android.widget.Button romania;
    public final android.widget.Button russian;
    public final android.widget.Button switz;
    public final android.support.v7.widget.Toolbar toolBar;
    public final android.widget.Button trbelgesel;
    public final android.widget.Button trcocuk;
    public final android.widget.Button trdizi;
    public final android.widget.Button trhaber;
    public final android.widget.Button trmuzik;
    public final android.widget.Button trsinema;
    public final android.widget.Button trspor;
    public final android.widget.Button trulusal;
    public final android.widget.Button tumu;
    public final android.widget.Button vipfilm;
    public final android.widget.Button vod;

    public ActivityMainBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 36 is the slot count, root plus the 35 mapped ids, so it must be one more than the
        // highest slot in sViewsWithIds. A slot whose view is not found stays null, and the field
        // cast from it is then null.
        final Object[] bindings = mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds);
        this.arabic = (android.widget.Button) bindings[30];
        this.askfilm = (android.widget.Button) bindings[17];
        this.belgium = (android.widget.Button) bindings[29];
        this.biofilm = (android.widget.Button) bindings[18];
        this.bulgaria = (android.widget.Button) bindings[28];
        this.deutsch = (android.widget.Button) bindings[16];
        this.dini = (android.widget.Button) bindings[7];
        this.dizi = (android.widget.Button) bindings[12];
        this.editProgressBar = (android.widget.ProgressBar) bindings[35];
        this.egitim = (android.widget.Button) bindings[22];
        this.espana = (android.widget.Button) bindings[24];
        this.fantastik = (android.widget.Button) bindings[19];
        this.france = (android.widget.Button) bindings[21];
        this.greece = (android.widget.Button) bindings[25];
        this.hollanda = (android.widget.Button) bindings[20];
        this.kurgu = (android.widget.Button) bindings[15];
        this.macera = (android.widget.Button) bindings[14];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's layout tag was already checked in bind, so it is cleared here.
        this.mboundView0.setTag(null);
        this.poland = (android.widget.Button) bindings[26];
        this.portugal = (android.widget.Button) bindings[32];
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[34];
        this.romania = (android.widget.Button) bindings[33];
        this.russian = (android.widget.Button) bindings[27];
        this.switz = (android.widget.Button) bindings[31];
        this.toolBar = (android.support.v7.widget.Toolbar) bindings[1];
        this.trbelgesel = (android.widget.Button) bindings[10];
        this.trcocuk = (android.widget.Button) bindings[9];
        this.trdizi = (android.widget.Button) bindings[13];
        this.trhaber = (android.widget.Button) bindings[8];
        this.trmuzik = (android.widget.Button) bindings[11];
        this.trsinema = (android.widget.Button) bindings[4];
        this.trspor = (android.widget.Button) bindings[3];
        this.trulusal = (android.widget.Button) bindings[6];
        this.tumu = (android.widget.Button) bindings[2];
        this.vipfilm = (android.widget.Button) bindings[23];
        this.vod = (android.widget.Button) bindings[5];
        // setRootTag stores this binding on the root view, and invalidateAll then schedules the
        // first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        return false;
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
    }

    /**
     * The overloads without a component use DataBindingUtil's default one.
     */
    public static ActivityMainBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates activity_main into root, or beside it when attachToRoot is false,
     * and returns the binding.
     */
    public static ActivityMainBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityMainBinding>inflate(inflater, eu.pelrovan.R.layout.activity_main, root, attachToRoot, bindingComponent);
    }
    public static ActivityMainBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMainBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so the tag check
        // still runs.
        return bind(inflater.inflate(eu.pelrovan.R.layout.activity_main, null, false), bindingComponent);
    }
    public static ActivityMainBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMainBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The tag must equal "layout/activity_main_0". A view from the channel layout, tagged
        // "layout/channel_0", or a view with a null tag throws here, before any cast can fail.
        if (!"layout/activity_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMainBinding(bindingComponent, view);
    }
}
