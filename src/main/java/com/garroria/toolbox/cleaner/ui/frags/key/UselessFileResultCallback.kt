/*
 * Calls the UselessFileFragment view model's clean() only when the launched activity returns
 * resultCode -1, which is Activity.RESULT_OK; any other result changes nothing.
 */
package com.garroria.toolbox.cleaner.ui.frags.key

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

class UselessFileResultCallback(
    private val fragment: UselessFileFragment,
) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(activityResult: ActivityResult) {
        if (activityResult.resultCode == -1) {
            fragment.viewModel.clean()
        }
    }
}
