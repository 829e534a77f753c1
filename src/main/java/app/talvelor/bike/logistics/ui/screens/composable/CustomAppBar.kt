/*
 * Draws a 96dp-tall, full-width top bar in one of four layouts, picked by CustomAppBar from the
 * given AppBarType. Each layout puts a back or close control at the start edge, and some add a
 * help button or a text action at the end edge. All callbacks are nullable, and a tap with no
 * callback does nothing. Every tap area gets a remembered MutableInteractionSource and indication
 * = null, so taps show no ripple or press feedback. An unmatched type draws nothing.
 */
package app.talvelor.bike.logistics.ui.screens.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.talvelor.bike.R
import app.talvelor.bike.ui.theme.AppColors
import app.talvelor.bike.ui.theme.MyTypography

/**
 * Two white 40dp circles, each inset 24dp from its edge: a back arrow at the start and a question
 * mark at the end. CustomAppBar feeds onSecondaryClick into onHelpClick.
 */
@Composable
internal fun AppBarDuelIconRoundedSmallNoTitle(
    onBackClick: (() -> Unit)? = null,
    onHelpClick: (() -> Unit)? = null
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(96.dp)
            .background(color = Color.Transparent)
    ) {
        // Padding comes before size and clickable, so the 24dp inset lies outside the circle and
        // only the 40dp circle takes taps.
        Box(
            modifier = Modifier
                .padding(start = 24.dp)
                .size(40.dp)
                .clip(shape = CircleShape)
                .shadow(
                    elevation = 4.dp
                )
                .background(
                    color = Color.White
                )
                .align(Alignment.CenterStart)
                .clickable(interactionSource = remember {
                    // Remembering the source keeps one instance across recompositions of this bar.
                    MutableInteractionSource()
                }, indication = null, onClick = remember(onBackClick) {
                    {
                        // The wrapper lambda is remembered with onBackClick as its key, so a new
                        // callback replaces it on the next recomposition. A null callback makes
                        // the tap a no-op.
                        onBackClick?.invoke()
                    }
                }),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                painter = painterResource(R.drawable.ds_arrow_left_small),
                contentDescription = "Back",
                tint = Color.Black
            )
        }
        // Mirrors the back button, aligned to CenterEnd with the inset taken from the end edge.
        Box(
            modifier = Modifier
                .padding(end = 24.dp)
                .size(40.dp)
                .clip(shape = CircleShape)
                .shadow(
                    elevation = 4.dp
                )
                .background(
                    color = Color.White
                )
                .align(Alignment.CenterEnd)
                .clickable(interactionSource = remember {
                    MutableInteractionSource()
                }, indication = null, onClick = remember(onHelpClick) {
                    {
                        // Runs only the help callback, never onBackClick, even though both buttons
                        // look alike.
                        onHelpClick?.invoke()
                    }
                }),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                painter = painterResource(
                    R.drawable.ds_question_mark
                ),
                contentDescription = "Help",
                tint = Color.Black
            )
        }
    }
}

/**
 * One 48dp close control at the start, with no circle or shadow. The bar's only colour input is
 * backgroundColor.
 */
@Composable
internal fun AppBarIconRoundedCancelNoTitle(
    onBackClick: (() -> Unit)? = null,
    backgroundColor: Color?
) {
    // A null backgroundColor falls back to Color.Transparent, as the other bars, so the black close
    // icon shows on what lies under the bar.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(96.dp)
            .background(color = backgroundColor ?: Color.Transparent)
    ) {
        // This 48dp box, 4dp from the edge, is the whole tap target. The close icon is centred
        // inside it at its own size.
        Box(
            modifier = Modifier
                .padding(start = 4.dp)
                .size(48.dp)
                .clickable(interactionSource = remember {
                    MutableInteractionSource()
                }, indication = null, onClick = remember(onBackClick) {
                    {
                        onBackClick?.invoke()
                    }
                })
                .align(Alignment.CenterStart),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                painter = painterResource(R.drawable.ds_close_small),
                contentDescription = "Back",
                tint = AppColors.black
            )
        }
    }
}

/**
 * A white pill holding a close icon and the fixed label "Reject". Taps on it call onBackClick.
 */
