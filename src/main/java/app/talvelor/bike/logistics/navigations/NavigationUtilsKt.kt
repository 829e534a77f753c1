/*
 * Turns an order status string into a screen change on the given NavController. Most in-progress
 * statuses first place a single OrderHomeScreen with HomePage popped from the back stack, then
 * push a step screen on top, so back from that step returns to the order home.
 */
package app.talvelor.bike.logistics.navigations

import androidx.navigation.NavController

/**
 * Navigates to a screen based on the given `navigatedTo` string.
 * A null or empty value leaves the navigation unchanged.
 *
 * @param controller NavController used for navigation.
 * @param navigatedTo String representing the destination screen.
 */
public fun navigateToScreen(controller: NavController, navigatedTo: String?) {
    // The value is compared with each OrderStatus value string, and a string matching none of them
    // navigates nowhere.
    when (navigatedTo) {
        null, "" -> {
        }

        OrderStatus.HOME.value -> {
            // The options block runs before navigating, so popBackStack here removes the current
            // entry first.
            controller.navigate(Dest.HomePage) {
                controller.popBackStack()
                launchSingleTop = true
            }
        }

        OrderStatus.ALLOTTED.value -> {
            controller.navigate(Dest.OrderAcceptPage) {
                // Popping inclusive removes HomePage itself and everything above it, so back
                // cannot return to it.
                popUpTo(Dest.HomePage) {
                    inclusive = true
                }
                launchSingleTop = true
            }
        }

        OrderStatus.REACH_PICKUP_LOCATION.value -> {
            controller.navigate(Dest.OrderHomeScreen) {
                popUpTo(Dest.HomePage) {
                    inclusive = true
                }
                launchSingleTop = true
            }
            // This navigate has no options, so the map screen stacks above OrderHomeScreen.
            controller.navigate(Dest.OrdersWithMapReachPickup)
        }

        OrderStatus.PREPARING.value -> {

            controller.navigate(Dest.OrderHomeScreen) {
                popUpTo(Dest.HomePage) {
                    inclusive = true
                }
                launchSingleTop = true
            }

            // PREPARING, READY_TO_PICK and ORDER_PICK build the same stack and all end on
            // OrderStatusPage.
            controller.navigate(Dest.OrderStatusPage)

        }

        OrderStatus.READY_TO_PICK.value -> {

            controller.navigate(Dest.OrderHomeScreen) {
                popUpTo(Dest.HomePage) {
                    inclusive = true
                }
                launchSingleTop = true
            }

            controller.navigate(Dest.OrderStatusPage)

        }

        OrderStatus.ORDER_PICK.value -> {

            controller.navigate(Dest.OrderHomeScreen) {
                popUpTo(Dest.HomePage) {
                    inclusive = true
                }
                launchSingleTop = true
            }

            controller.navigate(Dest.OrderStatusPage)

        }

        OrderStatus.REACH_DROP.value -> {

            controller.navigate(Dest.OrderHomeScreen) {
                popUpTo(Dest.HomePage) {
                    inclusive = true
                }
                launchSingleTop = true
            }

            controller.navigate(Dest.OrdersWithMapReachDrop)

        }

        OrderStatus.OTP_VERIFY.value -> {

            controller.navigate(Dest.OrderHomeScreen) {
                popUpTo(Dest.HomePage) {
                    inclusive = true
                }
                launchSingleTop = true
            }

            controller.navigate(Dest.OtpVerificationPage)

        }

        OrderStatus.UPLOAD_PHOTO.value -> {

            controller.navigate(Dest.OrderHomeScreen) {
                popUpTo(Dest.HomePage) {
                    inclusive = true
                }
                launchSingleTop = true
            }

            controller.navigate(Dest.PhotoVerificationPage)

        }

        OrderStatus.ORDER_DELIVERED.value -> {

            // Delivered and cancelled go straight to their final screen with no OrderHomeScreen
            // beneath it.
            controller.navigate(Dest.SuccessPage) {
                popUpTo(Dest.HomePage) {
                    inclusive = true
                }
                launchSingleTop = true
            }

        }

        OrderStatus.ORDER_CANCELLED.value -> {

            controller.navigate(Dest.OrderCancelScreen) {
                popUpTo(Dest.HomePage) {
                    inclusive = true
                }
                launchSingleTop = true
            }

        }
    }
}
