package badgedata;

import app.badges.BadgesRepository;

/**
 * The Pelvalia badges API (ConcreteBadgesApiService): fetchBadges reads the attendee's badges,
 * saveBadges downloads their images.
 */
public interface BadgesApiService extends BadgesRepository {
}
