/*
 * Contract for building OTA content requests from an endpoint or from defaults, and for processing
 * one OTA content into a flow, optionally forced.
 */
package app.ota;

import com.allevan.core.content.ota.OTAContent;

import kotlinx.coroutines.flow.Flow;

import java.net.MalformedURLException;
import java.time.Duration;

public interface OtaRequestFactory {

    /**
     * Building a request from an endpoint string can fail with MalformedURLException.
     */
    ProcessableOtaContentFlow createRequest(String endpoint, Duration version) throws MalformedURLException;

    Flow processContent(OTAContent content, boolean force, Duration ignoreBefore);

    ProcessableOtaContentFlow createDefaultRequest(Duration ignoreBefore) throws MalformedURLException;
}
