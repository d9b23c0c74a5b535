/*
 * Supplies the DlDataStore returned by DlDataStore.getInstance for the given context, adding no
 * logic of its own.
 */
package com.brarimex.data.di

import android.content.Context
import com.brarimex.data.datastore.DlDataStore

object DatastoreModule {
    fun provideDataStore(
        context: Context
    ):DlDataStore {
        return DlDataStore.getInstance(context)
    }
}
