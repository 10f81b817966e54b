/*
 * A shared no-argument action that does nothing, for callers that require a callback.
 */
package com.solritec.fqyd.ireader

object NoOpAction : () -> Unit {
    override fun invoke() {}
}
