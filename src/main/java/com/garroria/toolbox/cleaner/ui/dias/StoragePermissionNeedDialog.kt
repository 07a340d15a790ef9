/*
 * Asks the user for storage permission: showing the dialog and pressing confirm each log an event,
 * confirm runs onOK and then dismisses, and cancelling goes to a DialogCancelListener built on
 * this dialog.
 */
package com.garroria.toolbox.cleaner.ui.dias

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.garroria.toolbox.cleaner.constant.XorConstants
import com.garroria.toolbox.cleaner.databinding.DialogStoragePermissionNeedBinding
import com.garroria.toolbox.cleaner.helper.EventHelper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.properties.Delegates

@AndroidEntryPoint
class StoragePermissionNeedDialog @Inject constructor() :
    Hilt_StoragePermissionNeedDialog<DialogStoragePermissionNeedBinding>() {
    @Inject
    lateinit  var eventHelper: EventHelper
    /**
     * Both callbacks must be assigned before they are read; Delegates.notNull throws
     * IllegalStateException otherwise.
     */
    var onOK: () -> Unit by Delegates.notNull()
    var onCancel: () -> Unit by Delegates.notNull()
    override fun getClickableViews(binding: DialogStoragePermissionNeedBinding): List<View> = listOf(binding.confirmButton)
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        DialogStoragePermissionNeedBinding.inflate(inflater, container, false)

    /**
     * super runs initView first, so the cancel listener is in place before the shown event is
     * logged.
     */
    override fun initViews() {
        super.initViews()
        eventHelper.logEvent(XorConstants.storagePermissionShownEvent)
    }

    override fun initView() {
        super.initView()
        dialog?.setOnCancelListener(DialogCancelListener(this))
    }

    override fun onButtonClicked(binding: DialogStoragePermissionNeedBinding, view: View) {
        // Only the confirm button is handled; other views are ignored.
        when (view) {
            binding.confirmButton -> {
                eventHelper.logEvent(XorConstants.storagePermissionOkEvent)
                onOK()
                dismissAllowingStateLoss()
            }
        }
    }
}
