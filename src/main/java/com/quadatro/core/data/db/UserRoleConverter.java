package com.quadatro.core.data.db;

import com.google.gson.Gson;
import com.quadatro.core.data.model.UserRole;
import com.quadatro.core.system.dialogs.DialogHelpersKt;

/**
 * The user DAO's role column converter: the role is stored as its JSON text (as app.core.AppHelpers'
 * parseUserRole/userRoleToJson, which stays out of the build with its library interfaces).
 */
public final class UserRoleConverter {

    public UserRole parseUserRole(String json) {
        return DialogHelpersKt.fromJson(json, new UserRoleType().getType());
    }

    public String userRoleToJson(UserRole role) {
        return new Gson().toJson(role);
    }
}
