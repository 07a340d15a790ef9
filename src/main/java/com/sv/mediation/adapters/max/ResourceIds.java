/*
 * The adapter's resource ids (from the app's R) in nested layout and id classes whose private
 * constructors prevent any instantiation.
 */
package com.sv.mediation.adapters.max;

public final class ResourceIds {
    
    private ResourceIds() {
    }
    
    public static final class layout {
        public static final int layout_native_ad_content_2 = com.garroria.toolbox.cleaner.R.layout.layout_native_ad_content_2;

        private layout() {
        }
    }
    
    public static final class id {
        public static final int ad_headline = com.garroria.toolbox.cleaner.R.id.ad_headline;
        public static final int ad_body = com.garroria.toolbox.cleaner.R.id.ad_body;
        public static final int ad_advertiser = com.garroria.toolbox.cleaner.R.id.ad_advertiser;
        public static final int ad_app_icon = com.garroria.toolbox.cleaner.R.id.ad_app_icon;
        public static final int media_view = com.garroria.toolbox.cleaner.R.id.media_view;
        public static final int ad_options_view = com.garroria.toolbox.cleaner.R.id.ad_options_view;
        public static final int ad_call_to_action = com.garroria.toolbox.cleaner.R.id.ad_call_to_action;

        private id() {
        }
    }
}
