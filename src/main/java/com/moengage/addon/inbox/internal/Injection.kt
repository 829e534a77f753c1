/*
 * Lazily builds one InboxRepository backed by LocalRepositoryImpl and hands that same instance to
 * every later caller, using double-checked locking on the Injection class object.
 */
package com.moengage.addon.inbox.internal

import android.content.Context
import com.moengage.addon.inbox.internal.repository.InboxRepository
import com.moengage.addon.inbox.internal.repository.local.LocalRepositoryImpl

internal object Injection {
    private var repository: InboxRepository? = null

    /**
     * Only the context from the first successful call is used, and later contexts are ignored once
     * the repository exists.
     */
    fun getRepository(context: Context): InboxRepository {

        if (repository == null) {
            synchronized(Injection::class.java) {

                // Checked again under the lock so that two threads which both saw null still build
                // only one repository.
                if (repository == null) {
                    repository = InboxRepository(LocalRepositoryImpl(context))
                }
            }
        }
        return repository ?: throw NullPointerException("null cannot be cast to non-null type com.moengage.addon.inbox.internal.repository.InboxRepository")
    }
}
