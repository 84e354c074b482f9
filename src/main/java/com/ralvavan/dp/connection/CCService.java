/*
 * Lists the remote service calls, each as a pair of a group key and an operation key. A caller
 * reads getPattern() for the group, such as "account", and getService() for the operation, such as
 * "lookup". Several constants share an operation key such as "get" or "getAll" across groups, so
 * only the pair tells the calls apart. The nested CCPattern enum holds the group keys and stays
 * private, so they leave only as strings through getPattern().
 */
package com.ralvavan.dp.connection;

import androidx.annotation.NonNull;

public enum CCService {

    //ACCOUNT SERVICES
    ACCOUNT_CREATE(CCPattern.ACCOUNT, "create"),
    ACCOUNT_LOOKUP(CCPattern.ACCOUNT, "lookup"),
    ACCOUNT_LINK(CCPattern.ACCOUNT, "link"),
    ACCOUNT_UNLINK(CCPattern.ACCOUNT, "unlink"),
    ACCOUNT_METADATA(CCPattern.ACCOUNT, "getMetadata"),
    /**
     * RIGHTS_UPDATE sits with the account services but is built with the RIGHTS group, so
     * getPattern() returns "rights", not "account".
     */
    RIGHTS_UPDATE(CCPattern.RIGHTS, "update"),
    ACCOUNT_RESET_PASSWORD(CCPattern.ACCOUNT, "resetPassword"),

    //CATEGORY SERVICES
    CATEGORY_GET(CCPattern.CATEGORY, "get"),
    CATEGORY_GET_ALL(CCPattern.CATEGORY, "getAll"),
    CATEGORY_GET_ITEMS(CCPattern.CATEGORY, "getContent"),

    //NAVIGATION MENU SERVICES
    NAVIGATION_MENU_GET(CCPattern.NAVIGATION_MENU, "get"),

    //ISSUE SERVICES
    ISSUE_GET(CCPattern.ISSUE, "getByIds"),
    ISSUE_GET_ALL(CCPattern.ISSUE, "getAll"),
    ISSUE_GET_LATEST(CCPattern.ISSUE, "getLatest"),
    ISSUE_SIMPLE_QUERY(CCPattern.ISSUE, "getWithSimpleQuery"),
    ISSUE_GET_WITH_SOURCE(CCPattern.ISSUE, "getIssueAndSource"),
    ISSUE_GET_LATEST_WITH_SOURCE(CCPattern.ISSUE, "getIssueAndSourceForTitle"),
    ISSUE_GET_SOURCE(CCPattern.ISSUE, "getSourceByZaveId"),
    ISSUE_GET_OPENBOOK_SOURCE(CCPattern.ISSUE, "getOpenBookSourceById"),
    @Deprecated
    ISSUE_LEGACY_GET_SOURCE(CCPattern.ISSUE, "getSource"),

    //FEATURED ITEM SERVICES
    FEATURED_ITEM_GET(CCPattern.FEATURED_ITEM, "get"),

    /**
     * These library calls follow the featured item entry but are built with the ISSUE group, so
     * getPattern() returns "issue" for them.
     */
    ISSUE_GET_FROM_LIB(CCPattern.ISSUE, "getUserLibrary"),
    ISSUE_ADD_TO_LIB(CCPattern.ISSUE, "addInUserLibrary"),
    ISSUE_REMOVE_FROM_LIB(CCPattern.ISSUE, "removeFromUserLibrary"),

    // NOTIFICATION
    NOTIFICATION_SUBSCRIBE(CCPattern.NOTIFICATION, "subscribe"),
    NOTIFICATION_LOCATION_UPDATE(CCPattern.NOTIFICATION, "update_location"),
    NOTIFICATION_CHANNELS_UPDATE(CCPattern.NOTIFICATION, "update_channel"),
    NOTIFICATION_UNSUBSCRIBE(CCPattern.NOTIFICATION, "unsubscribe"),

