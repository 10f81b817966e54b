package com.solritec.fqyd.ireader

import android.app.Activity
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.solritec.fqyd.databinding.ActivityReadBinding

// Inflates the binding through its static inflate(LayoutInflater) and sets it as the content view
class ReadActivityBindingInflater(private val activity: Activity) : () -> ViewBinding {
    override fun invoke(): ViewBinding {
        // The static inflate method is found by reflection, so a changed signature fails only at
        // runtime with NoSuchMethodException.
        return ActivityReadBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, activity.layoutInflater)
            .let { it as ActivityReadBinding }
            .also { activity.setContentView(it.root) }
    }
}
