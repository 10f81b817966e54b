/*
 * Receives each JSON response result, ignores it, and returns false whatever the body, code,
 * message or cache state.
 */
package com.solritec.fqyd.ireader

import app.http.JsonResponseCallback

class NoRetryErrorCallback : JsonResponseCallback() {
    override fun onResult(
        responseString: String?,
        resultCode: Int,
        errorMsg: String,
        requestID: Int,
        isCached: Boolean
    ): Boolean {
        return false
    }
}
