/*
 * Pairs an entry point screen with a payload of any type.
 */
package com.miretra.android.appdata.dto

import com.miretra.android.events.model.EntryPoint

data class BaseEvent<T>(val screen: EntryPoint, val data: T)
