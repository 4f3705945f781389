/*
 * Checks the static helpers in Constants that pick the ad type and repair strings.
 */
package com.cyneno.mysteries_pack.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ConstantsTest {

    @Test
    public void setAdvTypePersonalizesOnlyForPersonalizedAndUnknown() {
        Constants.setAdvType("NON_PERSONALIZED");
        assertFalse(Constants.isPersonalizedAdv);
        Constants.setAdvType("UNKNOWN");
        assertTrue(Constants.isPersonalizedAdv);
        // Resets first, so the next assertion shows that PERSONALIZED itself sets the flag.
        Constants.setAdvType("NON_PERSONALIZED");
        Constants.setAdvType("PERSONALIZED");
        assertTrue(Constants.isPersonalizedAdv);
    }

    @Test
    public void getStringRepairsUtf8ReadAsLatin1() {
        // The bytes of "é" read as Latin-1 give "Ã©", which getString turns back into "é"; null
        // gives the default.
        assertEquals("é", Constants.getString("Ã©", "default"));
        assertEquals("default", Constants.getString(null, "default"));
    }
}
