// Plain stand-in for Firebase Performance Monitoring (see FirebasePerformance): the Kotlin accessor.
package com.google.firebase.perf.ktx

import com.google.firebase.ktx.Firebase
import com.google.firebase.perf.FirebasePerformance

val Firebase.performance: FirebasePerformance
    get() = FirebasePerformance.getInstance()
