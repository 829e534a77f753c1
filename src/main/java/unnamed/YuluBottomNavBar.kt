package unnamed

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.talvelor.design.bottomNavigation.BottomNavItem
import app.talvelor.design.cards.theme.AppColors

/**
 * The app's bottom navigation bar: Home, Money, Earn (only when showEarnWithYuluButton), Help and
 * Profile. The selected item is drawn in the accent colour; Profile carries a dot when showMeuDot.
 * A tap hands the item to onNavItemClick, which opens its screen and selects it.
 */
@Composable
fun YuluBottomNavBar(
    modifier: Modifier = Modifier,
    selectedNavItem: BottomNavItem,
    showEarnWithYuluButton: Boolean,
    showMeuDot: Boolean,
    onNavItemClick: (BottomNavItem) -> Unit,
) {
    val items = buildList {
        add(BottomNavItem.Home)
        add(BottomNavItem.YuluMoney)
        if (showEarnWithYuluButton) {
            add(BottomNavItem.EarnWithYulu)
        }
        add(BottomNavItem.GetHelp)
        add(BottomNavItem.Profile)
    }
    Row(
        modifier = modifier
            .background(AppColors.white)
            .padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        items.forEach { item ->
            YuluBottomNavigationItem(
                modifier = Modifier.weight(1f),
                currentSelectedItem = selectedNavItem,
                item = item,
                showMenuDot = showMeuDot && item == BottomNavItem.Profile,
                onClick = onNavItemClick
            )
        }
    }
}

/**
 * One item of YuluBottomNavBar: its icon over its title, accented when it is the selected item,
 * with a small dot at the icon's corner when showMenuDot.
 */
@Composable
fun YuluBottomNavigationItem(
    modifier: Modifier = Modifier,
    currentSelectedItem: BottomNavItem,
    item: BottomNavItem,
    showMenuDot: Boolean,
    onClick: (item: BottomNavItem) -> Unit,
) {
    val selected = currentSelectedItem.itemId == item.itemId
    val tint = if (selected) AppColors.appBlue else AppColors.textColorMedium
    Column(
        modifier = modifier
            .clickable { onClick(item) }
            .padding(vertical = 4.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box {
            Icon(
                painter = painterResource(id = item.iconResId),
                contentDescription = item.title,
                tint = tint,
                modifier = Modifier.size(24.dp)
            )
            if (showMenuDot) {
                Canvas(
                    modifier = Modifier
                        .size(8.dp)
                        .align(Alignment.TopEnd)
                ) {
                    drawCircle(color = Color.Red)
                }
            }
        }
        Text(text = item.title, color = tint, fontSize = 12.sp)
    }
}
