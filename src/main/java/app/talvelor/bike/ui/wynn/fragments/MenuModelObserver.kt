/*
 * Renders each WynnMenuModel it receives into the menu bottom sheet. It first caches the model as
 * JSON in wynnPrefs. It then fills in the user name and photo and, only when distanceLeft is
 * present, builds the distance card: texts, colors, progress bar, call-to-action and tooltip. That
 * block is stored in sheet.kmConsume for ConsumeClickListener. Finally the model goes to
 * sheet.setDataToRecyclerview and the last-sync label is updated. Views are reached through the
 * nullable sheet.binding, so a missing binding skips a view, but requireContext still throws
 * IllegalStateException if the sheet is detached.
 */
package app.talvelor.bike.ui.wynn.fragments

import app.talvelor.bike.util.setSafeOnClickListener
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import app.talvelor.bike.R
import app.talvelor.bike.base.RoundCornersTransform
import app.talvelor.bike.databinding.FragmentWynnMenuBottomsheetBinding
import app.talvelor.bike.models.wynn.menupage.WynnMenuModel
import app.talvelor.bike.util.KotlinUtility
import app.talvelor.bike.util.LocalStorage
import app.talvelor.bike.util.Util
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.google.gson.Gson
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import kotlin.math.roundToInt

internal class MenuModelObserver(private val sheet: WynnMenuBottomSheet) : Lambda<Unit>(1),
    Function1<WynnMenuModel, Unit> {
    override fun invoke(model: WynnMenuModel) {
        // The model is stored before any view work, so the latest menu data is kept even if the
        // binding is gone. apply writes to disk asynchronously.
        val edit =
            LocalStorage.getInstance(sheet.requireContext()).wynnPrefs.edit()
        edit.putString("WYNN_BOTTOM_MENU_MODEL", Gson().toJson(model))
        edit.apply()
        val userDetails = model.userDetails
        // The name source is chosen in this order. When online, the label shows the server's
        // userTitle, and a null title is set too. When offline, it uses the stored user's name,
        // then the stored phone. If neither exists, the label is left unchanged.
        if (Util.isNetworkAvailable(sheet.requireContext())) {
            val titleBinding: FragmentWynnMenuBottomsheetBinding? =
                sheet.binding
            val titleView: TextView? = titleBinding?.tvUserName
            if (titleView != null) {
                titleView.setText(userDetails?.userTitle)
            }
        } else if (LocalStorage.getInstance(sheet.requireContext()).user != null
            && LocalStorage.getInstance(sheet.requireContext()).user.name != null
        ) {
            val nameBinding: FragmentWynnMenuBottomsheetBinding? =
                sheet.binding
            val nameView: TextView? = nameBinding?.tvUserName
            if (nameView != null) {
                nameView.setText(LocalStorage.getInstance(sheet.requireContext()).user.name)
            }
        } else if (LocalStorage.getInstance(sheet.requireContext()).user?.phone != null) {
            val phoneBinding: FragmentWynnMenuBottomsheetBinding? =
                sheet.binding
            val phoneView: TextView? = phoneBinding?.tvUserName
            if (phoneView != null) {
                phoneView.setText(LocalStorage.getInstance(sheet.requireContext()).user.phone)
            }
        }
        // The stored user's userProfile is overwritten with the model's image URL, even a null
        // one, and saved back so later LocalStorage reads see it.
        val user = LocalStorage.getInstance(sheet.requireContext()).user
        if (user != null) {
            user.userProfile = userDetails?.userImage
            LocalStorage.getInstance(sheet.requireContext()).saveUser(user)
        }
        val userImage: String? = userDetails?.userImage
        // TextUtils.isEmpty treats null and "" alike, so no load starts without a URL and the
        // current image stays.
        if (!TextUtils.isEmpty(userImage)) {
            val roundCornersTransform = RoundCornersTransform(10.0f)
            // Dropping Picasso's memory entry for the URL and loading with NO_CACHE makes each
            // update fetch the photo again. A new picture behind the same URL therefore shows up.
            // The default user icon appears while loading and on error.
            Picasso.get().invalidate(userImage)
            val networkPolicy = Picasso.get().load(userImage).networkPolicy(NetworkPolicy.NO_CACHE)
            networkPolicy.transform(roundCornersTransform)
                .resize(100, 100)
                .centerCrop()
                .placeholder(R.drawable.ic_default_user)
                .error(R.drawable.ic_default_user)
                .into(sheet.binding?.ivUserProfile)
        }
        // The distance views are touched only when the server sent a distanceLeft block. Without
        // it, the card keeps its previous visibility and values, and sheet.kmConsume keeps its
        // earlier value.
        val kiloMeterConsume = model.distanceLeft
        if (kiloMeterConsume != null) {
            val kmLeftText = kiloMeterConsume.kmLeftText
            if (kmLeftText != null) {
                val kmLeftTextBinding: FragmentWynnMenuBottomsheetBinding? =
                    sheet.binding
                val kmLeftView: TextView? = kmLeftTextBinding?.tvKmLeft
                if (kmLeftView != null) {
                    kmLeftView.setText(kmLeftText)
                }
            }
            val kmLeftTextColor = kiloMeterConsume.kmLeftTextColor
            if (kmLeftTextColor != null) {
                val kmLeftColorBinding: FragmentWynnMenuBottomsheetBinding? =
                    sheet.binding
                val kmLeftColorView: TextView? = kmLeftColorBinding?.tvKmLeft
                if (kmLeftColorView != null) {
                    // Color.parseColor throws IllegalArgumentException for a string that is
                    // neither #RRGGBB, #AARRGGBB nor a known color name. The same applies to every
                    // color field below.
                    kmLeftColorView.setTextColor(Color.parseColor(kmLeftTextColor))
                }
            }
            val maxKmText = kiloMeterConsume.maxKmText
            if (maxKmText != null) {
                val maxKmTextBinding: FragmentWynnMenuBottomsheetBinding? =
                    sheet.binding
                val maxKmView: TextView? = maxKmTextBinding?.tvMaxKm
                if (maxKmView != null) {
                    maxKmView.setText(maxKmText)
                }
            }
            val maxKmTextColor = kiloMeterConsume.maxKmTextColor
            if (maxKmTextColor != null) {
                val maxKmColorBinding: FragmentWynnMenuBottomsheetBinding? =
                    sheet.binding
                val maxKmColorView: TextView? = maxKmColorBinding?.tvMaxKm
                if (maxKmColorView != null) {
                    maxKmColorView.setTextColor(Color.parseColor(maxKmTextColor))
                }
            }
            // Only an explicit true shows the call-to-action; false and null both hide it.
            if (kiloMeterConsume.isCtaVisible == true) {
                val ctaShowBinding: FragmentWynnMenuBottomsheetBinding? =
                    sheet.binding
                val ctaShowView: View? = ctaShowBinding?.layoutCta
                if (ctaShowView != null) {
                    ctaShowView.setVisibility(View.VISIBLE)
                }
            } else {
                val ctaHideBinding: FragmentWynnMenuBottomsheetBinding? =
                    sheet.binding
                val ctaHideView: View? = ctaHideBinding?.layoutCta
                if (ctaHideView != null) {
                    ctaHideView.setVisibility(View.GONE)
                }
            }
            val ctaText = kiloMeterConsume.ctaText
            if (ctaText != null) {
                val ctaTextBinding: FragmentWynnMenuBottomsheetBinding? =
                    sheet.binding
                val ctaTextView: TextView? = ctaTextBinding?.tvCta
                if (ctaTextView != null) {
                    ctaTextView.setText(ctaText)
                }
            }
            val ctaTextColor = kiloMeterConsume.ctaTextColor
            if (ctaTextColor != null) {
                val ctaColorBinding: FragmentWynnMenuBottomsheetBinding? =
                    sheet.binding
                val ctaColorView: TextView? = ctaColorBinding?.tvCta
                if (ctaColorView != null) {
                    ctaColorView.setTextColor(Color.parseColor(ctaTextColor))
                }
            }
            val tooltipText = kiloMeterConsume.tooltipText
            if (tooltipText != null) {
                val tooltipBinding: FragmentWynnMenuBottomsheetBinding? =
                    sheet.binding
                val tooltipView: TextView? = tooltipBinding?.tvTooltip
                if (tooltipView != null) {
                    tooltipView.setText(tooltipText)
                }
            }
            val minKmBinding: FragmentWynnMenuBottomsheetBinding? =
                sheet.binding
            val minKmView: TextView? = minKmBinding?.tvMinKm
            if (minKmView != null) {
                // The lower bound label is fixed, so the scale always reads from 0 km up to
                // totalKm.
                minKmView.setText("0 km")
            }
            val totalKmValue = kiloMeterConsume.totalKm
            if (totalKmValue != null) {
                val totalKmBinding: FragmentWynnMenuBottomsheetBinding? =
                    sheet.binding
                val totalKmView: TextView? = totalKmBinding?.tvTotalKm
                if (totalKmView != null) {
                    totalKmView.setText("$totalKmValue km")
                }
            }
            val kmLeft = kiloMeterConsume.kmLeft
            val totalKm = kiloMeterConsume.totalKm
            // Share of the total distance still left, in percent
            var pow: Double? = 0.0
            if (totalKm != null && totalKm > 0.0) {
                pow = if (kmLeft != null) kmLeft * 100 / totalKm else null
            }
            if (pow != null && pow > 0.0) {
                val progressBinding: FragmentWynnMenuBottomsheetBinding? =
                    sheet.binding
                val progressBar: LinearProgressIndicator? = progressBinding?.progressKm
                if (progressBar != null) {
                    // roundToInt rounds to the nearest whole number, so 24.6 is drawn as 25, with
                    // animation.
                    progressBar.setProgressCompat(pow.roundToInt(), true)
                }
            } else {
                val emptyProgressBinding: FragmentWynnMenuBottomsheetBinding? =
                    sheet.binding
                val emptyProgressBar: LinearProgressIndicator? = emptyProgressBinding?.progressKm
                if (emptyProgressBar != null) {
                    // With nothing left or no usable numbers, the bar is set to a fixed 1 without
                    // animation.
                    emptyProgressBar.setProgressCompat(1, false)
                }
            }
            val progressBarColor = kiloMeterConsume.progressBarColor
            val progressColorBinding: FragmentWynnMenuBottomsheetBinding? =
                sheet.binding
            val progressColorBar: LinearProgressIndicator? = progressColorBinding?.progressKm
            if (progressColorBar != null && progressBarColor != null) {
                // progressBarColor is parsed only when non-null, like the other colors.
                progressColorBar.setIndicatorColor(Color.parseColor(progressBarColor))
            }
            val cardBinding: FragmentWynnMenuBottomsheetBinding? =
                sheet.binding
            val cardView: View? = cardBinding?.layoutKmConsumption
            if (cardView != null) {
                // The card is shown here but is hidden again below if the tooltip close button
                // cannot be wired.
                cardView.setVisibility(View.VISIBLE)
            }
            // The tooltip is shown only when the server asks for it and the device pref
            // KM_CONSUMED is still true. The pref reads as true when absent, and
            // KmConsumedHideListener sets it to false, so a dismissed tooltip stays hidden on
            // later updates.
            if (kiloMeterConsume.showTooltip != true || !(LocalStorage.getInstance(
                    sheet.getContext()
                )?.let { it.devicePrefs.getBoolean("KM_CONSUMED", true) } ?: false)
            ) {
                val hideTooltipBinding: FragmentWynnMenuBottomsheetBinding? =
                    sheet.binding
                val tooltipLayout: View? = hideTooltipBinding?.layoutTooltip
                if (tooltipLayout != null) {
                    tooltipLayout.setVisibility(View.GONE)
                }
            } else {
                // In the show case, FragmentVisibilityTask(sheet, 1) is posted on the main looper
                // with a 1000 ms delay, so it runs after this pass has finished.
                Handler(
                    Looper.getMainLooper()
                ).postDelayed(
                    FragmentVisibilityTask(sheet, 1),
                    1000
                )
            }
            val closeBinding: FragmentWynnMenuBottomsheetBinding? =
                sheet.binding
            val appCompatImageButton: AppCompatImageButton? = closeBinding?.btnCloseTooltip
            // listenerResult is null exactly when the binding or the close button is missing. In
            // that case the whole distance card is hidden, undoing the VISIBLE set above.
            val listenerResult: Unit?
            if (closeBinding == null || appCompatImageButton == null) {
                listenerResult = null
            } else {
                val kmConsumedHideListener = KmConsumedHideListener(sheet)
                // A new KmConsumedHideListener is created and attached on every update that
                // carries distanceLeft.
                setSafeOnClickListener(
                    appCompatImageButton,
                    kmConsumedHideListener
                )
                listenerResult = Unit
            }
            if (listenerResult == null) {
                val hideCardBinding: FragmentWynnMenuBottomsheetBinding? =
                    sheet.binding
                val hideCardView: View? = hideCardBinding?.layoutKmConsumption
                if (hideCardView != null) {
                    hideCardView.setVisibility(View.GONE)
                }
            }
            // Saved last, so ConsumeClickListener reads the ctaAction and dueRequestId of the most
            // recent distance block.
            sheet.kmConsume = kiloMeterConsume
        }
        // The list is filled on every update, whether or not distanceLeft was present.
        sheet.setDataToRecyclerview(model)
        val syncVisibilityBinding: FragmentWynnMenuBottomsheetBinding? = sheet.binding
        val syncVisibilityView: TextView? = syncVisibilityBinding?.tvLastSync
        if (syncVisibilityView != null) {
            val lastSyncText = model.lastSyncText
            // 8 and 0 are View.GONE and View.VISIBLE, so the label is hidden for null, empty or
            // whitespace-only text.
            syncVisibilityView.setVisibility(if (lastSyncText == null || lastSyncText.isBlank()) 8 else 0)
        }
        val syncTextBinding: FragmentWynnMenuBottomsheetBinding? = sheet.binding
        val syncTextView: TextView? = syncTextBinding?.tvLastSync
        if (syncTextView != null) {
            // The text is set even when the label is hidden, so a null lastSyncText clears it.
            syncTextView.setText(model.lastSyncText)
        }
    }
}
