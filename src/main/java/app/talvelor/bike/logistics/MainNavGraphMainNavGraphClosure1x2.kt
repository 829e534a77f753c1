/*
 * Registers ten destinations on a navigation graph, each keyed by a Dest type and given its own
 * four transition objects plus a content object that draws the screen. Calling invoke with a
 * NavGraphBuilder adds them in the order written, and the single NavHostController from the
 * constructor is handed to every content object, so all these screens navigate through one
 * controller. Because the class is a Function1 whose argument is the builder, Kotlin accepts it
 * wherever a NavGraphBuilder.() -> Unit graph block is expected.
 */
package app.talvelor.bike.logistics

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable

import app.talvelor.bike.logistics.navigations.Dest

/**
 * The navController is held for the life of this object and captured by every content lambda
 * below; it must be the controller of the NavHost that owns this graph, or navigation calls from
 * these screens act on a different back stack.
 */
class MainNavGraphMainNavGraphClosure1x2(
    private val navController: NavHostController
) : Function1<NavGraphBuilder, Unit> {

    /**
     * Only adds destinations to the builder and draws nothing; the content lambdas run later, when
     * the NavHost shows the matching back stack entry.
     */
    override fun invoke(builder: NavGraphBuilder) {

        // --- Dest.OrdersWithMapReachPickup ---
        run {
            // Navigation Compose picks enterTransition when navigating to this destination,
            // exitTransition when leaving it for another, popEnterTransition when it returns
            // through a pop, and popExitTransition when it is popped. Inside content, this is the
            // AnimatedContentScope and it is the NavBackStackEntry, forwarded unchanged to the
            // content object. A new content object is built every time the lambda runs.
            builder.composable<Dest.OrdersWithMapReachPickup>(
                enterTransition = MainNavGraphMainNavGraphClosure1x2x1,
                exitTransition = MainNavGraphMainNavGraphClosure1x2x2,
                popEnterTransition = MainNavGraphMainNavGraphClosure1x2x3,
                popExitTransition = MainNavGraphMainNavGraphClosure1x2x4,
                sizeTransform = null,
                content = { MainNavGraphMainNavGraphClosure1x2x5(navController).invoke(this, it) }
            )
        }

        // --- Dest.OrdersWithMapReachDrop ---
        run {
            // Pickup and drop use separate Dest types, so they are distinct routes, each with its
            // own transitions and content object.
            builder.composable<Dest.OrdersWithMapReachDrop>(
                enterTransition = MainNavGraphMainNavGraphClosure1x2x6,
                exitTransition = MainNavGraphMainNavGraphClosure1x2x7,
                popEnterTransition = MainNavGraphMainNavGraphClosure1x2x8,
                popExitTransition = MainNavGraphMainNavGraphClosure1x2x9,
                sizeTransform = null,
                content = { MainNavGraphMainNavGraphClosure1x2x10(navController).invoke(this, it) }
            )
        }

        // --- Dest.OrderStatusPage ---
        run {
            builder.composable<Dest.OrderStatusPage>(
                enterTransition = MainNavGraphMainNavGraphClosure1x2x11,
                exitTransition = MainNavGraphMainNavGraphClosure1x2x12,
                popEnterTransition = MainNavGraphMainNavGraphClosure1x2x13,
                popExitTransition = MainNavGraphMainNavGraphClosure1x2x14,
                sizeTransform = null,
                content = { MainNavGraphMainNavGraphClosure1x2x15(navController).invoke(this, it) }
            )
        }

        // --- Dest.OtpVerificationPage ---
        run {
            // The type argument is the route: navigating with an instance of this Dest type lands
            // here, and its serialized fields become the entry's arguments.
            builder.composable<Dest.OtpVerificationPage>(
                enterTransition = MainNavGraphMainNavGraphClosure1x2x16,
                exitTransition = MainNavGraphMainNavGraphClosure1x2x17,
                popEnterTransition = MainNavGraphMainNavGraphClosure1x2x18,
                popExitTransition = MainNavGraphMainNavGraphClosure1x2x19,
                sizeTransform = null,
                content = { MainNavGraphMainNavGraphClosure1x2x20(navController).invoke(this, it) }
            )
        }

        // --- Dest.PhotoVerificationPage ---
        run {
            builder.composable<Dest.PhotoVerificationPage>(
                enterTransition = MainNavGraphMainNavGraphClosure1x2x21,
                exitTransition = MainNavGraphMainNavGraphClosure1x2x22,
                popEnterTransition = MainNavGraphMainNavGraphClosure1x2x23,
                popExitTransition = MainNavGraphMainNavGraphClosure1x2x24,
                sizeTransform = null,
                content = { MainNavGraphMainNavGraphClosure1x2x25(navController).invoke(this, it) }
            )
        }

        // --- Dest.SuccessPage ---
        run {
            builder.composable<Dest.SuccessPage>(
                enterTransition = MainNavGraphMainNavGraphClosure1x2x26,
                exitTransition = MainNavGraphMainNavGraphClosure1x2x27,
                popEnterTransition = MainNavGraphMainNavGraphClosure1x2x28,
                popExitTransition = MainNavGraphMainNavGraphClosure1x2x29,
                sizeTransform = null,
                content = { MainNavGraphMainNavGraphClosure1x2x30(navController).invoke(this, it) }
            )
        }

        // --- Dest.OrderHomeScreen ---
        run {
            builder.composable<Dest.OrderHomeScreen>(
                enterTransition = MainNavGraphMainNavGraphClosure1x2x31,
                exitTransition = MainNavGraphMainNavGraphClosure1x2x32,
                popEnterTransition = MainNavGraphMainNavGraphClosure1x2x33,
                popExitTransition = MainNavGraphMainNavGraphClosure1x2x34,
                sizeTransform = null,
                content = { MainNavGraphMainNavGraphClosure1x2x35(navController).invoke(this, it) }
            )
        }

        // --- Dest.OrderCancelScreen ---
        run {
            builder.composable<Dest.OrderCancelScreen>(
                enterTransition = MainNavGraphMainNavGraphClosure1x2x36,
                exitTransition = MainNavGraphMainNavGraphClosure1x2x37,
                popEnterTransition = MainNavGraphMainNavGraphClosure1x2x38,
                popExitTransition = MainNavGraphMainNavGraphClosure1x2x39,
                sizeTransform = null,
                content = { MainNavGraphMainNavGraphClosure1x2x40(navController).invoke(this, it) }
            )
        }

        // --- Dest.OrderAcceptPage ---
        run {
            builder.composable<Dest.OrderAcceptPage>(
                enterTransition = MainNavGraphMainNavGraphClosure1x2x41,
                exitTransition = MainNavGraphMainNavGraphClosure1x2x42,
                popEnterTransition = MainNavGraphMainNavGraphClosure1x2x43,
                popExitTransition = MainNavGraphMainNavGraphClosure1x2x44,
                sizeTransform = null,
                content = { MainNavGraphMainNavGraphClosure1x2x45(navController).invoke(this, it) }
            )
        }

        // --- Dest.FakeGpsPage ---
        run {
            // Every block passes sizeTransform as null and follows the same shape, so a new
            // destination needs its own Dest type, four transition objects and a content object
            // wired the same way.
            builder.composable<Dest.FakeGpsPage>(
                enterTransition = MainNavGraphMainNavGraphClosure1x2x46,
                exitTransition = MainNavGraphMainNavGraphClosure1x2x47,
                popEnterTransition = MainNavGraphMainNavGraphClosure1x2x48,
                popExitTransition = MainNavGraphMainNavGraphClosure1x2x49,
                sizeTransform = null,
                content = { MainNavGraphMainNavGraphClosure1x2x50(navController).invoke(this, it) }
            )
        }
    }
}
