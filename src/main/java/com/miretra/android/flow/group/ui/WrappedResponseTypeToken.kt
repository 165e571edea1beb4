/*
 * Captures StringTriple as a Gson TypeToken so JSON parsing can target it.
 */
package com.miretra.android.flow.group.ui

import com.google.gson.reflect.TypeToken
import com.miretra.android.lwbase.StringTriple

class WrappedResponseTypeToken: TypeToken<StringTriple>()
