package com.quadatro.orgovik.features.locations.data

import android.content.Context
import com.quadatro.core.DI.CoreModule
import javax.inject.Provider
import retrofit2.Retrofit

/**
 * The core component's Retrofit: built by CoreModule from the app context on every get(), as
 * LocationsModuleProvider's default kind does.
 */
class RetrofitProvider(
    val coreModule: CoreModule,
    val contextProvider: Provider<Context>
) : Provider<Retrofit> {
    override fun get(): Retrofit = coreModule.provideRetrofitInterface(contextProvider.get())
}
