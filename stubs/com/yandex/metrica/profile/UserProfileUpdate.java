// Stand-in for the AppMetrica SDK's user profile update: one attribute's new value.
package com.yandex.metrica.profile;

public final class UserProfileUpdate {
    public final String key;
    public final Object value;

    UserProfileUpdate(String key, Object value) {
        this.key = key;
        this.value = value;
    }
}
