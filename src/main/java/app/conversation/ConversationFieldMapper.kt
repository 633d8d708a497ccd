/*
 * Maps a conversation field DTO to a form field by looking up its type string. The numeric id
 * becomes the field identifier, and options or the validation regexp are passed only to the field
 * kinds that take them. Types that are unknown or unsupported are logged and give null.
 */
package app.conversation

import app.formfields.FormField
import app.formfields.FormField.CheckBoxField
import app.formfields.FormField.DateField
import app.formfields.FormField.DecimalField
import app.formfields.FormField.MultiSelectField
import app.formfields.FormField.NumberField
import app.formfields.FormField.RegexField
import app.formfields.FormField.TaggerField
import app.formfields.FormField.TextAreaField
import app.formfields.FormField.TextField
import app.logging.Logger
import zendesk.messaging.android.internal.rest.model.ConversationFieldDto
import zendesk.messaging.android.internal.validation.model.FieldType

internal fun ConversationFieldDto.toConversationField(): FormField? {
  val type: String = type
  val fieldType = FieldType.findByValue(type)

  val options = options
  val regexp = regexpForValidation
  val identifier = id.toString()

  // A type string that findByValue cannot match becomes -1, which falls through to the else
  // branch.
  return when (fieldType ?: -1) {
    FieldType.INPUT -> TextField(identifier)
    FieldType.INTEGER -> NumberField(identifier, regexp)
    FieldType.DECIMAL -> DecimalField(identifier, regexp)
    FieldType.TEXT -> TextAreaField(identifier)
    FieldType.DATE -> DateField(identifier, regexp)
    FieldType.TAGGER -> TaggerField(identifier, options)
    FieldType.CHECK_BOX -> CheckBoxField(identifier)
    FieldType.MULTI_SELECT -> MultiSelectField(identifier, options)
    FieldType.REGEX -> RegexField(identifier, regexp)
    else -> {
      // The log tag is the FieldType class's simple name; null is returned rather than an
      // exception being thrown.
      Logger.w(FieldType::class.simpleName, "$type is currently not supported")
      null
    }
  }
}
