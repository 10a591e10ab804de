// Stands in for libv2ray.OnInitMeDone, the callbacks interface of the VPN core library (libv2ray,
// a gomobile binding that no registry serves). The core's config fetch calls them with what it got.
package libv2ray;

import java.security.GeneralSecurityException;

public interface OnInitMeDone {
    /** The cached config expired and the fetch failed. */
    void needUpdateGit();

    void recordError(String message);

    /** A log line of the core: level is "done", "info" or "error". */
    void recordLog(String level, String message);

    /** The fetched config: hex of the AES-encrypted JSON. */
    void recordResponse(String body) throws GeneralSecurityException;
}
