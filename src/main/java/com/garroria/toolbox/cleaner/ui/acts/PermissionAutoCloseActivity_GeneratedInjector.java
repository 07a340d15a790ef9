/*
 * Entry point in the ActivityComponent for PermissionAutoCloseActivity;
 * Hilt_PermissionAutoCloseActivity casts its component to this and calls
 * injectPermissionAutoCloseActivity once, guarded by its injected flag.
 */
package com.garroria.toolbox.cleaner.ui.acts;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
@OriginatingElement(topLevelClass = PermissionAutoCloseActivity.class)
public interface PermissionAutoCloseActivity_GeneratedInjector {
    void injectPermissionAutoCloseActivity(PermissionAutoCloseActivity permissionAutoCloseActivity);
}
