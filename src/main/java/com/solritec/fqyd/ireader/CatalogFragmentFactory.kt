/*
 * Supplies a new CatalogFragment on every call, as a no-argument function object.
 */
package com.solritec.fqyd.ireader

import com.solritec.fqyd.ireader.catalog.CatalogFragment

object CatalogFragmentFactory : () -> CatalogFragment {
    override fun invoke(): CatalogFragment = CatalogFragment()
}
