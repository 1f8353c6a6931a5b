/*
 * Wraps content and account calls as Observables. Each call looks up the REST services in
 * ServiceLocator at that moment, so it uses whatever ServiceLocator returns then rather than
 * services captured at creation. The single stateless instance is built on the first call to
 * getInstance.
 */
package com.bradatra.android.mamo.api

import app.services.ServiceLocator
import com.bradatra.android.mamo.api.model.MyListPayload
import com.bradatra.android.mamo.api.model.ViewableConnection
import com.bradatra.android.mamo.api.model.UserAccountPayload
import rx.Observable

/** The GraphQL side of the API (content queries and mutations); one per process. */
class QueryService private constructor() {

    /** Puts the channel of this playable on my list, through the current API session. */
    fun addToMyList(playableId: String): Observable<MyListPayload> =
        ServiceLocator.getRestServices().metaDataService.addToMyList(playableId)

    /** Takes the channel of this playable off my list, through the current API session. */
    fun removeFromMyList(playableId: String): Observable<MyListPayload> =
        ServiceLocator.getRestServices().metaDataService.removeFromMyList(playableId)

    /** One page of the viewables of one type that match the query; after is the previous page's end cursor. */
    fun search(query: String, typeName: String, first: Int, after: String? = null): Observable<ViewableConnection> =
        ServiceLocator.getRestServices().metaDataService.search(query, typeName, first, after)
    /** Deletes the signed-in user's account; the user id serves as the mutation's client id. */
    fun deleteUserAccount(clientMutationId: String): Observable<UserAccountPayload> =
        ServiceLocator.getRestServices().userService.deleteUserAccount(clientMutationId)

    companion object {
        // Kotlin's default lazy is synchronized, so concurrent first calls still build only one
        // instance.
        private val shared: QueryService by lazy { QueryService() }

        // With the constructor private, this is the only way to obtain the instance.
        fun getInstance(): QueryService = shared
    }
}
