package androidx.coordinatorlayout;

/**
 * Resource identifiers.
 */
public final class R {
    private R() {
    }

    /**
     * Attribute resource identifiers.
     */
    public static final class attr {
        public static int keylines = 2130969185;
        public static int statusBarBackground = 2130969584;
        public static int layout_keyline = 2130969259;
        public static int layout_anchor = 2130969197;
        public static int layout_anchorGravity = 2130969198;
        public static int layout_behavior = 2130969199;
        public static int layout_dodgeInsetEdges = 2130969248;
        public static int layout_insetEdge = 2130969258;
        public static int coordinatorLayoutStyle = 2130968905;

        private attr() {
        }
    }

    /**
     * ID resource identifiers.
     */
    public static final class id {
        public static int top = 2131296741;
        public static int bottom = 2131296353;
        public static int left = 2131296506;
        public static int right = 2131296637;
        public static int start = 2131296694;
        public static int end = 2131296440;
        public static int none = 2131296589;

        private id() {
        }
    }

    /**
     * Style resource identifiers.
     */
    public static final class style {
        /**
         * Default style applied to Coordinator layouts.
         */
        public static int Widget_Support_CoordinatorLayout = 2131887197;

        private style() {
        }
    }

    /**
     * Attribute resources identifiers for all attributes in the library.
     */
    public static final class styleable {
        /**
         * Attributes that can be used with a CoordinatorLayout.
         */
        public static int[] CoordinatorLayout = {
                2130969185, 2130969584
        };
        public static int CoordinatorLayout_keylines = 0;
        public static int CoordinatorLayout_statusBarBackground = 1;
        /**
         * Per-child attributes for CoordinatorLayout layouts.
         */
        public static int[] CoordinatorLayout_Layout = {
                android.R.attr.layout_gravity, 2130969197, 2130969198, 2130969199, 2130969248, 2130969258, 2130969259
        };
        /**
         * <p>This symbol is the offset where the
         * {@link android.R.attr#layout_gravity}
         * attribute's value can be found in the {@link #CoordinatorLayout_Layout} array.
         */
        public static int CoordinatorLayout_Layout_android_layout_gravity = 0;
        public static int CoordinatorLayout_Layout_layout_anchor = 1;
        public static int CoordinatorLayout_Layout_layout_anchorGravity = 2;
        public static int CoordinatorLayout_Layout_layout_behavior = 3;
        public static int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 4;
        public static int CoordinatorLayout_Layout_layout_insetEdge = 5;
        public static int CoordinatorLayout_Layout_layout_keyline = 6;

        private styleable() {
        }
    }
}
