package com.ralvavan.analyticsmanagerlibrary;

public final class R {
    private R() {}

    public static final class array {
        public static final int analytics_dispatcher_classes = 2130903041;

        private array() {}
    }

    public static final class string {
        public static final int app_name = 2131886446;

        private string() {}
    }
}
