/*
 * Contract for building an r_2 flow from an archive, a temporary directory and the expected major
 * and minor version numbers.
 */
package archive.opener;

import com.allevan.core.content.archive.ContentArchive;

import java.io.File;

import flow.r_2;

public interface ArchiveFlowFactory {
   r_2 createFlow(int expectedMajor, int expectedMinor, ContentArchive archive, File tmpDir);
}