@Composable
internal fun AppBarIconRoundedSmallNoTitle(
    onBackClick: (() -> Unit)? = null
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(96.dp)
            .background(color = Color.Transparent)
    ) {
        // The shadow is drawn first, with the same 24dp shape and clip = false, so it falls
        // outside the later clip. A 24dp radius on a 40dp height is more than half, so the ends
        // come out fully round. The 8dp and 16dp padding after the background sits inside the
        // white pill.
        Box(
            modifier = Modifier
                .padding(start = 24.dp)
                .shadow(
                    elevation = 4.dp,
                    shape = RoundedCornerShape(24.dp),
                    clip = false
                )
                .height(40.dp)
                .clip(shape = RoundedCornerShape(24.dp))
                .background(
                    color = Color.White
                )
                .padding(
                    start = 8.dp,
                    end = 16.dp
                )
                .align(Alignment.CenterStart)
                .clickable(interactionSource = remember {
                    MutableInteractionSource()
                }, indication = null, onClick = remember(onBackClick) {
                    {
                        onBackClick?.invoke()
                    }
                }),
            contentAlignment = Alignment.Center
        ) {
            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // This inner 24dp box has its own clickable with the same callback. A tap on the
                // icon and a tap elsewhere on the pill therefore give the same result.
                Box(
                    modifier = Modifier
                        .size(24.dp)
                        .clickable(
                            interactionSource = remember {
                                MutableInteractionSource()
                            }, indication = null, onClick = remember(onBackClick) {
                                {
                                    onBackClick?.invoke()
                                }
                            }),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ds_close_small),
                        contentDescription = "Back",
                        tint = Color.Black
                    )
                }
                Spacer(
                    modifier = Modifier
                        .width(8.dp)
                )
                // The label is fixed here; CustomAppBar's title never reaches this bar.
                Text(
                    text = "Reject",
                    color = Color.Black,
                    fontSize = 16.sp
                )
            }
        }
    }
}

/**
 * A back arrow at the start and the title string as a tappable text action at the end. Both the
 * arrow and the text are tinted titleColor over backgroundColor. CustomAppBar always passes both
 * colours, so these defaults apply only to direct callers.
 */
@Composable
internal fun AppBarSmallNoTitle(
    title: String,
    visible: Boolean,
    onBackClick: (() -> Unit)? = null,
    onActionClick: (() -> Unit)? = null,
    backgroundColor: Color = AppColors.purple,
    titleColor: Color = AppColors.white
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(96.dp)
            .background(color = backgroundColor)
    ) {
        Box(
            modifier = Modifier
                .padding(start = 4.dp)
                .size(48.dp)
                .clickable(interactionSource = remember {
                    MutableInteractionSource()
                }, indication = null, onClick = remember(onBackClick) {
                    {
                        onBackClick?.invoke()
                    }
                })
                .align(Alignment.CenterStart),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                painter = painterResource(R.drawable.ds_arrow_left_small),
                contentDescription = "Back",
                tint = titleColor
            )
        }
        // The action box is 48dp tall and inset 16dp from the end. Its width follows the title
        // text.
        Box(
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .height(48.dp)
                .padding(end = 16.dp)
                // Hidden by transparency only; the action stays laid out and clickable
                .alpha(alpha = if (visible) 1f else 0f)
                .clickable(interactionSource = remember {
                    MutableInteractionSource()
                }, indication = null, onClick = remember(onActionClick) {
                    {
                        // Only onActionClick runs here, so the action stays separate from the back
                        // arrow's callback.
                        onActionClick?.invoke()
                    }
                })
        ) {
            // The 8dp side and 12dp top and bottom padding widen the tap area past the glyphs
            // themselves.
            Text(
                text = title,
                modifier = Modifier
                    .padding(
                        start = 8.dp,
                        top = 12.dp,
                        end = 8.dp,
                        bottom = 12.dp
                    ),
                color = titleColor,
                fontSize = 16.sp,
                style = MyTypography.satoshiRegularStyle
            )
        }
    }
}

/**
 * Public entry point. Some parameters affect only some layouts: title, visible and onActionClick
 * reach only SmallNoTitle, and onSecondaryClick reaches only the two-button layout. containerColor
 * becomes SmallNoTitle's titleColor, which tints both the arrow and the text, not the background.
 */
@Composable
fun CustomAppBar(
    title: String,
    type: AppBarType,
    visible: Boolean = true,
    onBackClick: (() -> Unit)? = null,
    onSecondaryClick: (() -> Unit)? = null,
    onActionClick: (() -> Unit)? = null,
    color: Color? = null,
    containerColor: Color = AppColors.white
) {
    // The branches test types with is. Any type not listed falls to the empty else branch, which
    // draws nothing and reserves no height.
    when (type) {
        is AppBarType.SmallNoTitle -> {
            // The arguments are positional, and color fills the background slot. For example,
            // color = null with the default containerColor gives an AppColors.lowContrast bar with
            // a white arrow and title.
            AppBarSmallNoTitle(
                title,
                visible,
                onBackClick,
                onActionClick,
                color ?: AppColors.lowContrast,
                containerColor
            )
        }

        is AppBarType.IconRoundedSmallNoTitle -> {
            // Only the back callback is passed on. Title, visibility and both colour arguments are
            // ignored for this type.
            AppBarIconRoundedSmallNoTitle(
                onBackClick
            )
        }

        is AppBarType.DuelIconRoundedSmallNoTitle -> {
            // The help button on the end side runs onSecondaryClick.
            AppBarDuelIconRoundedSmallNoTitle(
                onBackClick,
                onSecondaryClick
            )
        }

        is AppBarType.CancelIconRoundedSmallNoTitle -> {
            // color is passed through unchanged, so null here gives a transparent bar.
            AppBarIconRoundedCancelNoTitle(
                onBackClick,
                color
            )
        }

        else -> {
        }
    }
}
