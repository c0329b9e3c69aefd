package io.melrafen.offerwall;

public final class R {
    private R() {}

    public static final class array {
        public static int com_google_android_gms_fonts_certs = 2130903044;
        public static int com_google_android_gms_fonts_certs_dev = 2130903045;
        public static int com_google_android_gms_fonts_certs_prod = 2130903046;
        public static int preloaded_fonts = 2130903047;

        private array() {}
    }

    public static final class color {
        public static int background_color = 2131099714;
        public static int black = 2131099723;
        public static int blue = 2131099729;
        public static int extra_light_red = 2131099822;
        public static int font_gray = 2131099844;
        public static int light_text_color = 2131099863;
        public static int white = 2131100626;

        private color() {}
    }

    public static final class drawable {
        public static int adjumpofferwall = 2131230865;
        public static int background_rounded_corners = 2131231000;
        public static int background_small_rounded_corners = 2131231001;
        public static int ic_close = 2131231079;
        public static int ic_exit = 2131231083;
        public static int ic_permissions = 2131231107;

        private drawable() {}
    }

    public static final class font {
        public static int dm_sans = 2131296256;
        public static int dm_sans_black = 2131296257;
        public static int dm_sans_bold = 2131296258;
        public static int dm_sans_extrabold = 2131296259;
        public static int dm_sans_light = 2131296260;
        public static int dm_sans_medium = 2131296261;
        public static int dm_sans_semibold = 2131296262;

        private font() {}
    }

    public static final class id {
        public static int melrafenWebView = 2131361884;
        public static int appCompatImageView = 2131361944;
        public static int appLogoShimmer = 2131361945;
        public static int btnAllowPermissions = 2131362009;
        public static int btnClose = 2131362012;
        public static int btnNegative = 2131362022;
        public static int btnPositive = 2131362027;
        public static int btnView = 2131362033;
        public static int exitDialogCard = 2131362180;
        public static int ivApplicationLogo = 2131362294;
        public static int ivOfferImage = 2131362325;
        public static int llDetailsAmountCoins = 2131362486;
        public static int llDifficulty = 2131362487;
        public static int main = 2131362522;
        public static int shimmer = 2131362952;
        public static int shimmerMainLayout = 2131362953;
        public static int shimmerSortList = 2131362954;
        public static int topBar = 2131363062;
        public static int tvApplicationName = 2131363085;
        public static int tvTermsAndConditionsMessage = 2131363128;

        private id() {}
    }

    public static final class layout {
        public static int activity_ad_jump_main = 2131558428;
        public static int adjumploading = 2131558466;
        public static int content_rv_loading = 2131558491;
        public static int dialog_exit = 2131558510;
        public static int dialog_usage_access = 2131558514;

        private layout() {}
    }

    public static final class string {
        public static int accountid = 2131951695;
        public static int activate_now = 2131951696;
        public static int activate_your_nrewards = 2131951697;
        public static int allow_permission = 2131951764;
        public static int allow_usage_access_for_app_name_in_nsettings = 2131951765;
        public static int and = 2131951766;
        public static int appId = 2131951768;
        public static int are_you_sure_you_want_to_exit_melrafen = 2131951805;
        public static int gaid = 2131951919;
        public static int privacy_policy = 2131952096;
        public static int terms_of_use = 2131952122;
        public static int usage_access_msg = 2131952131;
        public static int userid = 2131952132;
        public static int you_ll_miss_out_on_nrewards = 2131952134;

        private string() {}
    }

    public static final class style {
        public static int Base_Theme_melrafen = 2132017308;
        public static int FullScreenTheme = 2132017496;
        public static int RoundedCornersImageView = 2132017539;
        public static int ShapeAppearanceOverlay_App_CornerSize15Percent = 2132017600;
        public static int Theme_Melrafen = 2132017747;
        public static int Theme_Melrafen_AppBarOverlay = 2132017748;
        public static int Theme_Melrafen_NoActionBar = 2132017749;
        public static int Theme_Melrafen_PopupOverlay = 2132017750;

        private style() {}
    }

    public static final class xml {
        public static int network_security_config = 2132148228;

        private xml() {}
    }
}
