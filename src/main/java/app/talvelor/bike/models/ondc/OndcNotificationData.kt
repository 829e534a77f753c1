package app.talvelor.bike.models.ondc

import com.google.gson.annotations.SerializedName

/**
 * Notification data for ondc order
 */
data class OndcNotificationData(
    @SerializedName("user_id")
    val userId: Int,         // ID of the user
    @SerializedName("order_id")
    val orderId: Int,               // ID of the order
    @SerializedName("expiry_time")
    val expiryTime: Long,           // Expiry time of the notification
    val title: String,     // Title of the notification
    val subtitle: String,  // Subtitle of the notification
    val type: String,      // Type of notification
    val description: String, // Description of the notification
    val viewUrl: String,   // URL to view the details
    @SerializedName("cta_btn_txt")
    val ctaButtonText: String // Call-to-action button text
)
