/*
 * Groups reaction templates under a titled category with selection state; priority defaults to -1.
 */
package com.miretra.android.data.model.comment

import java.util.ArrayList

class TemplateCategory (var title: String? = null, var templates: ArrayList<ReactionData>? = null,
                        var selected: Boolean = false, var priority: Int? = -1,
                        var id: String? = null, var type: String? = null){


}
