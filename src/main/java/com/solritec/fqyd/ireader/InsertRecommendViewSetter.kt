/*
 * Receives the inserted recommendation view and its adapter together and stores both on the
 * activity, overwriting any earlier values even with nulls.
 */
package com.solritec.fqyd.ireader

import android.view.View
import com.solritec.fqyd.ireader.adapter.InsertRecommendBookAdapter

class InsertRecommendViewSetter(private val activity: ReadActivity) : (View?, InsertRecommendBookAdapter?) -> Unit {
    override fun invoke(view: View?, adapter: InsertRecommendBookAdapter?) {
        activity.insertRecommendBookView = view
        activity.insertRecommendBookAdapter = adapter
    }
}
