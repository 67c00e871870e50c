package badges.persist;

import app.localstorage.ProjectScope;

import com.allevan.pelvalia.localstorage.PelvaliaStorage;

/**
 * The project's Pelvalia storage under the name the badge store uses: its badges are property 6
 * of {@link PelvaliaStorage#delegatedProperties}.
 */
public final class BadgeSettings extends PelvaliaStorage {
    public BadgeSettings(ProjectScope parent) {
        super(parent);
    }

    public static BadgeSettings of(ProjectScope scope) {
        return new BadgeSettings(scope);
    }
}
