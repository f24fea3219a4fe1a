/*
 * Toggles a social account link when its row is tapped. For Facebook, VK and Odnoklassniki, an
 * existing SDK session is cleared and otherwise that SDK's login is started, while any other type
 * opens a credentials dialog. Logins finish asynchronously through objects stored on the fragment
 * (vkAuthHandler, okListener), and logouts at once rewrite the adapter's list with a null service
 * id. The adapter is shared through a Ref.ObjectRef, so the element assigned after construction is
 * the one that gets used.
 */
package com.quadatro.orgovik.features.user.presentation.view

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.CookieManager
import android.widget.TextView
import com.facebook.AccessToken
import com.facebook.login.LoginManager
import com.google.android.material.textfield.TextInputEditText
import com.quadatro.core.system.base.baseAdapter.SectionedDiffAdapter
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.polls.presentation.view.adapters.ActionClickListener
import com.quadatro.orgovik.features.votercard.data.SocialAccount
import com.quadatro.uikit.OutlineButton
import com.vk.api.sdk.auth.VKScope
import com.vk.api.sdk.VK
import com.vk.api.sdk.ui.VKWebViewAuthActivity
import ru.ok.android.sdk.OkAuthActivity
import ru.ok.android.sdk.Odnoklassniki
import ru.ok.android.sdk.util.OkAuthType
import kotlin.jvm.internal.Ref

