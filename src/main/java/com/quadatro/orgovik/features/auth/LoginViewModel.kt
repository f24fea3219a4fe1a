package com.quadatro.orgovik.features.auth

import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quadatro.core.data.OrganizerApi
import com.quadatro.core.data.model.InternalInfoDto
import com.quadatro.core.data.model.VersionBound
import com.quadatro.orgovik.features.user.data.UserRepository

/** The login screen's state, the server API and the user data that a new login clears. */
class LoginViewModel(
    val api: OrganizerApi,
    val preferences: SharedPreferences,
    val userRepository: UserRepository
) : ViewModel() {

    enum class VersionStatus { VALID, LIGHT_UPDATE, STRONG_UPDATE }

    class CheckVersionResult(val status: VersionStatus, val bound: VersionBound?)

    val state = MutableLiveData(LoginViewModelState.LOGIN_FORM)

    /**
     * The hard bound is checked first, so a version below both gets STRONG_UPDATE; missing version
     * data counts as supported. The same rule as RxStepHandler mode 0, which cannot be built yet.
     */
    fun checkVersion(info: InternalInfoDto): CheckVersionResult {
        info.versionInfo?.hard?.let { hard ->
            if (!isVersionSupported(hard.android)) return CheckVersionResult(VersionStatus.STRONG_UPDATE, hard)
        }
        info.versionInfo?.light?.let { light ->
            if (!isVersionSupported(light.android)) return CheckVersionResult(VersionStatus.LIGHT_UPDATE, light)
        }
        return CheckVersionResult(VersionStatus.VALID, null)
    }

    /** True when this app's version is at least [minVersion] (dotted numbers, missing parts are 0). */
    fun isVersionSupported(minVersion: String?): Boolean {
        if (minVersion.isNullOrBlank()) return true
        val app = userRepository.application
        val current = app.packageManager.getPackageInfo(app.packageName, 0).versionName ?: return true
        val have = current.split('.').map { it.trim().toIntOrNull() ?: 0 }
        val need = minVersion.split('.').map { it.trim().toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(have.size, need.size)) {
            val a = have.getOrElse(i) { 0 }
            val b = need.getOrElse(i) { 0 }
            if (a != b) return a > b
        }
        return true
    }
}
