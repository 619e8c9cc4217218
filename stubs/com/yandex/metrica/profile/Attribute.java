// Stand-in for the AppMetrica SDK's user profile attribute.
package com.yandex.metrica.profile;

public final class Attribute {
    final String key;

    Attribute(String key) {
        this.key = key;
    }

    public static Attribute customNumber(String key) {
        return new Attribute(key);
    }

    public UserProfileUpdate withValue(double value) {
        return new UserProfileUpdate(key, value);
    }
}
