/*
 * Holds the fixed rows of the settings screen and a one-shot restart signal. init fills the list
 * once, and observers read it through the read-only items property.
 */
package app.settings

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.util.SingleLiveEvent
import list.adapter.ListItem

class SettingsViewModel(application: Application) : AndroidViewModel(application) {

    private val itemsData = MutableLiveData<List<ListItem>>()

    val items: LiveData<List<ListItem>> get() = itemsData

    val restartEvent = SingleLiveEvent<Boolean>()

    init {
        loadItems(getApplication<Application>())
    }

    private fun loadItems(context: Context?) {
        // A null context leaves itemsData without a value, so items emits nothing.
        context ?: return
        // Rows appear in this order: easy access, two appearance rows told apart by type, then
        // reset all.
        itemsData.value = ArrayList<ListItem>().apply {
            add(SettingsEasyAccessEntity())
            add(SettingsAppearanceEntity(type = "mode"))
            add(SettingsAppearanceEntity(type = "handed"))
            add(SettingsResetAllEntity())
        }
    }

    fun triggerRestart() {
        restartEvent.value = true
    }
}
