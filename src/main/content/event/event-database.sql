-- The event database (Room's "event-database", EventDatabase version 1): the build turns this file
-- into the SQLite file "event-database" of the content's event folder. The tables are those of
-- EventDatabase_Impl, with its identity hash. Lists are JSON arrays; dates are ISO-8601 with the
-- event's offset (America/Los_Angeles). The stages are the Maps locations main-stage and side-stage.
PRAGMA user_version = 1;
CREATE TABLE IF NOT EXISTS `ContentActivityEntity` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `subtitle` TEXT, `description` TEXT, `photos` TEXT NOT NULL, `tags` TEXT NOT NULL, `activityOrder` INTEGER, PRIMARY KEY(`id`));
CREATE TABLE IF NOT EXISTS `ScheduleItemEntity` (`id` INTEGER NOT NULL, `activityId` INTEGER NOT NULL, `stageId` INTEGER, `name` TEXT NOT NULL, `subtitle` TEXT, `description` TEXT, `photos` TEXT NOT NULL, `tags` TEXT NOT NULL, `performerIds` TEXT NOT NULL, PRIMARY KEY(`id`));
CREATE TABLE IF NOT EXISTS `TimeSlotEntity` (`id` INTEGER NOT NULL, `scheduleItemId` INTEGER NOT NULL, `dayOfEvent` TEXT NOT NULL, `startDate` TEXT, `endDate` TEXT, PRIMARY KEY(`id`));
CREATE TABLE IF NOT EXISTS `StageEntity` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `subtitle` TEXT, `photos` TEXT NOT NULL, `tags` TEXT NOT NULL, `stageDetailLink` TEXT, `stageOrder` INTEGER, PRIMARY KEY(`id`));
CREATE TABLE IF NOT EXISTS `PerformerEntity` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `subtitle` TEXT, `description` TEXT, `order` INTEGER, `photos` TEXT NOT NULL, `tags` TEXT NOT NULL, PRIMARY KEY(`id`));
CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT);
INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd5491add9bbde740c7d7f0f24e57b35a');

INSERT INTO ContentActivityEntity VALUES (1, 'Concerts', NULL, NULL, '[]', '[]', 1);

INSERT INTO StageEntity VALUES
  (1, 'Main Stage', 'Stage', '[]', '["stage"]', NULL, 1),
  (2, 'Side Stage', 'Stage', '[]', '["stage"]', NULL, 2);

INSERT INTO PerformerEntity VALUES
  ('the-paper-lanterns', 'The Paper Lanterns', 'Punk', 'A made-up band.', 1, '[]', '["punk"]'),
  ('static-orchard', 'Static Orchard', 'Rock', 'A made-up band.', 2, '[]', '["rock"]'),
  ('nine-volt-choir', 'Nine Volt Choir', 'Ska', 'A made-up band.', 3, '[]', '["ska"]'),
  ('marble-foxes', 'Marble Foxes', 'Garage', 'A made-up band.', 4, '[]', '["garage"]');

INSERT INTO ScheduleItemEntity VALUES
  (1, 1, 1, 'The Paper Lanterns', 'Main Stage', NULL, '[]', '["punk"]', '["the-paper-lanterns"]'),
  (2, 1, 2, 'Static Orchard', 'Side Stage', '<a href="https://example.org/static-orchard">The band''s page</a>', '[]', '["rock"]', '["static-orchard"]'),
  (3, 1, 1, 'Nine Volt Choir', 'Main Stage', NULL, '[]', '["ska"]', '["nine-volt-choir"]'),
  (4, 1, 2, 'Marble Foxes', 'Side Stage', NULL, '[]', '["garage"]', '["marble-foxes"]'),
  (5, 1, 1, 'Encore', 'Main Stage', NULL, '[]', '["punk","garage"]', '["the-paper-lanterns","marble-foxes"]');

INSERT INTO TimeSlotEntity VALUES
  (1, 1, '2027-06-05T00:00:00-07:00', '2027-06-05T18:00:00-07:00', '2027-06-05T19:00:00-07:00'),
  (2, 2, '2027-06-05T00:00:00-07:00', '2027-06-05T19:30:00-07:00', '2027-06-05T20:30:00-07:00'),
  (3, 3, '2027-06-06T00:00:00-07:00', '2027-06-06T18:00:00-07:00', '2027-06-06T19:00:00-07:00'),
  (4, 4, '2027-06-06T00:00:00-07:00', '2027-06-06T20:00:00-07:00', '2027-06-06T21:00:00-07:00'),
  (5, 5, '2027-06-07T00:00:00-07:00', '2027-06-07T21:00:00-07:00', '2027-06-07T22:00:00-07:00');
