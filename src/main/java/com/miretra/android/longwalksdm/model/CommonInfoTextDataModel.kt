/*
 * Holds a required title, an optional subtitle and two nullable Cta entries, so callers must
 * handle any CTA being absent.
 */
package com.miretra.android.longwalksdm.model

data class CommonInfoTextDataModel(val title: String, val subtitle: String?, val cta1: Cta?, val cta2: Cta?)
