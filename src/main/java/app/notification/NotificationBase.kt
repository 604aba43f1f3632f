/*
 * Holds the Context that notification builders use for the package name and resources.
 */
package app.notification

import android.content.Context

internal abstract class NotificationBase(
    val context: Context
)
