package com.miretra.android.view.widgets.fillPath

/** The fill-path views' completion listener is the one app.friends declares. */
typealias PathCompleteListener = app.friends.PathCompleteListener
