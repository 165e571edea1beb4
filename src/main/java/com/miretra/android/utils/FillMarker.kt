package com.miretra.android.utils

/** Span object set over a blank of a fill-path text, so that the blank's range follows edits. */
class FillMarker
