package com.sv.mediation.adapters.admob;

public final class R {
    private R() {
    }

    public static final class layout {
        public static final int ad_admob_native_layout_33 = com.garroria.toolbox.cleaner.R.layout.ad_admob_native_layout_33;

        private layout() {
        }
    }

    public static final class id {
        public static final int ad_media = com.garroria.toolbox.cleaner.R.id.ad_media;
        public static final int title = com.garroria.toolbox.cleaner.R.id.title;
        public static final int desc = com.garroria.toolbox.cleaner.R.id.desc;
        public static final int call_to_action = com.garroria.toolbox.cleaner.R.id.call_to_action;
        public static final int icon = com.garroria.toolbox.cleaner.R.id.icon;
        public static final int price = com.garroria.toolbox.cleaner.R.id.price;
        public static final int rating = com.garroria.toolbox.cleaner.R.id.rating;
        public static final int store = com.garroria.toolbox.cleaner.R.id.store;
        public static final int advertiser = com.garroria.toolbox.cleaner.R.id.advertiser;

        private id() {
        }
    }
}
