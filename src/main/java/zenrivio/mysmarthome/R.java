package zenrivio.mysmarthome;

public final class R {
    public static final class anim {
        public static final int fade=0x7f040000;
        public static final int hold=0x7f040001;
        public static final int hyperspace_in=0x7f040002;
        public static final int hyperspace_out=0x7f040003;
        public static final int my_alpha_action=0x7f040004;
        public static final int my_scale_action=0x7f040005;
        public static final int push_left_in=0x7f040006;
        public static final int push_left_out=0x7f040007;
        public static final int push_up_in=0x7f040008;
        public static final int push_up_out=0x7f040009;
        public static final int scale_rotate=0x7f04000a;
        public static final int scale_translate=0x7f04000b;
        public static final int scale_translate_rotate=0x7f04000c;
        public static final int slide_down_out=0x7f04000d;
        public static final int slide_left=0x7f04000e;
        public static final int slide_right=0x7f04000f;
        public static final int slide_up_in=0x7f040010;
        public static final int wave_scale=0x7f040011;
        public static final int zoom_enter=0x7f040012;
        public static final int zoom_exit=0x7f040013;
    }
    public static final class attr {
    }
    public static final class color {
        public static final int black=0x7f060000;
        public static final int blue=0x7f060003;
        public static final int green=0x7f060002;
        public static final int red=0x7f060001;
        public static final int white=0x7f060004;
    }
    public static final class drawable {
        public static final int arrow=0x7f020000;
        public static final int arrowdown=0x7f020001;
        public static final int backgroundlight=0x7f020002;
        public static final int backgroundone=0x7f020003;
        public static final int button1off=0x7f020004;
        public static final int button1on=0x7f020005;
        public static final int buttonoff=0x7f020006;
        public static final int buttonon=0x7f020007;
        public static final int buttonpress=0x7f020008;
        public static final int buttonrelax=0x7f020009;
        public static final int buttontooff=0x7f02000a;
        public static final int buttontoon=0x7f02000b;
        public static final int facebackground=0x7f02000c;
        public static final int ic_action_search=0x7f02000d;
        public static final int ic_launcher=0x7f02000e;
        public static final int icon=0x7f02000f;
        public static final int loadbackground=0x7f020010;
        public static final int loginbackground=0x7f020011;
        public static final int minusdown=0x7f020012;
        public static final int openedlist=0x7f020013;
        public static final int plusup=0x7f020014;
        public static final int progressbar=0x7f020015;
        public static final int quietdown=0x7f020016;
        public static final int quietup=0x7f020017;
        public static final int seekbar_image=0x7f020018;
        public static final int thermometer=0x7f020019;
        public static final int thumb=0x7f02001a;
        public static final int unopenedlist=0x7f02001b;
        public static final int windowbackground=0x7f02001c;
        public static final int windowpress=0x7f02001d;
        public static final int windowrelax=0x7f02001e;
    }
    public static final class id {
        public static final int PassWordText=0x7f090020;
        public static final int UsernameText=0x7f09001f;
        public static final int air_title=0x7f090000;
        public static final int arrow=0x7f090018;
        public static final int autoLogin=0x7f090024;
        public static final int backButton=0x7f090022;
        public static final int button1=0x7f090015;
        public static final int cancelButton=0x7f09001e;
        public static final int child_text=0x7f090016;
        public static final int close_button=0x7f090028;
        public static final int degree=0x7f090003;
        public static final int group_text=0x7f090017;
        public static final int health_button=0x7f090012;
        public static final int health_text=0x7f090013;
        public static final int lightseekBar=0x7f090019;
        public static final int loginButton=0x7f090021;
        public static final int menu_settings=0x7f090029;
        public static final int mode_button=0x7f09000c;
        public static final int mode_display=0x7f090005;
        public static final int mode_text=0x7f09000d;
        public static final int onoff_button=0x7f09001a;
        public static final int onoff_textview=0x7f090014;
        public static final int open_button=0x7f090027;
        public static final int oriention=0x7f090010;
        public static final int oriention_text=0x7f090011;
        public static final int progressBar=0x7f09001c;
        public static final int relativeLayout=0x7f09001b;
        public static final int remPassword=0x7f090023;
        public static final int speed_down_button=0x7f090008;
        public static final int speed_textview=0x7f09000b;
        public static final int speed_up_button=0x7f090007;
        public static final int temp_down_button=0x7f090009;
        public static final int temp_textview=0x7f09000a;
        public static final int temp_up_button=0x7f090006;
        public static final int temperature=0x7f090002;
        public static final int textView=0x7f09001d;
        public static final int textView3=0x7f090025;
        public static final int thermometer=0x7f090001;
        public static final int time_button=0x7f09000f;
        public static final int time_text=0x7f09000e;
        public static final int wind_display=0x7f090004;
        public static final int window_button=0x7f090026;
    }
    public static final class layout {
        public static final int airone=0x7f030000;
        public static final int buttonjump=0x7f030001;
        public static final int buttonone=0x7f030002;
        public static final int child=0x7f030003;
        public static final int group=0x7f030004;
        public static final int homepage=0x7f030005;
        public static final int light=0x7f030006;
        public static final int load=0x7f030007;
        public static final int login=0x7f030008;
        public static final int minusbutton=0x7f030009;
        public static final int plusbutton=0x7f03000a;
        public static final int window=0x7f03000b;
    }
    public static final class menu {
        public static final int activity_login=0x7f080000;
    }
    public static final class string {
        public static final int ExitAll=0x7f050012;
        public static final int air_title=0x7f050018;
        public static final int app_name=0x7f050000;
        public static final int autoLoginT=0x7f05000e;
        public static final int back=0x7f050010;
        public static final int cancel=0x7f050016;
        public static final int exit=0x7f050008;
        public static final int go=0x7f050007;
        public static final int health=0x7f05001c;
        public static final int hello=0x7f05000a;
        public static final int hello_world=0x7f050001;
        public static final int loading=0x7f050015;
        public static final int login=0x7f05000f;
        public static final int loginTitle=0x7f050009;
        public static final int menu_settings=0x7f050002;
        public static final int mode=0x7f050019;
        public static final int mode1=0x7f050005;
        public static final int mode2=0x7f050006;
        public static final int mode_display=0x7f05001f;
        public static final int next=0x7f050013;
        public static final int onoff=0x7f050017;
        public static final int oriention=0x7f05001b;
        public static final int password=0x7f05000c;
        public static final int plugname=0x7f050011;
        public static final int remPassT=0x7f05000d;
        public static final int select=0x7f050004;
        public static final int speed=0x7f05001e;
        public static final int temp=0x7f05001d;
        public static final int time=0x7f05001a;
        public static final int title_activity_login=0x7f050003;
        public static final int username=0x7f05000b;
        public static final int wifi=0x7f050014;
        public static final int wind_display=0x7f050020;
    }
    public static final class style {
        public static final int AppTheme=0x7f070000;
    }
}
