package com.weltanor;

public final class R {
    public static final class drawable {
        public static final int button_green = 0x7f020001;
        public static final int ic_launcher = 0x7f020006;
        public static final int line_gradient = 0x7f020008;
        public static final int line_gradient_cyan = 0x7f020009;
        public static final int line_gradient_magenta = 0x7f02000a;
        public static final int line_gradient_orange = 0x7f02000b;
        public static final int line_gradient_yellow = 0x7f02000c;
        public static final int line_grey = 0x7f02000d;
        public static final int button_grey = 0x7f020002;
        public static final int grey_box = 0x7f020005;
        public static final int tri_logo = 0x7f020013;
        public static final int tri_logo_v2 = 0x7f020014;
    }
    public static final class id {
        public static final int new_color_panel = 0x7f0a0013;
        public static final int old_color_panel = 0x7f0a0012;
        public static final int color_picker_view = 0x7f0a0011;
    }
    public static final class layout {
        public static final int dialog_color_picker = 0x7f030002;
        public static final int common_layout_dialog_color_picker = 0x7f030001;
    }
    public static final class string {
        public static final int app_name = 0x7f060000;
        public static final int hello = 0x7f060001;
    }
}
