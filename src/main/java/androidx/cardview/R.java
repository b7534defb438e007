package androidx.cardview;

public final class R {

    private R() {
    }

    public static final class attr {
        public static final int cardBackgroundColor = 2130968855;
        public static final int cardCornerRadius = 2130968858;
        public static final int cardElevation = 2130968859;
        public static final int cardMaxElevation = 2130968877;
        public static final int cardPreventCornerOverlap = 2130968878;
        public static final int cardUseCompatPadding = 2130968880;
        public static final int cardViewStyle = 2130968881;
        public static final int contentPadding = 2130969104;
        public static final int contentPaddingBottom = 2130969105;
        public static final int contentPaddingLeft = 2130969107;
        public static final int contentPaddingRight = 2130969108;
        public static final int contentPaddingTop = 2130969110;

        private attr() {
        }
    }

    public static final class color {
        public static final int cardview_dark_background = 2131099698;
        public static final int cardview_light_background = 2131099699;
        public static final int cardview_shadow_end_color = 2131099700;
        public static final int cardview_shadow_start_color = 2131099701;

        private color() {
        }
    }

    public static final class dimen {
        public static final int cardview_compat_inset_shadow = 2131165270;
        public static final int cardview_default_elevation = 2131165271;
        public static final int cardview_default_radius = 2131165272;

        private dimen() {
        }
    }

    public static final class style {
        public static final int Base_CardView = 2131886127;
        public static final int CardView = 2131886392;
        public static final int CardView_Dark = 2131886393;
        public static final int CardView_Light = 2131886395;

        private style() {
        }
    }

    public static final class styleable {
        public static final int CardView_android_minHeight = 1;
        public static final int CardView_android_minWidth = 0;
        public static final int CardView_android_shadowColor = 2;
        public static final int CardView_android_shadowDx = 3;
        public static final int CardView_android_shadowDy = 4;
        public static final int CardView_android_shadowRadius = 5;
        public static final int CardView_cardBackgroundColor = 6;
        public static final int CardView_cardBlendColorModes = 7;
        public static final int CardView_cardBlendColors = 8;
        public static final int CardView_cardCornerRadius = 9;
        public static final int CardView_cardElevation = 10;
        public static final int CardView_cardMaxElevation = 11;
        public static final int CardView_cardPreventCornerOverlap = 12;
        public static final int CardView_cardUseCompatPadding = 13;
        public static final int CardView_contentPadding = 14;
        public static final int CardView_contentPaddingBottom = 15;
        public static final int CardView_contentPaddingLeft = 16;
        public static final int CardView_contentPaddingRight = 17;
        public static final int CardView_contentPaddingTop = 18;
        public static final int CardView_miuix_blurRadius = 19;
        public static final int CardView_miuix_blurSelfBackground = 20;
        public static final int CardView_miuix_drawStrokeOverlay = 21;
        public static final int CardView_miuix_shadowDispersion = 22;
        public static final int CardView_miuix_strokeColor = 23;
        public static final int CardView_miuix_strokeGradientColors = 24;
        public static final int CardView_miuix_strokeGradientPositions = 25;
        public static final int CardView_miuix_strokeWidth = 26;
        public static final int CardView_miuix_useCompatShadow = 27;
        public static final int CardView_miuix_useSmooth = 28;
        public static final int CardView_outlineStyle = 29;
        public static final int[] CardView = {16843071, 16843072, 16843105, 16843106, 16843107, 16843108, 2130968855, 2130968856, 2130968857, 2130968858, 2130968859, 2130968877, 2130968878, 2130968880, 2130969104, 2130969105, 2130969107, 2130969108, 2130969110, 2130969828, 2130969829, 2130969830, 2130969831, 2130969833, 2130969834, 2130969835, 2130969836, 2130969837, 2130969838, 2130969935};

        private styleable() {
        }
    }
}
