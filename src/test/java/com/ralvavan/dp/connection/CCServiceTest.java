/*
 * Checks that CCService constants return the expected pattern and service strings, including an
 * empty service string for APP_METADATA_GET.
 */
package com.ralvavan.dp.connection;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CCServiceTest {

    @Test
    public void endpointGivesPatternKeyAndMethodKey() {
        assertEquals("issue", CCService.ISSUE_ACQUIRE.getPattern());
        assertEquals("add", CCService.ISSUE_ACQUIRE.getService());
        assertEquals("getSetupData", CCService.APP_METADATA_GET.getPattern());
        // A constant may have no service part, and getService then yields an empty string rather
        // than null.
        assertEquals("", CCService.APP_METADATA_GET.getService());
    }
}
