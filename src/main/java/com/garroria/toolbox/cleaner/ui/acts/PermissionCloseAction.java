/*
 * Kotlin no-argument callback that forwards to a PermissionAutoCloseActivity and picks its action
 * from an id fixed at construction. Id 0 requests the permission, and every other id finishes the
 * activity with a false result.
 */
package com.garroria.toolbox.cleaner.ui.acts;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PermissionCloseAction implements Function0<Unit> {
    /**
     * Only 0 has its own case in invoke; for example, ids 1 and -1 both end in
     * finishWithResult(false).
     */
    public final int actionId;
    public final PermissionAutoCloseActivity activity;

    public PermissionCloseAction(PermissionAutoCloseActivity permissionAutoCloseActivity, int i) {
        this.actionId = i;
        this.activity = permissionAutoCloseActivity;
    }

    @Override
    public final Unit invoke() {
        Unit unit = Unit.INSTANCE;
        PermissionAutoCloseActivity permissionAutoCloseActivity = this.activity;
        switch (this.actionId) {
            case 0:
                permissionAutoCloseActivity.requestPermission();
                return unit;
            default:
                permissionAutoCloseActivity.finishWithResult(false);
                return unit;
        }
    }
}
