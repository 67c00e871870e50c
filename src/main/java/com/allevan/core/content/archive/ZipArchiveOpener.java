/*
 * Builds, for one ContentArchive, a nested flow that combines a version check with opening and
 * unzipping the archive, and wraps all of that in a move into a target directory. Each nesting
 * level gets its own ArchiveErrorMapper bound to the same archive, so inner, middle and outer
 * failures are each handed to a separate mapper. The zip client and Json instance are kept for the
 * steps, which receive this factory.
 */
package com.allevan.core.content.archive;

import archive.opener.ArchiveFlowFactory;
import archiveopener.MoveArchiveFlow;
import archive.opener.ArchiveErrorMapper3;
import archiveopener.OpenArchiveStep;
import archive.opener.ArchiveErrorMapper1;
import archive.opener.UnzipFlow;
import archive.opener.VersionCheckFlow;
import archive.opener.ArchiveErrorMapper2;

import flowops.Await;

import java.io.File;

import flow.b1_2;
import flow.r0_2;
import flow.r_2;

import zip.ZipExtractor;
import kotlin.jvm.internal.Intrinsics;

public final class ZipArchiveOpener implements ArchiveFlowFactory {
    public final ZipExtractor zipClient;
    public final kotlinx.serialization.json.Json json;

    @Override
    public final r_2 createFlow(int majorVersion, int minorVersion, ContentArchive archive, File targetDirectory) {
        Intrinsics.checkNotNullParameter(archive, "archive");
        // Inside out: OpenArchiveStep is chained into UnzipFlow under mapper 1, combined with
        // VersionCheckFlow under mapper 2, and passed to MoveArchiveFlow under mapper 3; only
        // archive is null-checked, so targetDirectory reaches MoveArchiveFlow as given.
        return new r_2(new MoveArchiveFlow(new r_2(new r0_2(new VersionCheckFlow(this, archive, majorVersion, minorVersion, null), new r_2(Await.chain(new b1_2<>(new OpenArchiveStep(this, archive, null)), new UnzipFlow(this, archive, null)), new ArchiveErrorMapper1(null, archive))), new ArchiveErrorMapper2(null, archive)), this, targetDirectory, archive), new ArchiveErrorMapper3(null, archive));
    }

    public ZipArchiveOpener(ZipExtractor zipClient, kotlinx.serialization.json.Json json) {
        Intrinsics.checkNotNullParameter(zipClient, "zipClient");
        Intrinsics.checkNotNullParameter(json, "json");
        this.zipClient = zipClient;
        this.json = json;
    }
}
