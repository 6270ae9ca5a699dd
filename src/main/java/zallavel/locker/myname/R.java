package zallavel.locker.myname;

public final class R {
    public static final class anim {
        public static final int disappear=0x7f040000;
        public static final int grow_from_bottom=0x7f040001;
        public static final int grow_from_bottomleft_to_topright=0x7f040002;
        public static final int grow_from_bottomright_to_topleft=0x7f040003;
        public static final int grow_from_top=0x7f040004;
        public static final int grow_from_topleft_to_bottomright=0x7f040005;
        public static final int grow_from_topright_to_bottomleft=0x7f040006;
        public static final int pump_bottom=0x7f040007;
        public static final int pump_top=0x7f040008;
        public static final int rail=0x7f040009;
        public static final int shrink_from_bottom=0x7f04000a;
        public static final int shrink_from_bottomleft_to_topright=0x7f04000b;
        public static final int shrink_from_bottomright_to_topleft=0x7f04000c;
        public static final int shrink_from_top=0x7f04000d;
        public static final int shrink_from_topleft_to_bottomright=0x7f04000e;
        public static final int shrink_from_topright_to_bottomleft=0x7f04000f;
        public static final int zoom_enter=0x7f040010;
        public static final int zoom_exit=0x7f040011;
    }
    public static final class array {
        public static final int preferences_bgimage_entries=0x7f090000;
        public static final int preferences_bgimage_values=0x7f090001;
    }
    public static final class attr {
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f070004;
        public static final int activity_vertical_margin=0x7f070005;
        public static final int ambilwarna_hsvHeight=0x7f070000;
        public static final int ambilwarna_hsvWidth=0x7f070001;
        public static final int ambilwarna_hueWidth=0x7f070002;
        public static final int ambilwarna_spacer=0x7f070003;
    }
    public static final class drawable {
        public static final int action_item_btn=0x7f020000;
        public static final int action_item_selected=0x7f020001;
        public static final int ambilwarna_arrow_down=0x7f020002;
        public static final int ambilwarna_arrow_right=0x7f020003;
        public static final int ambilwarna_cursor=0x7f020004;
        public static final int ambilwarna_hue=0x7f020005;
        public static final int ambilwarna_target=0x7f020006;
        public static final int arrow_down=0x7f020007;
        public static final int arrow_up=0x7f020008;
        public static final int bar=0x7f020009;
        public static final int battery100=0x7f02000a;
        public static final int battery20=0x7f02000b;
        public static final int battery50=0x7f02000c;
        public static final int battery75=0x7f02000d;
        public static final int battery_charging=0x7f02000e;
        public static final int border=0x7f02000f;
        public static final int bottom=0x7f020010;
        public static final int bselector=0x7f020011;
        public static final int btn_incall_main_normal=0x7f020012;
        public static final int buttonselector=0x7f020013;
        public static final int camera=0x7f020014;
        public static final int default_bg=0x7f020015;
        public static final int gallery=0x7f020016;
        public static final int gradient=0x7f020017;
        public static final int gray_alpha=0x7f020018;
        public static final int ic_launcher=0x7f020019;
        public static final int k0=0x7f02001a;
        public static final int lock=0x7f02001b;
        public static final int lock_icon=0x7f02001c;
        public static final int nophoto=0x7f02001d;
        public static final int nosim=0x7f02001e;
        public static final int pic_border=0x7f02001f;
        public static final int popup=0x7f020020;
        public static final int progressbar=0x7f020021;
        public static final int rateback=0x7f020022;
        public static final int signalbar1=0x7f020023;
        public static final int signalbar2=0x7f020024;
        public static final int signalbar3=0x7f020025;
        public static final int signalbar4=0x7f020026;
        public static final int signalbar5=0x7f020027;
        public static final int top=0x7f020028;
        public static final int topbar=0x7f020029;
        public static final int trans=0x7f02002a;
        public static final int trans_alpha=0x7f02002b;
        public static final int view_rounded_single=0x7f02002c;
        public static final int wifi=0x7f02002d;
    }
    public static final class id {
        public static final int Image1=0x7f0c001e;
        public static final int RelativeLayout1=0x7f0c001b;
        public static final int action_rate=0x7f0c003c;
        public static final int action_settings=0x7f0c003b;
        public static final int adView=0x7f0c0005;
        public static final int add_btn=0x7f0c0020;
        public static final int allapps=0x7f0c0003;
        public static final int ambilwarna_cursor=0x7f0c0009;
        public static final int ambilwarna_state=0x7f0c000b;
        public static final int ambilwarna_target=0x7f0c000a;
        public static final int ambilwarna_viewContainer=0x7f0c0006;
        public static final int ambilwarna_viewHue=0x7f0c0008;
        public static final int ambilwarna_viewSatBri=0x7f0c0007;
        public static final int ambilwarna_warnaBaru=0x7f0c000d;
        public static final int ambilwarna_warnaLama=0x7f0c000c;
        public static final int appbrain=0x7f0c0010;
        public static final int arrow_down=0x7f0c0024;
        public static final int arrow_up=0x7f0c0023;
        public static final int bottomll=0x7f0c0013;
        public static final int btn1=0x7f0c0002;
        public static final int btnDialogCancel=0x7f0c0028;
        public static final int btnDialogSave=0x7f0c0027;
        public static final int cancel=0x7f0c0011;
        public static final int circle=0x7f0c001a;
        public static final int color_choose=0x7f0c0015;
        public static final int cornerdp=0x7f0c0016;
        public static final int done=0x7f0c0012;
        public static final int finish=0x7f0c0037;
        public static final int image_center=0x7f0c0014;
        public static final int image_selected=0x7f0c0017;
        public static final int imgbar=0x7f0c0036;
        public static final int imgbattery=0x7f0c0030;
        public static final int imglock=0x7f0c002f;
        public static final int imgsignalbar=0x7f0c002c;
        public static final int imgtop=0x7f0c0031;
        public static final int imgwifi=0x7f0c002e;
        public static final int iv_icon=0x7f0c0000;
        public static final int layout=0x7f0c000e;
        public static final int ll_bottombtn=0x7f0c001f;
        public static final int lock_settings=0x7f0c003a;
        public static final int madView=0x7f0c0004;
        public static final int mmadView=0x7f0c001c;
        public static final int prefs_bgimage=0x7f0c0039;
        public static final int rdogrp=0x7f0c0018;
        public static final int refresh_match_layout=0x7f0c0025;
        public static final int relativebackground=0x7f0c002b;
        public static final int relb=0x7f0c0035;
        public static final int rl=0x7f0c0029;
        public static final int rl1=0x7f0c001d;
        public static final int rounded=0x7f0c0019;
        public static final int scroller=0x7f0c0021;
        public static final int surfaceview=0x7f0c002a;
        public static final int text=0x7f0c0038;
        public static final int textprovider=0x7f0c002d;
        public static final int toplayout=0x7f0c000f;
        public static final int tracks=0x7f0c0022;
        public static final int tv_title=0x7f0c0001;
        public static final int txtdate=0x7f0c0034;
        public static final int txtname=0x7f0c0032;
        public static final int txttime=0x7f0c0033;
        public static final int volume_bar=0x7f0c0026;
    }
    public static final class layout {
        public static final int action_item_horizontal=0x7f030000;
        public static final int action_item_vertical=0x7f030001;
        public static final int activity_splash=0x7f030002;
        public static final int ambilwarna_dialog=0x7f030003;
        public static final int horiz_separator=0x7f030004;
        public static final int image_editor=0x7f030005;
        public static final int image_picker=0x7f030006;
        public static final int popup_horizontal=0x7f030007;
        public static final int popup_vertical=0x7f030008;
        public static final int radius=0x7f030009;
        public static final int settings=0x7f03000a;
        public static final int swipe_unlock=0x7f03000b;
    }
    public static final class menu {
        public static final int lock_setting=0x7f0b0000;
        public static final int splash=0x7f0b0001;
    }
    public static final class raw {
        public static final int k0=0x7f060000;
        public static final int k1=0x7f060001;
        public static final int k10=0x7f060002;
        public static final int k11=0x7f060003;
        public static final int k12=0x7f060004;
        public static final int k2=0x7f060005;
        public static final int k3=0x7f060006;
        public static final int k4=0x7f060007;
        public static final int k5=0x7f060008;
        public static final int k6=0x7f060009;
        public static final int k7=0x7f06000a;
        public static final int k8=0x7f06000b;
        public static final int k9=0x7f06000c;
        public static final int slidesound=0x7f06000d;
    }
    public static final class string {
        public static final int action_settings=0x7f080001;
        public static final int app_name=0x7f080000;
        public static final int lock_setting=0x7f080002;
        public static final int more=0x7f080003;
        public static final int pref_user_name=0x7f080005;
        public static final int pref_user_name_summary=0x7f080007;
        public static final int preferences_bgimage_default=0x7f08000b;
        public static final int preferences_bgimage_key=0x7f080008;
        public static final int preferences_bgimage_summary=0x7f08000a;
        public static final int preferences_bgimage_title=0x7f080009;
        public static final int preferences_key=0x7f080006;
        public static final int rate=0x7f080004;
    }
    public static final class style {
        public static final int AppTheme=0x7f0a0001;
        public static final int Animations=0x7f0a0002;
        public static final int Animations_PopDownMenu=0x7f0a0003;
        public static final int Animations_PopDownMenu_Center=0x7f0a0004;
        public static final int Animations_PopDownMenu_Left=0x7f0a0005;
        public static final int Animations_PopDownMenu_Reflect=0x7f0a0007;
        public static final int Animations_PopDownMenu_Right=0x7f0a0006;
        public static final int Animations_PopUpMenu=0x7f0a0008;
        public static final int Animations_PopUpMenu_Center=0x7f0a0009;
        public static final int Animations_PopUpMenu_Left=0x7f0a000a;
        public static final int Animations_PopUpMenu_Reflect=0x7f0a000c;
        public static final int Animations_PopUpMenu_Right=0x7f0a000b;
        public static final int FullHeightDialog=0x7f0a0000;
    }
    public static final class xml {
        public static final int preference=0x7f050000;
    }
}
