package com.jalsatra.wheelviews;

public final class R {

    private R() {
    }

    public static final class anim {
        public static int wheel_sheet_translate_in = 2130968620;
        public static int wheel_sheet_translate_out = 2130968621;

        private anim() {
        }
    }

    public static final class attr {
        public static int highlighting_visible = 2130772564;

        private attr() {
        }
    }

    public static final class color {
        public static int text_wheel_disable_text_color = 2131100557;
        public static int text_wheel_highlight_bg_color = 2131100558;
        public static int text_wheel_text_color = 2131100559;
        public static int wheel_action_sheet_bg_color = 2131100573;
        public static int wheel_choose_bg = 2131100574;
        public static int wheel_choose_stroke = 2131100575;

        private color() {
        }
    }

    public static final class dimen {
        public static int custom_wheel_picker_item_height = 2131165295;
        public static int text_wheel_picker_item_height = 2131166025;
        public static int text_wheel_picker_text_size = 2131166026;
        public static int wheel_action_sheet_bg_radius = 2131166035;
        public static int wheel_picker_highlight_radius = 2131166036;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int add = 2131230841;
        public static int base_custom_wheel_highlight_bg = 2131230845;
        public static int text_wheel_colors = 2131231092;
        public static int text_wheel_highlight_bg = 2131231093;
        public static int wheel_action_sheet_bg = 2131231099;

        private drawable() {
        }
    }

    public static final class id {
        public static int container_view = 2131296433;
        public static int left_picker = 2131296633;
        public static int mid_picker = 2131296711;
        public static int ok_button = 2131296770;
        public static int right_picker = 2131296831;

        private id() {
        }
    }

    public static final class layout {
        public static int picker_action_sheet_content = 2131493080;
        public static int triple_picker_view = 2131493086;
        public static int wheel_picker_item = 2131493088;

        private layout() {
        }
    }

    public static final class string {
        public static int day_time_picker_format_day = 2131820645;

        private string() {
        }
    }

    public static final class style {
        public static int WheelSheetTranslate = 2131886851;

        private style() {
        }
    }

    public static final class styleable {
        public static int[] TextWheelPickerView = {R.attr.highlighting_visible};
        public static int TextWheelPickerView_highlighting_visible = 0;

        private styleable() {
        }
    }
}
