/*
 * Tests order status steps through OrderPageViewModel against the orders held in the test server's
 * state. The step helper clears two live values, sends an update and waits for
 * pickUpOrderIdResponse to turn true. It then returns whatever error message was set, so one
 * helper serves both accepted and refused steps. Assertions read the server's stored order map
 * directly for status and the drop OTP. The photo test chains the upload URL request, the upload
 * itself and the upload_photo step, in that order.
 */
package app.talvelor.bike.logistics.ui.screens.orderpage

import android.net.Uri
import app.talvelor.bike.TestHost
import app.talvelor.bike.logistics.LogisticsTestSupport.awaitMain
import app.talvelor.bike.logistics.LogisticsTestSupport.partnerWithOffer
import app.talvelor.bike.logistics.LogisticsTestSupport.repository
import app.talvelor.bike.logistics.LogisticsTestSupport.resetAppSingletons
import app.talvelor.bike.logistics.LogisticsTestSupport.toTheDoor
import app.talvelor.bike.models.ondc.home.OndcUploadUrlRequest
import app.talvelor.bike.models.ondc.order.OrderDetailRequest
import app.talvelor.bike.models.ondc.order.UpdateOrderStatusRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.StandInServer

/** The order steps' refusals and the photo proof (the orders themselves, from the launcher: DeliveryPartnerTest). */
@RunWith(RobolectricTestRunner::class)
class OrderPageViewModelTest {

    private lateinit var server: StandInServer
    /**
     * Built on first use, after start() has brought the server up, and then reused by every step
     * of one test.
     */
    private val vm by lazy { OrderPageViewModel(repository()) }

    @Before
    fun start() {
        server = TestHost.start()
    }

    @After
    fun stop() {
        server.stop()
        resetAppSingletons()
    }

    @Suppress("UNCHECKED_CAST")
    private fun order(id: Long) = (server.state["logistics.orders"] as Map<Long, Map<String, Any?>>)[id]!!

    /** A status update as the screens send it; waits for the server's answer (or its message). */
    private fun step(request: UpdateOrderStatusRequest): String? {
        // Clearing both values first means the wait below cannot be met by an earlier step's
        // answer. It also means the returned message belongs to this request alone.
        vm.pickUpOrderIdResponse.value = null
        vm.errorMessage.value = null
        vm.updateOrderStatus(request)
        // The flag must turn true for refused steps as well, since their message is read right
        // after this wait.
        awaitMain { vm.pickUpOrderIdResponse.value == true }
        return vm.errorMessage.value
    }

    @Test
    fun stepsOutOfPlaceOrOrderAreRefusedWithTheServersMessage() {
        val id = partnerWithOffer(12.9716, 77.5946)
        // not accepted yet: can't be picked
        assertEquals("The order is allotted, it can't be marked order_pick", step(UpdateOrderStatusRequest(12.9716, 77.5946, "order_pick", orderId = id)))
        // A refused step's message is also published on pickUpOrderIdOtpResponse.
        assertEquals(vm.errorMessage.value, vm.pickUpOrderIdOtpResponse.value)
        step(UpdateOrderStatusRequest(12.9716, 77.5946, "accepted", orderId = id))
        // still where the order was offered, about 550 m from the pickup
        assertEquals("You are 551 m away from the pickup location", step(UpdateOrderStatusRequest(12.9716, 77.5946, "reach_pickup_location", orderId = id)))
        // The distance message comes back, yet the server's stored status still reads
        // reach_pickup_location.
        assertEquals("reach_pickup_location", order(id)["status"])
        // an order that is not his
        vm.fetchOrderDetails(OrderDetailRequest("en", null, null, id + 1))
        awaitMain { vm.apiStatus.value != null }
        assertEquals("Order not found", vm.apiStatus.value)
        // A failed detail fetch leaves isReadyToOpen false.
        assertEquals(false, vm.isReadyToOpen.value)
    }

    @Test
    fun afterThreeWrongOtpsAPhotoOfTheDeliveryIsTheProof() {
        val id = partnerWithOffer(12.9716, 77.5946)
        toTheDoor(id)
        val otp = order(id)["drop_otp"] as String
        // Adds one and wraps at 10000, padded to four digits, so the result always differs from
        // the real OTP. For example, "9999" gives "0000" and "0041" gives "0042".
        val wrong = ((otp.toInt() + 1) % 10000).toString().padStart(4, '0')
        // After the first wrong OTP, the server reports two attempts left.
        assertEquals("Incorrect OTP, 2 attempt(s) left", step(UpdateOrderStatusRequest(null, null, "otp_verify", wrong, orderId = id)))
        step(UpdateOrderStatusRequest(null, null, "otp_verify", wrong, orderId = id))
        // The third wrong entry moves the order to upload_photo instead of counting down further.
        assertEquals("Incorrect OTP. Upload a photo of the delivery instead", step(UpdateOrderStatusRequest(null, null, "otp_verify", wrong, orderId = id)))
        assertEquals("upload_photo", order(id)["status"])
        // a photo that was never uploaded is no proof
        assertEquals("Upload a photo of the delivery first", step(UpdateOrderStatusRequest(null, null, "upload_photo", imageUrl = "door.jpg", orderId = id)))

        // The upload URL must be fetched first; uploadSingleImageToAws is given its url.
        vm.getOndcUploadUrl(OndcUploadUrlRequest("501"))
        awaitMain { vm.uploadUrlResponse.value != null }
        var done = false
        // The callback sets done once the upload ends. The three bytes sent are checked by size on
        // the server below.
        vm.uploadSingleImageToAws(Uri.parse("file:///door.jpg"), byteArrayOf(1, 2, 3), vm.uploadUrlResponse.value!!.url, "door.jpg") { done = true }
        awaitMain { done }
        assertEquals("door.jpg", vm._uploadedFileName.value)
        assertEquals(3, server.received("logistics-uploads/501/door.jpg").single().body.size)
        // With authFor "drop" and a file that now exists, the step succeeds and returns no
        // message.
        assertEquals(null, step(UpdateOrderStatusRequest(null, null, "upload_photo", imageUrl = "door.jpg", authFor = "drop", orderId = id)))
        assertEquals("order_delivered", order(id)["status"])
    }
}
