package com.miretra.android.view.widgets.fillPath

/** Told before ([onCharacterType]) and after ([onCharacterTypeAfter]) a character is typed into a blank. */
interface CharacterTypeListener {
    fun onCharacterType()
    fun onCharacterTypeAfter()
}
