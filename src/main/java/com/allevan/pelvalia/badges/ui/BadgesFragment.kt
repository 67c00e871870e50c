/*
 * Inflates the badges layout, sets up a three-column grid backed by BadgesAdapter, and launches
 * CollectBadgesCoroutine in the view lifecycle's scope. A screen view is logged on every resume. A
 * badge tap logs a BadgeClickEvent and then builds and shows a bottom sheet for that badge. The
 * error dialog is built lazily on first use, with a localized title and OK button.
 */
package com.allevan.pelvalia.badges.ui

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.badges2.BadgeClickEvent
import app.badges2.BadgeView
import app.badges2.BottomSheetDismissHandler
import app.badges2.CollectBadgesCoroutine
import app.badges2.DismissClickListener
import app.badges2.ImageLayoutRunnable
import app.di.app
import app.di.get
import app.di2.ScreenInfo
import app.fragment.base.LayoutDataFragment
import app.localization.StringResolver
import app.support.AppUtils
import app.ui.ViewModelFactory
import badges.BadgeViewData
import badges.BadgesViewModel
import com.allevan.lorroren.navigation.layout.RedirectionHash
import com.allevan.pelvalia.badges.initializer.BadgesLayoutData
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.leap.punkrockbowling.R
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import lorroren.navigation.RedirectionHashOwner
import mirazo.ScreenViewTracker
import wj.BadgeBinding

/**
 * The attendee's badges ("Pelvalia.Badges"): the count earned over the total, and a grid of the
 * badges; a tap opens the badge in a bottom sheet. A failed load shows an error dialog.
 */
class BadgesFragment : LayoutDataFragment<BadgesLayoutData>, RedirectionHashOwner {

    /**
     * The no-argument constructor passes null data to the base class.
     */
    constructor() : super(null)

    constructor(data: BadgesLayoutData) : super(data)

    /**
     * Reads the data through the base class's getData on every access.
     */
    val layoutData: BadgesLayoutData get() = getData()

    /**
     * Created on first access, scoped to this fragment, through ViewModelFactory.
     */
    val viewModel: BadgesViewModel by lazy {
        ViewModelProvider(this, ViewModelFactory()).get(BadgesViewModel::class.java)
    }

    /**
     * Assigned in onViewCreated; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: BadgesBinding
        private set

    /**
     * The adapter lives as long as the fragment, not its view, and forwards each tap to showBadge.
     */
    val badgesAdapter = BadgesAdapter { showBadge(it) }

    private val strings: StringResolver by lazy { get<StringResolver>() }

    /**
     * Lazy and built with requireContext, so it must first be read while the fragment is attached.
     */
    val errorDialog: AlertDialog by lazy {
        AlertDialog.Builder(requireContext())
            .setTitle(strings.resolveOrKey("common.an_error_occured"))
            .setPositiveButton(strings.resolveOrKey("common.ok"), DismissClickListener())
            .create()
    }

    /**
     * Decodes the stored string form with the injected Json.
     */
    override fun restoreData(stringData: String): BadgesLayoutData =
        get<Json>().decodeFromString(BadgesLayoutData.serializer(), stringData)

    override fun getRedirectionHash(): RedirectionHash = layoutData.redirectionHash

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.pelvalia_badges_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set before the list setup below, which reads the binding.
        binding = BadgesBinding(view)
        binding.badgesList.layoutManager = GridLayoutManager(requireContext(), COLUMNS)
        binding.badgesList.adapter = badgesAdapter
        // The view lifecycle scope cancels collection when the view is destroyed, so it cannot
        // outlive the binding.
        viewLifecycleOwner.lifecycleScope.launch {
            CollectBadgesCoroutine(this@BadgesFragment).run()
        }
    }

    override fun onResume() {
        super.onResume()
        // Logged on each resume, so returning to the screen logs it again.
        AppUtils.logMetrics(app(), ScreenViewTracker(ScreenInfo(layoutData.analytics.screenName, "pelvalia_badges"), emptyMap()))
    }

    /** Shows the badge in a bottom sheet. */
    fun showBadge(item: BadgeViewData) {
        AppUtils.logMetrics(app(), BadgeClickEvent(item.id))
        val dialog = BottomSheetDialog(requireContext())
        val sheet = BadgeBinding.inflate(layoutInflater, null)
        sheet.image.setImageDrawable(item.image)
        // Unearned badges use BadgeView's UNEARNED_ALPHA instead of full opacity.
        sheet.image.alpha = if (item.isEarned) 1f else BadgeView.UNEARNED_ALPHA
        sheet.name.text = item.name
        sheet.description.text = item.description
        val dismiss = BottomSheetDismissHandler(dialog)
        sheet.closeButton.setOnClickListener { dismiss.invoke(it) }
        dialog.setContentView(sheet.root)
        // A badge with no image gives a height of 0.
        val imageHeight = item.image?.intrinsicHeight ?: 0
        // Posted so the runnable runs after the sheet root has been attached and laid out.
        sheet.root.post(ImageLayoutRunnable(sheet, imageHeight, 0))
        dialog.show()
    }

    companion object {
        const val COLUMNS = 3
    }
}
