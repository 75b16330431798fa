/*
 * Checks the DataStore read and write helpers and the JSON helpers, with no screen involved. The
 * first test writes a string, an int and a boolean, reads each one back, and then reads unwritten
 * keys to get the defaults: the passed default for the string, and 0 and false when none is
 * passed. The second test round-trips a list of AppData through toJson and toListData, and a
 * MsgReqBody through toJson and toData. It also checks that the fields are written under their
 * snake-case names.
 */
package com.belnelio.android

import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.belnelio.android.base.AppDataKeys
import com.belnelio.android.base.appDataStore
import com.belnelio.android.base.readBoolean
import com.belnelio.android.base.readInt
import com.belnelio.android.base.readString
import com.belnelio.android.base.writeBoolean
import com.belnelio.android.base.writeInt
import com.belnelio.android.base.writeString
import com.belnelio.android.data.AppData
import com.belnelio.android.data.MsgReqBody
import com.belnelio.android.util.toData
import com.belnelio.android.util.toJson
import com.belnelio.android.util.toListData
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class LocalDataTest {
    @Test
    fun dataStoreReadsBackEachKindAndDefaultsAMissingKey() = runBlocking {
        val store = ApplicationProvider.getApplicationContext<App>().appDataStore
        store.writeString(AppDataKeys.APP_USER, "Ada")
        store.writeInt("sessions", 7)
        store.writeBoolean("first", true)
        // first() takes the Flow's current value and stops collecting, so each read returns
        // instead of waiting for later changes.
        assertEquals("Ada", store.readString(AppDataKeys.APP_USER).first())
        assertEquals(7, store.readInt("sessions").first())
        assertEquals(true, store.readBoolean("first").first())
        assertEquals("none", store.readString("missing", "none").first())
        assertEquals(0, store.readInt("missing").first())
        assertEquals(false, store.readBoolean("missing").first())
    }

    @Test
    fun jsonHelpersRoundTripWithTheSerializedNames() {
        val apps = listOf(AppData(totalTokens = 5, userId = "u1"), AppData(isFirstInstance = true, sessionCount = 2, userId = "u2"))
        assertEquals(apps, apps.toJson().toListData(AppData::class.java))

        val body = MsgReqBody(
            messages = listOf(MsgReqBody.Messages(id = "m1", content = MsgReqBody.Content(parts = listOf("Hi")))),
            conversationId = "c1",
            parentMessageId = "p1"
        )
        val json = body.toJson()
        // content_type is never set above, so its text value comes from Content itself.
        listOf("\"conversation_id\":\"c1\"", "\"parent_message_id\":\"p1\"", "\"content_type\":\"text\"").forEach {
            assertTrue(json, json.contains(it))
        }
        assertEquals(body, json.toData(MsgReqBody::class.java))
    }
}
