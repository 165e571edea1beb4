/*
 * Extends SelectContactsViewModel with two lists of ListenItem, listeners and listenings, held as
 * plain fields that start null and are stored and returned by reference, so every holder sees the
 * same list objects.
 */
package com.miretra.android.flow.listen;

import com.miretra.android.appdata.dto.response.listen.ListenItem;
import com.miretra.android.flow.home.vm.SelectContactsViewModel;

import java.util.List;

public final class ListenContainerViewModel extends SelectContactsViewModel {
    private List<ListenItem> listeners;
    private List<ListenItem> listenings;

    public final List<ListenItem> getListeners() {
        return this.listeners;
    }

    public final List<ListenItem> getListenings() {
        return this.listenings;
    }

    public final void setListeners(List<ListenItem> list) {
        this.listeners = list;
    }

    public final void setListenings(List<ListenItem> list) {
        this.listenings = list;
    }
}
