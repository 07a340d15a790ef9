/*
 * Kotlin one-argument callback that writes two string extras into the given Intent in place and
 * returns Unit. Both strings are resolved through the activity: a description from the resource id
 * given at construction, and a fixed acknowledgement label.
 */
package com.garroria.toolbox.cleaner.ui.acts;

import android.content.Context;
import android.content.Intent;

import com.garroria.toolbox.cleaner.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ToolkitExtrasInitializer implements Function1<Intent, Unit> {
    public final PermissionAutoCloseActivity activity;
    /**
     * Must name a string resource; getString throws Resources.NotFoundException for an unknown id.
     */
    public final int descriptionResId;

    public ToolkitExtrasInitializer(PermissionAutoCloseActivity permissionAutoCloseActivity, int i) {
        this.activity = permissionAutoCloseActivity;
        this.descriptionResId = i;
    }

    @Override
    public final Unit invoke(Intent intent) {
        // A null intent fails at putExtra.
        int descriptionResId = this.descriptionResId;
        Context context = this.activity;
        intent.putExtra("CLEANER_TOOLKIT_DESC", context.getString(descriptionResId));
        intent.putExtra("CLEANER_TOOLKIT_GOT_IT", context.getString(R.string.str_i_got_it));
        return Unit.INSTANCE;
    }
}
