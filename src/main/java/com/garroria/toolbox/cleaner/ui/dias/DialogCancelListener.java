package com.garroria.toolbox.cleaner.ui.dias;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

/**
 * Forwards a cancel of the dialog to the dialog's onCancelCallback property.
 */
public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final StoragePermissionNeedDialog dialog;

    public DialogCancelListener(StoragePermissionNeedDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        // The delegated property at index 1 is read on each cancel, so whichever callback is
        // current at that time runs.
        StoragePermissionNeedDialog dialog = this.dialog;
        ((Function0) dialog.onCancelCallback.getValue(dialog, StoragePermissionNeedDialog.delegatedProperties[1])).invoke();
    }
}
