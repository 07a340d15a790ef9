/*
 * Static one-line wrappers over the Android Privacy Sandbox ad services APIs. They create or
 * adjust DeletionRequest builders, fetch the ad ID, app set ID and ad selection managers, and set
 * the SDK name on a topics request. Each DeletionRequest method returns what its builder's setter
 * returns, so the calls can be chained in any order.
 */
package app.adservices;

import android.adservices.adid.AdIdManager;
import android.adservices.adselection.AdSelectionConfig;
import android.adservices.adselection.AdSelectionManager;
import android.adservices.appsetid.AppSetIdManager;
import android.adservices.measurement.DeletionRequest;
import android.adservices.topics.GetTopicsRequest;

public abstract class AdPrivacyHelper {

    public static void createAdSelectionConfigBuilder() {
        new AdSelectionConfig.Builder();
    }

    public static DeletionRequest.Builder createDeletionRequestBuilder() {
        return new DeletionRequest.Builder();
    }

    /**
     * Sets the origin URIs to null; clearDomainUris, clearDeletionStart and clearDeletionEnd do
     * the same for the domain list and the two ends of the time range.
     */
    public static DeletionRequest.Builder clearOriginUris(final DeletionRequest.Builder builder) {
        return builder.setOriginUris(null);
    }

    public static void castAdSelectionManager(final Object object) {
        final AdSelectionManager adSelectionManager = (AdSelectionManager) object;
    }

    /**
     * Together with setDeletionModeAll, this fixes both the match behaviour and the mode to
     * platform constants, so callers cannot pass other values through these helpers.
     */
    public static DeletionRequest.Builder setMatchBehaviorDelete(final DeletionRequest.Builder builder) {
        return builder.setMatchBehavior(DeletionRequest.MATCH_BEHAVIOR_DELETE);
    }

    public static DeletionRequest.Builder setDeletionModeAll(final DeletionRequest.Builder builder) {
        return builder.setDeletionMode(DeletionRequest.DELETION_MODE_ALL);
    }

    /**
     * Writes a fixed SDK name into the topics request builder; the builder is changed in place and
     * not returned.
     */
    public static void setAdsSdkName(final GetTopicsRequest.Builder builder) {
        builder.setAdsSdkName("com.fyber.inneractive.sdk");
    }

    public static void noOpFirst() {
    }

    public static void noOpSecond() {
    }

    public static DeletionRequest.Builder clearDomainUris(final DeletionRequest.Builder builder) {
        return builder.setDomainUris(null);
    }

    public static DeletionRequest.Builder clearDeletionStart(final DeletionRequest.Builder builder) {
        return builder.setStart(null);
    }

    public static DeletionRequest.Builder clearDeletionEnd(final DeletionRequest.Builder builder) {
        return builder.setEnd(null);
    }

    /**
     * Each get helper passes a null Context to the platform's get factory.
     */
    public static AdIdManager getAdIdManager() {
        return AdIdManager.get(null);
    }

    public static AdSelectionManager getAdSelectionManager() {
        return AdSelectionManager.get(null);
    }

    public static AppSetIdManager getAppSetIdManager() {
        return AppSetIdManager.get(null);
    }
}
