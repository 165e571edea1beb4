/*
 * IOException subtype that carries a detail string, exposed read-only through getDetail.
 */
package app.error;

import java.io.IOException;

public final class ServiceException extends IOException {

    private String detail;

    public final String getDetail() {
        return detail;
    }
}