    // PURCHASE ALL SUBSCRIPTIONS SERVICES
    TITLE_GET_SUBS(CCPattern.TITLE, "getAllCurrentSubscriptions"),
    /**
     * The subscription calls are split across groups: TITLE_GET_SUBS gives "title" with
     * "getAllCurrentSubscriptions", while this one gives "purchase" with "getUserSubscriptions".
     */
    PURCHASE_GET_ALL_SUBS(CCPattern.PURCHASE, "getUserSubscriptions"),
    TITLE_SUBSCRIBE(CCPattern.TITLE, "subscribe"),

    ISSUE_ACQUIRE(CCPattern.ISSUE, "add"),
    ISSUE_ACQUIRE_WITH_SUB(CCPattern.ISSUE, "selectIssue"),
    ISSUE_GET_ACQUIRED(CCPattern.ISSUE, "getPurchased"),
    ACCOUNT_RESET_PURCHASES(CCPattern.ACCOUNT, "clean"),

    PURCHASE_RESTORE(CCPattern.PURCHASE, "restore"),
    APP_PRODUCT_GET_FROM_SKU(CCPattern.APP_PRODUCT, "get"),

    //VOUCHER
    VOUCHER_USE(CCPattern.VOUCHER, "redeem"),

    //REMOTE USER DATA SERVICES
    REMOTE_USER_DATA_GET(CCPattern.REMOTE_USER_DATA, "get"),
    REMOTE_USER_DATA_GET_ALL(CCPattern.REMOTE_USER_DATA, "getAll"),
    REMOTE_USER_DATA_ADD(CCPattern.REMOTE_USER_DATA, "add"),
    REMOTE_USER_DATA_REMOVE(CCPattern.REMOTE_USER_DATA, "remove"),

    //SEARCH
    SEARCH(CCPattern.SEARCH, ""),

    //APP METADATA
    APP_METADATA_GET(CCPattern.APP_METADATA, ""),

    //STORE MODEL
    STORE_MODEL_GET(CCPattern.STORE_MODEL, "get"),
    STORE_MODEL_LOCALES(CCPattern.STORE_MODEL, "getLocalizations"),

    //TITLE
    TITLE_GET(CCPattern.TITLE, "get"),
    TITLE_GET_ALL(CCPattern.TITLE, "getAll"),

    //SSO SERVICES
    SSO_REQUIRE_SAML_AUTHENTICATION(CCPattern.SSO, "requireSamlAuthentication");

    @NonNull
    private CCPattern _pattern;

    @NonNull
    private String _key;

    /**
     * Both keys are set only here and are read back unchanged by the two getters.
     */
    CCService(@NonNull CCPattern pattern, @NonNull String key) {
        _pattern = pattern;
        _key = key;
    }

    /**
     * Returns the operation part of the pair; for example, VOUCHER_USE returns "redeem", and
     * SEARCH and APP_METADATA_GET return an empty string.
     */
    @NonNull
    public String getService() {
        return _key;
    }

    /**
     * Goes through the group constant, so VOUCHER_USE gives "voucher", and every constant of one
     * group returns the same string.
     */
    @NonNull
    public String getPattern() {
        return _pattern.getKey();
    }

    private enum CCPattern {
        ACCOUNT("account"),
        /**
         * The key here differs in form from the constant's name, so callers must use getKey() and
         * not name().
         */
        APP_METADATA("getSetupData"),
        APP_PRODUCT("applicationProduct"),
        CATEGORY("category"),
        ISSUE("issue"),
        FEATURED_ITEM("featuredItems"),
        NAVIGATION_MENU("navigationMenu"),
        NOTIFICATION("notification"),
        PURCHASE("purchase"),
        REMOTE_USER_DATA("dataUserCollection"),
        RIGHTS("rights"),
        SEARCH("search"),
        SSO("sso"),
        STORE_MODEL("storeModel"),
        TITLE("title"),
        VOUCHER("voucher");

        @NonNull
        private String _key;

        CCPattern(@NonNull String key) {
            _key = key;
        }

        @NonNull
        public String getKey() {
            return _key;
        }
    }
}
