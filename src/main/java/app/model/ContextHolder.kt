/*
 * Keeps an Android Context in a private constructor property and exposes nothing else.
 */
package app.model

import android.content.Context

class ContextHolder(private val context: Context)
