/*
 * Wraps a list of discovery items under a single discover field.
 */
package com.miretra.android.flow.clubs.model

data class ClubsDiscover(val discover: List<DiscoveryItem>)
