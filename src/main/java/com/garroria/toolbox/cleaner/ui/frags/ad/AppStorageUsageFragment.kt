/*
 * Shows the total phone storage and how much of it installed apps take up, as two text lines and a
 * percentage bar. inflateBinding builds the view binding by hand: it looks up each required child
 * and fails at once if one is absent. initViews styles the progress indicator. initEvent collects
 * the AppManagerViewModel state inside repeatOn(Lifecycle.State.RESUMED) and updates the views
 * only for Finish states; any other state leaves them as they are.
 */
package com.garroria.toolbox.cleaner.ui.frags.ad

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings

import com.garroria.toolbox.cleaner.R
import com.garroria.toolbox.cleaner.databinding.FragmentAppStorageUsageBinding
import com.garroria.toolbox.cleaner.ext.applyIndicatorColors
import com.garroria.toolbox.cleaner.ext.getLifecycleOwnerOrSelf
import com.garroria.toolbox.cleaner.ext.repeatOn
import com.garroria.toolbox.cleaner.ext.setProgressCompat
import com.garroria.toolbox.cleaner.state.AppManagerState
import com.garroria.toolbox.cleaner.util.ConvertUtil
import com.garroria.toolbox.cleaner.viewmodel.AppManagerViewModel
import com.google.android.material.progressindicator.LinearProgressIndicator

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.launch

@AndroidEntryPoint
class AppStorageUsageFragment @Inject constructor() :
	Hilt_AppStorageUsageFragment<FragmentAppStorageUsageBinding>() {
	
	override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentAppStorageUsageBinding {
		val view = inflater.inflate(R.layout.fragment_app_storage_usage, container, false)
		// missingId is moved forward before each lookup, so it always names the first child that
		// was not found, and the exception reports that child.
		var missingId = R.id.used_tv
		val usedTv = ViewBindings.findChildViewById<TextView>(view, R.id.used_tv)
		if (usedTv != null) {
			missingId = R.id.usage_tv
			val usageTv = ViewBindings.findChildViewById<TextView>(view, R.id.usage_tv)
			if (usageTv != null) {
				missingId = R.id.ct_used_progress
				val ctUsedProgress = ViewBindings.findChildViewById<LinearProgressIndicator>(view, R.id.ct_used_progress)
				if (ctUsedProgress != null) {
					// The cast requires the layout's root to be a LinearLayout.
					return FragmentAppStorageUsageBinding(view as LinearLayout, usedTv, usageTv, ctUsedProgress)
				}
			}
		}
		// Reached only when one of the three lookups returned null.
		val resourceName = view.resources.getResourceName(missingId)
		throw NullPointerException("Missing required view with ID: " + resourceName)
	}
	
	private val appManagerViewModel: AppManagerViewModel by viewModels()
	
	override fun initViews() {
		binding?.apply {
			ctUsedProgress.applyIndicatorColors()
		}
	}
	
	override fun initEvent() {
		getLifecycleOwnerOrSelf().repeatOn(Lifecycle.State.RESUMED) {
			launch {
				appManagerViewModel.appManagerState.collect {
					when (it) {
						is AppManagerState.Finish -> {
							// When binding is null, the Finish state is dropped without touching
							// any view.
							binding?.apply {
								usedTv.text =
									getString(R.string.phone_storage) + " : " + ConvertUtil.formatFileSize(
										it.totalSize
									)
								// Adds up the size of every app in the state; an empty list gives
								// 0.
								var totalAppUsedSize = 0L
								it.apps.forEach { app ->
									totalAppUsedSize += app.size
								}
								
								// The app share of total storage, truncated and capped at 100, is
								// 0 when totalSize is 0 so no division by zero happens; for
								// example, 30 GB used of 64 GB gives 46.875, which is shown as 46.
								val progressValue = if (it.totalSize == 0L) 0 else {
									((totalAppUsedSize.toDouble() / it.totalSize) * 100).toInt()
										.let { progress ->
											if (progress > 100) 100 else progress
										}
								}
								ctUsedProgress.setProgressCompat(progressValue)
								// The label prefix stays uncoloured; only the size appended later
								// gets the colour span.
								val spannableBuilder = SpannableStringBuilder().apply {
									append(getString(R.string.appTv))
									append(" : ")
								}
								// Without a context, usageTv is left as it was, even though usedTv
								// and the bar are already updated.
								context?.let { ctx ->
									val yellowColor =
										ContextCompat.getColor(ctx, R.color.appTxtColor)
									spannableBuilder.apply {
										val start = length
										append(ConvertUtil.formatFileSize(totalAppUsedSize))
										// The span covers exactly the appended size text, from
										// start to the builder's new length.
										setSpan(
											ForegroundColorSpan(yellowColor),
											start,
											length,
											Spanned.SPAN_INCLUSIVE_EXCLUSIVE
										)
									}
									usageTv.text = SpannedString(spannableBuilder)
								}
								
							}
						}
						
						else -> {
						
						}
					}
				}
			}
		}
	}
}
