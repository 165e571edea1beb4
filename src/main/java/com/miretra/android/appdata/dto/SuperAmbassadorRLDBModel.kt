/*
 * Mutable record with nullable fields defaulting to false, 0 and false, plus a copying
 * constructor.
 */
package com.miretra.android.appdata.dto

class SuperAmbassadorRLDBModel(
    var isSuperAmbassador: Boolean? = false,
    var timestamp: Long? = 0,
    var isSuccessPopupShown: Boolean? = false
) {
    /**
     * Starts from the defaults, then overwrites all three fields with values from model.
     */
    constructor(model: SuperAmbassadorRLDBModel) : this() {
        this.isSuperAmbassador = model.isSuperAmbassador
        this.timestamp = model.timestamp
        this.isSuccessPopupShown = model.isSuccessPopupShown
    }

}
