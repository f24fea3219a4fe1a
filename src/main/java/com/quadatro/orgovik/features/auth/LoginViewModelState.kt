package com.quadatro.orgovik.features.auth

/** The login screen's card: the login form, creating a PIN after login, or entering the PIN. */
enum class LoginViewModelState {
    LOGIN_FORM,
    PIN_CREATE,
    PIN_ENTER
}
