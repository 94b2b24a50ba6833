/*
 * Carries just the common return code, error and session.
 */
package com.sylatix.labs.qkr.api.response;

import org.simpleframework.xml.Root;

@Root(name = "MasterCardServicesResponse", strict = false)
public final class ResendOtpResponse extends OrbiscomResponse {
}
