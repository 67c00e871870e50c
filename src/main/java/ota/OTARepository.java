/*
 * Declares how to fetch the list of OTA contents from an API URL and the archive file for a single
 * content item, each with a duration.
 */
package ota;

import com.allevan.core.content.ota.OTAContent;

import java.net.MalformedURLException;
import java.time.Duration;

import flow.r_2;

public interface OTARepository {

    r_2 getArchiveFile(OTAContent otaContent, Duration duration);

    OTAContentsFlow createApi(String otaApiUrl, Duration duration) throws MalformedURLException;
}