internal class SocialAccountActionHandler(
    private val fragment: UserCardFragment,
    private val adapter: Ref.ObjectRef<SectionedDiffAdapter?>
) : (SocialAccount) -> Unit {

    override fun invoke(account: SocialAccount) {
        when (account.type) {
            SocialAccount.Type.FACEBOOK -> {
                // FacebookAuthAction runs on every tap, before the session check below.
                FacebookAuthAction(adapter, account).run()
                var isLoggedOut = false
                // Already signed in: clear the session and disable express login
                if (AccessToken.getCurrentAccessToken() != null) {
                    // Drops the token and profile and turns express login off
                    LoginManager.getInstance().logOut()
                    isLoggedOut = true
                }
                // Login starts only when no token existed, so one tap either logs out or logs in,
                // never both. The list holds the permissions requested from Facebook.
                if (isLoggedOut.not()) LoginManager.getInstance().logIn(
                    fragment,
                    listOf(strings.StringDecoder.decode(-1558028131691471L), strings.StringDecoder.decode(-1558092556200911L))
                )
            }
            SocialAccount.Type.VK -> {
                if (VK.isLoggedIn()) {
                    // Signed in: drop the stored session
                    VK.logout()
                    CookieManager.getInstance().removeAllCookies(null)
                    // A null service id marks this account type as unlinked in the list.
                    updateSocialAccounts(adapter, account, null)
                } else {
                    fragment.activity?.let { activity ->
                        val scopes = listOf(VKScope.EMAIL)
                        val appId = VK.getAppId(activity)
                        // VK.getAppId returns 0 when no app id is configured, and login then
                        // aborts with an exception.
                        if (appId == 0) {
                            throw IllegalStateException("AppId is empty! Find out how to get your appId at https://vk.com/dev/access_token")
                        }
                        val scopeSet = HashSet(scopes)
                        // getPackageInfo throws when the VK package is absent, and the catch turns
                        // that into false.
                        val vkAppInstalled = try {
                            activity.packageManager.getPackageInfo("com.vkontakte.android", 1)
                            true
                        } catch (e: Throwable) {
                            false
                        }
                        // Prefer the VK app's auth screen, fall back to the web view
                        val canAuthInApp = vkAppInstalled && activity.packageManager
                            ?.queryIntentActivities(Intent("com.vkontakte.android.action.SDK_AUTH"), 65536)
                            ?.isEmpty() == false
                        // Both branches use request code 282 on the activity, not the fragment, so
                        // the activity receives the result under the same code whichever screen
                        // ran the login.
                        if (canAuthInApp) {
                            val intent = Intent("com.vkontakte.android.action.SDK_AUTH", null)
                            intent.setPackage("com.vkontakte.android")
                            intent.putExtras(Bundle().apply {
                                putInt("client_id", appId)
                                putBoolean("revoke", true)
                                putString("scope", scopeSet.joinToString(","))
                            })
                            activity.startActivityForResult(intent, 282)
                        } else {
                            val params = Bundle().apply {
                                putInt("vk_app_id", appId)
                                putStringArrayList("vk_app_scope", ArrayList(scopeSet.map { it.name }))
                            }
                            activity.startActivityForResult(
                                Intent(activity, VKWebViewAuthActivity::class.java).putExtra("vk_auth_params", params),
                                282
                            )
                        }
                    }
                    // The handler is set after launching, and the result comes back later on the
                    // main thread, so it is in place by then.
                    fragment.vkAuthHandler = VkLoginHandler(fragment, adapter, account)
                }
            }
            SocialAccount.Type.ODNOKLASSNIKI -> {
                // A detached fragment ends the tap without any action.
                val context = fragment.context ?: return
                val appId = fragment.getString(R.string.odnoklassniki_app_id)
                val pubKey = fragment.getString(R.string.odnoklassniki_pubkey)
                // The non-short-circuit or evaluates both checks, and either blank value aborts
                // with a localized message.
                if(appId.isBlank() or pubKey.isBlank())
                    throw IllegalArgumentException(context.getString(R.string.no_application_data))

                // The SDK is created again on each tap with the application context, and instance
                // returns that object.
                Odnoklassniki.createInstance(context.applicationContext, appId, pubKey)
                val sdk = Odnoklassniki.instance

                // No stored access token means no session, so login starts; otherwise the session
                // is cleared.
                if(sdk.mAccessToken == null) {
                    // The callback is stored before launching so it exists when the result for
                    // request 22890 arrives. Without an activity, it stays set but no login
                    // starts.
                    fragment.okListener = OkAuthCallback(context, fragment, adapter, account)

                    val activity = fragment.activity ?: return
                    val redirectUri = fragment.getString(R.string.odnoklassniki_redirect)
                    val authType = OkAuthType.ANY
                    val scopes = arrayOf(strings.StringDecoder.decode(-1558655196916687L), strings.StringDecoder.decode(-1558723916393423L))

                    val authIntent = Intent(activity, OkAuthActivity::class.java).apply {
                        putExtra("client_id", appId)
                        putExtra("application_key", pubKey)
                        putExtra("redirect_uri", redirectUri)
                        putExtra("auth_type", authType)
                        putExtra("scopes", scopes)
                    }

                    activity.startActivityForResult(authIntent, 22890)
                } else {
                    // Drops the session and its persisted keys, so the next SDK start does not
                    // restore it.
                    sdk.clearTokens()
                    // As in the VK branch, cookies are cleared and the row is marked unlinked.
                    CookieManager.getInstance().removeAllCookies(null)
                    updateSocialAccounts(adapter, account, null)
                }
            }
            else -> {
                // Types without an SDK use a credentials dialog prefilled with the current login.
                val updateCallback = UpdateAccountCallback(adapter)
                val errorCallback = UpdateAccountErrorCallback(adapter)

                fragment.run {
                    val context = requireContext()
                    val dialog = Dialog(context).apply { setContentView(R.layout.dialog_credentials) }

                    dialog.findViewById<TextView>(R.id.tvTitle).run { text = account.type.text }
                    dialog.findViewById<TextInputEditText>(R.id.etLogin).apply {
                        setText(account.login, TextView.BufferType.EDITABLE)
                    }

                    // Accept passes ActionClickListener a SocialAccount of the same type built
                    // with null, the same shape updateSocialAccounts uses for an unlinked row.
                    val clearedAccount = SocialAccount(account.type, null)

                    dialog.findViewById<OutlineButton>(R.id.btnAccept).setOnClickListener(
                        ActionClickListener(clearedAccount, dialog, updateCallback, 1)
                    )
                    // Cancel hands the unchanged account and the error callback to
                    // SocialAccountClickListener.
                    dialog.findViewById<OutlineButton>(R.id.btnCancel).setOnClickListener(
                        SocialAccountClickListener(errorCallback, account, dialog)
                    )

                    // The window color is set only when the dialog has a window.
                    dialog.window?.let { app.helpers.AppUtils.setWindowColor(0, it) }
                    dialog.show()
                }
            }
        }
    }

    /**
     * Rebuilds the adapter's list by replacing each item of the same type as account with a new
     * SocialAccount carrying serviceId and keeping the rest. Every item must be a SocialAccount,
     * or the cast throws. Example: [VK(a), OK(b)] with a VK account and a null serviceId becomes
     * [VK(null), OK(b)]. A null items list passes null to setItems, and a null adapter element
     * does nothing.
     */
    private fun updateSocialAccounts(
        adapter: Ref.ObjectRef<SectionedDiffAdapter?>,
        account: SocialAccount,
        serviceId: String?
    ) {
        val adapter = adapter.element ?: return
        val accounts = adapter.items?.map {
            val item = it as SocialAccount
            if (item.type == account.type) SocialAccount(account.type, serviceId) else item
        }
        adapter.setItems(accounts)
    }

}
