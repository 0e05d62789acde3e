/*
 * Holds the app bar layout, toolbar and image view of one layout, built either from an existing
 * root view or by inflating the layout. bind and both inflate overloads route through
 * staticDispatch, and the getters route through _dispatch. Each dispatcher picks its case from the
 * remainder of the id divided by a value mixed from SlotStore.next(); an id matching no case
 * yields null. Binding throws a NullPointerException naming the resource when a child view is
 * missing.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public final class AppBarBinding implements ViewBinding {
    public final AppBarLayout appBarLayout;
    public final ImageView imageView;
    public final MaterialToolbar toolbar;
    
    public AppBarBinding(AppBarLayout appBarLayout, MaterialToolbar toolbar, ImageView imageView) {
        this.appBarLayout = appBarLayout;
        this.toolbar = toolbar;
        this.imageView = imageView;
    }
    
    @Override
    public View getRoot() {
        return (View) _dispatch(324024, new Object[0]);
    }
    
    public Object dispatch(int methodId, Object... args) {
        return _dispatch(methodId, args);
    }
    
    private Object _dispatch(int methodId, Object[] args) {
    	switch (methodId % (0x866613cd ^ SlotStore.next())) {
    	case 1:
    		return this.appBarLayout;
    	case 5160:
    		return getAppBarLayout();
    	}
    	
    	return null;
    }
    
    public static Object staticDispatch(int arg0, Object... methodArgs) {
        LayoutInflater inflater;
        
        
        switch (arg0 % (0x866613cd ^ SlotStore.next())) {
        case 3:
            View view = (View) methodArgs[0];
            
            // Toolbar lookup comes first, and i is reused so that after a failed lookup it still
            // holds the id that was not found.
            int i = ResourceIds33.toolbarId;
            MaterialToolbar toolbar = (MaterialToolbar) ViewFinder.findView(view, i);
            
            if (toolbar != null) {
                i = ResourceIds33.imageViewId;
                ImageView imageView = (ImageView) ViewFinder.findView(view, i);
                
                // The cast requires the root view itself to be an AppBarLayout; any other root
                // type throws ClassCastException.
                if (imageView != null)
                    return new AppBarBinding((AppBarLayout) view, toolbar, imageView);
            }
            
            // Reached when either lookup returned null: i is the toolbar id if the toolbar was
            // missing, otherwise the image view id.
            String resourceName = view.getResources().getResourceName(i);
            
            int seed = SeededRandom.next();
            short command = -8174;
            short value = 8173;
            // command is the bitwise complement of value, so this takes value's bits where seed
            // has a 1 and their complement elsewhere, giving cmd = ~(value ^ seed) cut to 16 bits.
            short cmd = (short) (value & seed | ~seed & command);
            int[] array = new int["".length()];
            StringCursor cursor = new StringCursor("");
            int k = 0;
            
            while (cursor.hasNext()) {
                int point = cursor.nextCodePoint();
                CharDecoder decoder = CharDecoder.of(point);
                int raw = decoder.rawValue(point);
                // Equals cmd ^ k, so the offset added to each character varies with its position.
                int shift = (cmd | k) & (~cmd | ~k);
                
                // adds raw to shift bit by bit
                while (raw != 0) {
                    // Example: shift 5 and raw 3 go to (6, carry 2), then (4, 4), then (0, 8),
                    // then (8, 0), ending with shift 8.
                    int xor = shift ^ raw;
                    raw = (shift & raw) << 1;
                    shift = xor;
                }
                
                array[k] = decoder.toChar(shift);
                k++;
            }
            
            throw new NullPointerException(new String(array, 0, k).concat(resourceName));
        case 4:
            return inflate((LayoutInflater) methodArgs[0], null, false);
        case 5:
            inflater = (LayoutInflater) methodArgs[0];
            ViewGroup root = (ViewGroup) methodArgs[1];
            boolean attachToRoot = (Boolean) methodArgs[2];
            // Passing root with false lets the inflater take layout params from root without
            // attaching; attaching happens below only on request, and root must then be non-null.
            View rootView = inflater.inflate(LayoutIds9.layoutId, root, false);
            
            if (attachToRoot)
                root.addView(rootView);
            
            return bind(rootView);
        }
        
        return null;
    }
    
    public static AppBarBinding bind(View view) {
        return (AppBarBinding) staticDispatch(46504, view);
    }
    
    public static AppBarBinding inflate(LayoutInflater layoutInflater) {
        return (AppBarBinding) staticDispatch(425156, layoutInflater);
    }
    
    public static AppBarBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return (AppBarBinding) staticDispatch(39863, layoutInflater, viewGroup, z);
    }
    
    public AppBarLayout getAppBarLayout() {
        return (AppBarLayout) _dispatch(205934, new Object[0]);
    }
}
