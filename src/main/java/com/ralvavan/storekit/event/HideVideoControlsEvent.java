/*
 * Empty event that StoreKitPagerView posts on the bus when a drag begins.
 */
package com.ralvavan.storekit.event;

public class HideVideoControlsEvent {
}
