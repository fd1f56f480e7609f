/*
 * Calls getSettings on StaticPageViewModel, waits until its isLoading reads false, then compares
 * three published fields with the stub server's first settings record.
 */
package net.velralor.app

import net.velralor.app.viewmodel.StaticPageViewModel

import org.junit.Assert.assertEquals
import org.junit.Test

class SettingsTest : StubServerTest() {

    @Test
    fun getSettingsPublishesTheServersSettings() {
        val viewModel = StaticPageViewModel()
        viewModel.getSettings()
        waitFor { viewModel.isLoading.value == false }

        val expected = server.list("settings")[0].asJsonObject
        val setting = viewModel.settingResponse.value!!
        assertEquals(expected["Snapchat"].asString, setting.snapchat)
        assertEquals(expected["TPLServiceCharge"].asString, setting.TPLServiceCharge)
        // AlertTotalCount is compared as an Int, the other two fields as strings.
        assertEquals(expected["AlertTotalCount"].asInt, setting.AlertTotalCount)
    }
}
