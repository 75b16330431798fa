/*
 * Defines a request body that Gson serializes under its SerializedName keys, nesting a list of
 * messages, each holding content made of text parts.
 */
package com.belnelio.android.data

import com.google.gson.annotations.SerializedName
import java.util.UUID

data class MsgReqBody (

  @SerializedName("action"            ) var action            : String   = "next",
  @SerializedName("messages"          ) var messages          : List<Messages>,
  @SerializedName("conversation_id"   ) var conversationId    : String,
  @SerializedName("parent_message_id" ) var parentMessageId   : String,
  @SerializedName("model"             ) var model             : String   = "text-davinci-002-render"

) {

  /**
   * contentType defaults to text, while parts has no default and must be supplied.
   */
  data class Content (
    @SerializedName("content_type" ) var contentType : String       = "text",
    @SerializedName("parts"        ) var parts       : List<String>

  )

  /**
   * A Messages built without an id gets a fresh random UUID, and role defaults to user.
   */
  data class Messages (
    @SerializedName("id"      ) var id      : String  = UUID.randomUUID().toString(),
    @SerializedName("role"    ) var role    : String  = "user",
    @SerializedName("content" ) var content : Content

  )

}
