/*
 * Lists countries for picking a phone code and narrows them as the user types in a SearchView.
 * Each text change posts to query, and the mediator posts a filtered list into phones. Observing
 * phones through the lifecycle owner redraws the whole list on each change. Rows count as selected
 * when their country code equals selectedLanguageId. A tap updates that id and posts the country
 * to selectedPhoneCode for observers outside the adapter.
 */
package com.bravirex.sdk_components.feature.phonevalidation.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.SearchView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.bravirex.metamap_sdk.R
import com.bravirex.sdk_components.common.models.clean.Country
import java.util.Locale

internal class SelectPhoneCodeAdapter(
    lifecycleOwner: LifecycleOwner,
    private val allCountries: List<Country>,
    private var selectedLanguageId: String,
    private val bodyTextColor: Int,
) : RecyclerView.Adapter<PhoneCodeViewHolder>(), SearchView.OnQueryTextListener {

    val selectedPhoneCode = MutableLiveData<Country>()

    val query = MutableLiveData<String>()

    private val phones = MediatorLiveData<List<Country>>()

    init {
        // This reruns the filter over the full list on every query change, not over the previous
        // result.
        phones.addSource(query) {
            phones.postValue(allCountries.filterPhones(it))
        }
        // The filtered list can differ entirely, so the whole list is redrawn, but only while the
        // owner is active.
        phones.observe(lifecycleOwner) { notifyDataSetChanged() }
        // This shows every country before any query is typed.
        phones.postValue(allCountries)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int) = PhoneCodeViewHolder(
        itemView = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.metamap_item_phone_code, viewGroup, false),
        bodyTextColor = bodyTextColor,
    )

    override fun onBindViewHolder(holder: PhoneCodeViewHolder, position: Int) {
        // getItemCount reports 0 while phones holds no list yet, so binding only happens after a
        // list has been posted.
        val phoneCode = phones.value!![position]
        holder.bind(phoneCode, phoneCode.code == selectedLanguageId) {
            // The new id is stored so that later binds mark this country as selected.
            selectedLanguageId = phoneCode.code
            selectedPhoneCode.postValue(it)
        }
    }

    override fun getItemCount(): Int = phones.value?.size ?: 0

    /**
     * Submitting needs no extra step because filtering already follows each change.
     */
    override fun onQueryTextSubmit(query: String?) = true

    override fun onQueryTextChange(newText: String?): Boolean {
        // Null becomes an empty string, which filterPhones treats as blank and answers with the
        // full list.
        query.postValue(newText ?: "")
        return true
    }

    // Keeps countries whose code, dialing code or name starts with the query, ignoring case.
    private fun List<Country>.filterPhones(query: String?): List<Country> = if (query.isNullOrBlank()) {
        this
    } else {
        filter {
            val q = query.lowercase(Locale.getDefault())
            val countryCode = it.code.lowercase(Locale.getDefault())
            val phoneCode = it.dialingCode.toString().lowercase(Locale.getDefault())
            val countryName = it.name.lowercase(Locale.getDefault())

            // For example, the query "a" matches code "AR", dialing code 54 fails, and the name
            // "Argentina" also matches.
            countryCode.startsWith(q) || phoneCode.startsWith(q) || countryName.startsWith(q)
        }
    }
}
