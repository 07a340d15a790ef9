package com.garroria.toolbox.cleaner.ui.dias;

import android.content.DialogInterface;

/**
 * Forwards a cancel of the dialog to the dialog's onCancel property.
 */
public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final StoragePermissionNeedDialog dialog;

    public DialogCancelListener(StoragePermissionNeedDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        // onCancel is read on each cancel, so whichever callback is current at that time runs.
        this.dialog.getOnCancel().invoke();
    }
}
