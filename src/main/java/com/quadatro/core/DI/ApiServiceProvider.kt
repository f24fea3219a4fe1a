/*
 * Creates the OrganizerApi service from the supplied Retrofit and stores it in
 * CoreModule.apiService, where the token authenticator's lambda reads it.
 */
package com.quadatro.core.DI

import javax.inject.Provider
import com.quadatro.core.data.OrganizerApi
import retrofit2.Retrofit

class ApiServiceProvider(
    val coreModule: CoreModule,
    val retrofitProvider: Provider<Retrofit>) : Provider<OrganizerApi> {

    override fun get(): OrganizerApi {
        val api = retrofitProvider.get().create(OrganizerApi::class.java)
        coreModule.apiService = api  // Store reference in CoreModule
        return api
    }
}
