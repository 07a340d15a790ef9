/*
 * Limits BaseKeyActivity to BaseFileKeyViewModel subtypes and adds no members.
 */
package com.garroria.toolbox.cleaner.ui.acts.key

import com.garroria.toolbox.cleaner.viewmodel.BaseFileKeyViewModel

abstract class BaseFileKeyActivity<VM : BaseFileKeyViewModel> : BaseKeyActivity<VM>() {

}
