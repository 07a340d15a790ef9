// Stand-in for Play Billing (a store service; not rebuilt): only the type the app's merged callbacks implement.
package com.android.billingclient.api;

public interface PurchasesUpdatedListener {
}
