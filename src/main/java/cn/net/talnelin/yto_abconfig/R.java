package cn.net.talnelin.yto_abconfig;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int black = 2131099696;
        public static final int purple_200 = 2131100473;
        public static final int purple_500 = 2131100474;
        public static final int purple_700 = 2131100475;
        public static final int teal_200 = 2131100507;
        public static final int teal_700 = 2131100508;
        public static final int white = 2131100548;

        private color() {
        }
    }

    public static final class drawable {
        public static final int ic_launcher_background = 2131230878;
        public static final int ic_launcher_foreground = 2131230879;

        private drawable() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131623964;
        public static final int ic_launcher_round = 2131623965;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int app_name = 2131820631;

        private string() {
        }
    }

    public static final class style {
        public static final int Theme_AbConfig = 2131886612;

        private style() {
        }
    }
}
