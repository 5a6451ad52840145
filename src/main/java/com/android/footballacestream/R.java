package com.android.footballacestream;

/**
 * Resource identifiers.
 */
public final class R {
    private R() {
    }

    /**
     * Arrays.
     */
    public static final class array {
        public static int categories = 2130903040;
        public static int channels = 2130903041;

        private array() {
        }
    }

    /**
     * Colors.
     */
    public static final class color {
        public static int black = 2131099681;
        public static int blue_grey_100 = 2131099682;

        /**
         * Color de la barra de estado.
         */
        public static int blue_grey_200 = 2131099683;

        public static int blue_grey_300 = 2131099684;

        public static int blue_grey_400 = 2131099685;

        public static int blue_grey_50 = 2131099686;
        public static int blue_grey_500 = 2131099687;
        public static int blue_grey_600 = 2131099688;

        public static int blue_grey_700 = 2131099689;

        public static int blue_grey_800 = 2131099690;

        public static int blue_grey_900 = 2131099691;

        public static int blue_grey_primary = 2131099692;
        public static int disable_foreground_grey = 2131099749;
        public static int disable_thumb_grey = 2131099750;
        public static int enable_thumb_green = 2131099751;

        public static int white = 2131100406;

        private color() {
        }
    }

    /**
     * Drawables.
     */
    public static final class drawable {
        public static int acestream = 2131230840;
        public static int baseline_close_24 = 2131230843;
        public static int baseline_filter_alt_24 = 2131230844;
        public static int baseline_star_24 = 2131230845;

        public static int baseline_star_24_dark = 2131230846;
        public static int baseline_star_border_24 = 2131230847;
        public static int baseline_tv_24 = 2131230848;
        public static int baseline_tv_24_dark = 2131230849;

        public static int copa = 2131230858;
        public static int dazn = 2131230859;

        /**
         * Icono Dazn1
         */
        public static int dazn1 = 2131230860;

        /**
         * Icono Dazn2
         */
        public static int dazn2 = 2131230861;

        /**
         * Icono Dazn3
         */
        public static int dazn3 = 2131230862;
        public static int dazn4 = 2131230863;

        /**
         * Icono Dazn F1
         */
        public static int daznf1 = 2131230864;
        public static int daznlaliga = 2131230865;

        public static int divider_drawable = 2131230871;
        public static int divider_shape = 2131230872;

        public static int ellas = 2131230873;
        public static int eurosport1 = 2131230874;
        public static int eurosport2 = 2131230875;
        public static int eurosport4k = 2131230876;

        /**
         * Icono categoría Favoritos
         */
        public static int favorites = 2131230877;
        public static int ic_footballacestream = 2131230887;
        public static int ic_launcher_background = 2131230889;
        public static int ic_launcher_foreground = 2131230890;
        public static int la1 = 2131230899;
        public static int la1uhd = 2131230900;
        public static int la2 = 2131230901;

        /**
         * Icono HyperMotion LaLiga.
         */
        public static int laligahypermotion = 2131230902;

        public static int mdeportes = 2131230925;

        public static int mgolf = 2131230926;

        public static int mlaliga = 2131230927;

        public static int mlcampeones = 2131230928;

        public static int star_white = 2131230980;

        public static int star_yellow = 2131230981;

        public static int tve = 2131230985;

        /**
         * Icono Vamos
         */
        public static int vamos = 2131230986;

        /**
         * Otros canales
         */
        public static int various = 2131230987;

        private drawable() {
        }
    }

    /**
     * ID resource identifiers.
     */
    public static final class id {
        public static int acestream_text = 2131296304;
        public static int action_favorites = 2131296318;
        public static int action_filter = 2131296319;
        public static int action_tv = 2131296327;

        public static int btn_launch_popup = 2131296358;
        public static int cardview_popup = 2131296363;
        public static int category_title = 2131296365;
        public static int description = 2131296407;

        public static int description_category = 2131296408;
        public static int filter_listView = 2131296452;
        public static int icon = 2131296480;
        public static int icon_category = 2131296481;
        public static int icon_close = 2131296482;

        /**
         * Icono cuando no hay favoritos.
         */
        public static int icon_no_favorites = 2131296484;
        public static int layout_category = 2131296501;

        public static int layout_divider = 2131296502;
        public static int layout_link = 2131296503;
        public static int layout_no_favorites = 2131296504;
        public static int layout_swipedismiss = 2131296505;
        public static int main = 2131296515;
        public static int main_listView = 2131296516;
        public static int my_toolbar = 2131296576;

        public static int star = 2131296693;

        /**
         * ID del switch de cada categoría.
         */
        public static int switch_category = 2131296705;

        /**
         * Texto Cerrar
         */
        public static int txt_close = 2131296752;

        /**
         * Texto cuando no hay favoritos.
         */
        public static int txt_no_favorites = 2131296753;

        private id() {
        }
    }

    /**
     * Layout resource identifiers.
     */
    public static final class layout {
        public static int activity_main = 2131492892;
        public static int alert_acestream_not_installed = 2131492893;
        public static int category_row = 2131492894;

        /**
         * Maquetación de cada fila/canal.
         */
        public static int channel_row = 2131492895;
        public static int popup_filter = 2131492971;

        private layout() {
        }
    }

    /**
     * Menu resource identifiers.
     */
    public static final class menu {
        public static int menu_main = 2131623936;

        private menu() {
        }
    }

    /**
     * Mipmap resource identifiers.
     */
    public static final class mipmap {
        public static int ic_launcher = 2131689472;
        public static int ic_launcher_round = 2131689473;

        private mipmap() {
        }
    }

    /**
     * String resource identifiers.
     */
    public static final class string {
        /**
         * Mensaje cuando Acestream no está instalado.
         */
        public static int acestream_not_installed = 2131820571;

        /**
         * Link instalación Acestream
         */
        public static int acestream_not_installed_link = 2131820572;
        public static int app_name = 2131820574;

        /**
         * Mensaje cuando no hay favoritos
         */
        public static int no_favorites = 2131820701;

        /**
         * Nombre barra superior
         */
        public static int title_bar = 2131820714;

        private string() {
        }
    }

    /**
     * Style resource identifiers.
     */
    public static final class style {
        public static int Base_Theme_FootballAceStream = 2131886169;
        public static int SwitchCompat = 2131886484;
        public static int Theme_FootballAceStream = 2131886633;

        private style() {
        }
    }

    /**
     * Xml resources.
     */
    public static final class xml {
        public static int backup_rules = 2132017152;
        public static int data_extraction_rules = 2132017153;

        private xml() {
        }
    }
}
