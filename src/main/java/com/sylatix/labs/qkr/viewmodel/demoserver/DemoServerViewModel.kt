/*
 * Lets a screen list the backend servers and switch the one in use, handing storage and loading to
 * an injected DemoServerRepo. The repo is filled by ViewModelInjector in init, so a component must
 * be registered before this view model is built. Both select methods end in repo.selectEndpoint,
 * with a list index or -1 for a typed address, and return whether they called it.
 */
package com.sylatix.labs.qkr.viewmodel.demoserver

import android.app.Application
import android.arch.lifecycle.AndroidViewModel
import android.arch.lifecycle.LiveData
import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider
import com.sylatix.labs.qkr.common.utils.ServerUtils
import com.sylatix.labs.qkr.repository.demoserver.DemoServerRepo
import com.sylatix.labs.qkr.viewmodel.injection.ViewModelInjector
import javax.inject.Inject

/**
 * The backend server picker: the servers listed in the app and the one in use.
 */
class DemoServerViewModel(application: Application) : AndroidViewModel(application) {

    @Inject
    lateinit var repo: DemoServerRepo

    init {
        // With no registered component, repo stays unset and the first getter or select call
        // throws on the lateinit read.
        ViewModelInjector.get()?.inject(this)
    }

    /** The listed servers, loaded off the main thread. */
    fun getEndpoints(): LiveData<List<ServerUtils.Endpoint>> = repo.endpoints

    /** Index of the chosen entry in the list, or -1 for an address typed in. */
    fun getSelectedIndex(): Int = repo.selectedIndex

    /** The address every call goes to now. */
    fun getSelectedUrl(): String = repo.selectedUrl

    /**
     * Picks a listed server; an index outside the list changes nothing.
     * @return true when the server changed
     */
    fun selectEndpoint(index: Int, endpoints: List<ServerUtils.Endpoint>): Boolean {
        // For a three-entry list only 0, 1 and 2 pass; -1 is refused here as well.
        if (index < 0 || index >= endpoints.size) {
            return false
        }
        repo.selectEndpoint(index, endpoints[index].address)
        return true
    }

    /**
     * Uses an address typed in. Only http(s) addresses are taken; a trailing slash is added so
     * the paths of the calls resolve under it.
     * @return true when the server changed
     */
    fun selectCustomEndpoint(url: String, endpoints: List<ServerUtils.Endpoint>): Boolean {
        val address = url.trim()
        if (!(address.startsWith("http://", true) || address.startsWith("https://", true)) || address.length <= "https://".length) {
            return false
        }
        val normalised = if (address.endsWith("/")) address else "$address/"
        // Matches a listed entry with or without the added slash, ignoring case, so a typed
        // address that differs from a listed one only in case or trailing slash selects that
        // entry's index rather than -1.
        val listed = endpoints.indexOfFirst { it.address.equals(normalised, true) || it.address.equals(address, true) }
        if (listed >= 0) {
            repo.selectEndpoint(listed, endpoints[listed].address)
        } else {
            repo.selectEndpoint(-1, normalised)
        }
        return true
    }

    class Factory(private val application: Application) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = DemoServerViewModel(application) as T
    }
}
