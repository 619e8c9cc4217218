// Stand-in for the AppMetrica SDK's user profile: the attributes set on it.
package com.yandex.metrica.profile;

import java.util.LinkedHashMap;
import java.util.Map;

public final class UserProfile {
    public final Map<String, Object> attributes;

    UserProfile(Map<String, Object> attributes) {
        this.attributes = attributes;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        final Map<String, Object> attributes = new LinkedHashMap<>();

        public Builder apply(UserProfileUpdate update) {
            attributes.put(update.key, update.value);
            return this;
        }

        public UserProfile build() {
            return new UserProfile(new LinkedHashMap<>(attributes));
        }
    }
}
