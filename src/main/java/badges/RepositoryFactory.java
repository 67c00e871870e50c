/*
 * Turns a BadgeImageLoader into a new BadgesViewModel. RepositoryInitializer calls O with the
 * loader it looked up, and a null argument is rejected before the view model is built.
 */
package badges;

import app.badges.BadgeImageLoader;

import lm.l_2;

import mm.i_2;
import kotlin.jvm.internal.Intrinsics;

public final class RepositoryFactory extends i_2 implements l_2 {
    public static final RepositoryFactory INSTANCE = new RepositoryFactory();

    public RepositoryFactory() {
        super(1, BadgesViewModel.class, "<init>", "<init>(Lcom/allevan/pelvalia/badges/data/BadgesRepository;)V", 0);
    }

    @Override
    public final Object O(Object argument) {
        BadgeImageLoader repository = (BadgeImageLoader) argument;
        Intrinsics.checkNotNullParameter(repository, "p0");
        return new BadgesViewModel(repository);
    }
}
