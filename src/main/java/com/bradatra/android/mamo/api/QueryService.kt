package com.bradatra.android.mamo.api

/** The GraphQL side of the API (content queries and mutations); one per process. */
class QueryService private constructor() {
    companion object {
        private val shared: QueryService by lazy { QueryService() }

        fun getInstance(): QueryService = shared
    }
}
