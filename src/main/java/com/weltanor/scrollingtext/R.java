package com.weltanor.scrollingtext;

public final class R {
    public static final class anim {
        public static final int fadein=0x7f040000;
        public static final int fadeout=0x7f040001;
        public static final int push_left_in=0x7f040002;
        public static final int push_left_out=0x7f040003;
        public static final int push_right_in=0x7f040004;
        public static final int push_right_out=0x7f040005;
        public static final int rotation=0x7f040006;
    }
    public static final class array {
        public static final int colors_list_names=0x7f080001;
        public static final int colors_list_values=0x7f080002;
        public static final int font_list=0x7f080000;
        public static final int values10to100=0x7f080005;
        public static final int values1to10=0x7f080004;
        public static final int values1to50=0x7f080006;
        public static final int valuesm10to10=0x7f080003;
    }
    public static final class attr {
    }
    public static final class drawable {
        public static final int button=0x7f020000;
        public static final int button_green=0x7f020001;
        public static final int button_grey=0x7f020002;
        public static final int button_normal=0x7f020003;
        public static final int button_pressed=0x7f020004;
        public static final int grey_box=0x7f020005;
        public static final int ic_launcher=0x7f020006;
        public static final int label_background=0x7f020007;
        public static final int line_gradient=0x7f020008;
        public static final int line_gradient_cyan=0x7f020009;
        public static final int line_gradient_magenta=0x7f02000a;
        public static final int line_gradient_orange=0x7f02000b;
        public static final int line_gradient_yellow=0x7f02000c;
        public static final int line_grey=0x7f02000d;
        public static final int menu_button=0x7f02000e;
        public static final int menu_button_normal=0x7f02000f;
        public static final int menu_button_pressed=0x7f020010;
        public static final int row_background=0x7f020011;
        public static final int st_48=0x7f020012;
        public static final int tri_logo=0x7f020013;
        public static final int tri_logo_v2=0x7f020014;
    }
    public static final class id {
        public static final int TextView01=0x7f0a0014;
        public static final int TextView07=0x7f0a0003;
        public static final int adsLayout=0x7f0a001c;
        public static final int btAddText=0x7f0a0019;
        public static final int btBgColor=0x7f0a001f;
        public static final int btSave=0x7f0a0010;
        public static final int btSaveSettings=0x7f0a0020;
        public static final int btSelectColor=0x7f0a0009;
        public static final int btSettings=0x7f0a001b;
        public static final int btStart=0x7f0a001a;
        public static final int color_picker_view=0x7f0a0011;
        public static final int etText=0x7f0a0004;
        public static final int imageView7=0x7f0a0001;
        public static final int lvTexts=0x7f0a0018;
        public static final int menu_about=0x7f0a0021;
        public static final int menu_settings=0x7f0a0022;
        public static final int new_color_panel=0x7f0a0013;
        public static final int old_color_panel=0x7f0a0012;
        public static final int sbTextHeight=0x7f0a000d;
        public static final int sbTextPosition=0x7f0a000b;
        public static final int sbTextSpeed=0x7f0a000f;
        public static final int scrollView1=0x7f0a0002;
        public static final int spFonts=0x7f0a0006;
        public static final int textView1=0x7f0a0007;
        public static final int tvAddTitle=0x7f0a0000;
        public static final int tvBgColorSample=0x7f0a001e;
        public static final int tvFontSample=0x7f0a0005;
        public static final int tvInfo=0x7f0a0016;
        public static final int tvMainTitle=0x7f0a0017;
        public static final int tvSettingsTitle=0x7f0a001d;
        public static final int tvText=0x7f0a0015;
        public static final int tvTextColorSample=0x7f0a0008;
        public static final int tvTextHeight=0x7f0a000c;
        public static final int tvTextPosition=0x7f0a000a;
        public static final int tvTextSpeed=0x7f0a000e;
    }
    public static final class layout {
        public static final int addtextlayout=0x7f030000;
        public static final int common_layout_dialog_color_picker=0x7f030001;
        public static final int dialog_color_picker=0x7f030002;
        public static final int list_row_text=0x7f030003;
        public static final int mainlayout=0x7f030004;
        public static final int settings=0x7f030005;
    }
    public static final class menu {
        public static final int menu=0x7f090000;
    }
    public static final class string {
        public static final int app_name=0x7f060000;
        public static final int confirm_exit=0x7f060002;
        public static final int error_memory=0x7f060005;
        public static final int hello=0x7f060001;
        public static final int image_too_big=0x7f060003;
        public static final int text_first_start=0x7f060004;
    }
    public static final class style {
        public static final int AppTheme=0x7f070000;
    }
    public static final class xml {
        public static final int preferences=0x7f050000;
    }
}
