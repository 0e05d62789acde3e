package com.weltatro.cava

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test

class BisaVersionInfoTest {
    /** Both version getters reach the version text through the key switch (none falls to null). */
    @Test
    fun versionWithoutBuildIsTheVersion() {
        val info = BisaVersionInfo()
        assertNotNull(info.getVersion())
        assertEquals(info.getVersion(), info.getVersionWithoutBuild())
    }
}
