/*
 * Stores template push campaigns. A payload is wrapped with its campaign id and a timestamp,
 * serialized through the marshalling helper and inserted into local storage. Every other
 * LocalRepository operation is delegated unchanged to the injected implementation.
 */
package com.moengage.richnotification.internal.repository

import com.moengage.core.internal.model.SdkInstance
import com.moengage.pushbase.internal.model.TemplateCampaignEntity
import com.moengage.pushbase.internal.serializePayload
import com.moengage.pushbase.model.NotificationPayload
import com.moengage.richnotification.internal.repository.local.LocalRepository
import com.moengage.richnotification.internal.repository.local.LocalRepositoryImpl
import com.moengage.richnotification.internal.repository.local.MarshallingHelper

internal class RichPushRepository(
    private val sdkInstance: SdkInstance,
    localRepositoryImpl: LocalRepositoryImpl
) : LocalRepository by localRepositoryImpl{

    private val tag = "RichPush_4.3.0_RichPushRepository"
    /**
     * The same implementation that backs the delegation is kept as a named field so that the
     * insert call targets it explicitly.
     */
    private val localRepository: LocalRepository = localRepositoryImpl
    private val marshallingHelper = MarshallingHelper()

    /**
     * Any throwable from serialization or insertion is logged and swallowed, so a failed store
     * leaves no row and the caller sees no error.
     */
    fun storeTemplateCampaign(notificationPayload: NotificationPayload, timestamp: Long) {
        try {
            with(marshallingHelper) {
                localRepository.insertTemplateCampaign(
                    TemplateCampaignEntity(
                        notificationPayload.campaignId,
                        timestamp,
                        serializePayload(notificationPayload.payloadJson)
                    )
                )
            }
        } catch(throwable: Throwable){
            sdkInstance.logger.log(1, throwable) { "$tag storeTemplateCampaign(): " }
        }
    }
}
