package app.ui;

public final class ListItemBinding4 implements RootViewBinding {

    // the operation code is reduced by a runtime key to select the branch
    public static java.lang.Object dispatchStatic(int op, java.lang.Object... args) {
        switch (op % (0x866613cd ^ SlotStore.mask())) {
            case 4: {
                android.view.LayoutInflater arg0 = (android.view.LayoutInflater) args[0];
                return inflate(arg0, null, false);
            }
            case 5: {
                android.view.LayoutInflater arg0 = (android.view.LayoutInflater) args[0];
                android.view.ViewGroup arg1 = (android.view.ViewGroup) args[1];
                boolean arg2 = (boolean) args[2];
                android.view.View root = arg0.inflate(LayoutIds9.itemLayout, arg1, false);
                if (arg2) {
                    arg1.addView(root);
                }
                return bind(root);
            }
            case 3: {
                android.view.View rootView = (android.view.View) args[0];
                int nodeId;
                android.view.View header;
                android.widget.LinearLayout container;
                android.widget.LinearLayout content;
                android.widget.TextView title;
                android.widget.ImageView icon;
                android.view.View divider;
                android.widget.LinearLayout action;

                lookup: {
                    nodeId = ResourceIds33.headerId;
                    header = ViewFinder.findChildViewById(rootView, nodeId);
                    if (header == null) break lookup;
                    nodeId = ResourceIds33.containerId;
                    container = (android.widget.LinearLayout) ViewFinder.findChildViewById(rootView, nodeId);
                    if (container == null) break lookup;
                    nodeId = ResourceIds33.contentId;
                    content = (android.widget.LinearLayout) ViewFinder.findChildViewById(rootView, nodeId);
                    if (content == null) break lookup;
                    nodeId = ResourceIds33.titleId;
                    title = (android.widget.TextView) ViewFinder.findChildViewById(rootView, nodeId);
                    if (title == null) break lookup;
                    nodeId = ResourceIds33.iconId;
                    icon = (android.widget.ImageView) ViewFinder.findChildViewById(rootView, nodeId);
                    if (icon == null) break lookup;
                    nodeId = ResourceIds33.dividerId;
                    divider = ViewFinder.findChildViewById(rootView, nodeId);
                    if (divider == null) break lookup;
                    nodeId = ResourceIds33.actionId;
                    action = (android.widget.LinearLayout) ViewFinder.findChildViewById(rootView, nodeId);
                    if (action == null) break lookup;
                    return new ListItemBinding4(
                        (android.widget.LinearLayout) rootView, header, container, content,
                        title, icon, divider, action,
                        (android.widget.LinearLayout) rootView);
                }
                java.lang.String resourceName = rootView.getResources().getResourceName(nodeId);
                short seed = (short) (SeedSource.next() ^ 0xffffbd3f);
                int[] codes = new int["".length()];
                CharCursor cursor = new CharCursor("");
                int index = 0;
                // decodes the message prefix character by character
                while (cursor.hasNext()) {
                    int current = cursor.next();
                    CharCodec codec = CharCodec.of(current);
                    int code = codec.toCode(current);
                    short key = (short) KeyTable.keys[index % KeyTable.keys.length];
                    int sum = seed;
                    int carry = index;
                    // adds index to seed by carry propagation
                    while (carry != 0) {
                        int partial = sum ^ carry;
                        carry = (sum & carry) << 1;
                        sum = partial;
                    }
                    codes[index] = codec.fromCode(code - (key ^ sum));
                    index++;
                }
                java.lang.String message = new java.lang.String(codes, 0, index).concat(resourceName);
                throw new java.lang.NullPointerException(message);
            }
            default:
                return null;
        }
    }

    private java.lang.Object dispatchInstance(int op, java.lang.Object... args) {
        switch (op % (0x866613cd ^ SlotStore.mask())) {
            case 1:
                return this.root;
            case 5160:
                return this.getRootLayout();
            default:
                return null;
        }
    }

    public final android.widget.LinearLayout root;

    public final android.view.View header;

    public final android.widget.LinearLayout container;

    public final android.widget.LinearLayout content;

    public final android.widget.TextView titleView;

    public final android.widget.ImageView iconView;

    public final android.view.View divider;

    public final android.widget.LinearLayout action;

    public final android.widget.LinearLayout rootLayout;

    public ListItemBinding4(
        android.widget.LinearLayout root,
        android.view.View header,
        android.widget.LinearLayout container,
        android.widget.LinearLayout content,
        android.widget.TextView titleView,
        android.widget.ImageView iconView,
        android.view.View divider,
        android.widget.LinearLayout action,
        android.widget.LinearLayout rootLayout) {
        this.root = root;
        this.header = header;
        this.container = container;
        this.content = content;
        this.titleView = titleView;
        this.iconView = iconView;
        this.divider = divider;
        this.action = action;
        this.rootLayout = rootLayout;
    }

    @Override
    public android.view.View getRoot() {
        return (android.view.View) this.dispatchInstance(456884, new java.lang.Object[0]);
    }

    public static ListItemBinding4 inflate(
        android.view.LayoutInflater inflater) {
        return (ListItemBinding4) dispatchStatic(604517, new java.lang.Object[]{inflater});
    }

    public static ListItemBinding4 inflate(
        android.view.LayoutInflater inflater,
        android.view.ViewGroup parent,
        boolean attachToParent) {
        return (ListItemBinding4) dispatchStatic(571303,
            new java.lang.Object[]{inflater, parent, attachToParent});
    }

    public static ListItemBinding4 bind(
        android.view.View rootView) {
        return (ListItemBinding4) dispatchStatic(624445, new java.lang.Object[]{rootView});
    }

    public java.lang.Object invoke(int op, java.lang.Object... args) {
        return this.dispatchInstance(op, args);
    }

    public android.widget.LinearLayout getRootLayout() {
        return (android.widget.LinearLayout) this.dispatchInstance(159433, new java.lang.Object[0]);
    }
}
