package com.valdaza.demo;

public final class R {
    public static final class anim {
        public static final int push_right_in=0x7f040000;
        public static final int push_right_out=0x7f040001;
    }
    public static final class attr {
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f050000;
        public static final int activity_vertical_margin=0x7f050001;
        public static final int container_left=0x7f050002;
        public static final int container_right=0x7f050003;
    }
    public static final class drawable {
        public static final int address=0x7f020000;
        public static final int agrement=0x7f020001;
        public static final int arrow=0x7f020002;
        public static final int edittextstyle=0x7f020003;
        public static final int edt_border=0x7f020004;
        public static final int focus_border_style=0x7f020005;
        public static final int gradient_bg=0x7f020006;
        public static final int gradient_bg1=0x7f020007;
        public static final int gradient_bg_hover=0x7f020008;
        public static final int homebg=0x7f020009;
        public static final int homebg1=0x7f02000a;
        public static final int ic_launcher=0x7f02000b;
        public static final int list_selector=0x7f02000c;
        public static final int list_selector1=0x7f02000d;
        public static final int lost_focus_style=0x7f02000e;
        public static final int person=0x7f02000f;
        public static final int roundedbutton=0x7f020010;
    }
    public static final class id {
        public static final int EditText1=0x7f090037;
        public static final int EditText2=0x7f090038;
        public static final int EditText3=0x7f090039;
        public static final int EditText4=0x7f09003a;
        public static final int EditText5=0x7f09003b;
        public static final int EditText7=0x7f09003d;
        public static final int action_settings=0x7f090042;
        public static final int autoCompleteTextView1=0x7f090036;
        public static final int button1=0x7f090001;
        public static final int button2=0x7f090002;
        public static final int button3=0x7f090003;
        public static final int button4=0x7f090004;
        public static final int button5=0x7f090005;
        public static final int checkBox1=0x7f090040;
        public static final int editText1=0x7f09001a;
        public static final int editText2=0x7f09001c;
        public static final int editText3=0x7f090032;
        public static final int editText4=0x7f09001e;
        public static final int editText5=0x7f090022;
        public static final int editText6=0x7f090024;
        public static final int editText7=0x7f090026;
        public static final int editText8=0x7f090020;
        public static final int header=0x7f090008;
        public static final int imageVi=0x7f090018;
        public static final int imageView1=0x7f090012;
        public static final int imageView2=0x7f090035;
        public static final int img=0x7f090014;
        public static final int l1=0x7f090011;
        public static final int layout=0x7f09000f;
        public static final int lblETA=0x7f09000b;
        public static final int lblPlace=0x7f090009;
        public static final int lblSchedule=0x7f09000a;
        public static final int linearLayout1=0x7f090000;
        public static final int linearLayout2=0x7f090041;
        public static final int listView1=0x7f090010;
        public static final int output1=0x7f09000e;
        public static final int relative1=0x7f090006;
        public static final int scrollView1=0x7f090016;
        public static final int status1=0x7f09000c;
        public static final int teew4=0x7f090027;
        public static final int texew2=0x7f090028;
        public static final int textV1=0x7f090019;
        public static final int textView1=0x7f090007;
        public static final int textView10=0x7f090034;
        public static final int textView2=0x7f09001b;
        public static final int textView3=0x7f090017;
        public static final int textView4=0x7f09001d;
        public static final int textView5=0x7f09001f;
        public static final int textView6=0x7f090021;
        public static final int textView7=0x7f090023;
        public static final int textView8=0x7f090025;
        public static final int textView9=0x7f090033;
        public static final int total_amount=0x7f09003e;
        public static final int total_amount_unpaid=0x7f09003f;
        public static final int total_paid=0x7f09003c;
        public static final int txt=0x7f090013;
        public static final int txt1=0x7f090015;
        public static final int txt10=0x7f090031;
        public static final int txt2=0x7f090029;
        public static final int txt3=0x7f09002a;
        public static final int txt4=0x7f09002b;
        public static final int txt5=0x7f09002c;
        public static final int txt6=0x7f09002d;
        public static final int txt7=0x7f09002e;
        public static final int txt8=0x7f09002f;
        public static final int txt9=0x7f090030;
        public static final int unit1=0x7f09000d;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int customer_details=0x7f030001;
        public static final int customer_list=0x7f030002;
        public static final int favourite_listviewunder1=0x7f030003;
        public static final int home_details=0x7f030004;
        public static final int list_item=0x7f030005;
        public static final int owner_details=0x7f030006;
        public static final int person_info=0x7f030007;
        public static final int person_information=0x7f030008;
        public static final int rent_details=0x7f030009;
    }
    public static final class menu {
        public static final int main=0x7f080000;
    }
    public static final class string {
        public static final int action_settings=0x7f060001;
        public static final int app_name=0x7f060000;
        public static final int date_button_set=0x7f060004;
        public static final int date_label_set=0x7f060003;
        public static final int date_selected=0x7f060006;
        public static final int date_view_set=0x7f060005;
        public static final int hello_world=0x7f060002;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f070000;
        public static final int AppTheme=0x7f070001;
    }
}
