/*
 * Models each kind of form field as a sealed subclass that fixes its FieldType and turns a raw
 * value into a FieldData for one check on the rules object. A caller holds a FormField, calls
 * validate with a value and the rules, and gets back whatever String that rules method returns. No
 * state is kept between calls, because each validate builds a fresh FieldData. Several kinds share
 * one rules method and differ only in the type name or pattern they pass.
 */
package app.formfields

import zendesk.messaging.android.internal.validation.c_2
import zendesk.messaging.android.internal.validation.model.FieldType

/**
 * Each subclass sets type, and validate forwards it as type.name so a shared rules method can tell
 * field kinds apart.
 */
sealed class FormField(val type: FieldType) {
    abstract val id: String

    /**
     * The value is passed on as Any without checks, so any type checking is left to the rules
     * method a subclass picks.
     */
    abstract fun validate(
        value: Any,
        rules: c_2,
    ): String

    /**
     * A null options list is forwarded as is, so the rules method sees null rather than an empty
     * list.
     */
    data class Tagger(
        override val id: String,
        val options: List<String>?,
    ) : FormField(FieldType.DROP_DOWN) {

        override fun validate(
            value: Any,
            rules: c_2,
        ): String {
            return rules.forTagger(FieldData(
                id = id,
                value = value,
                options = options,
                type = type.name
            ))
        }
    }

    /**
     * Leaves regex and options at their null defaults.
     */
    data class Text(
        override val id: String,
    ) : FormField(FieldType.TEXT) {

        override fun validate(
            value: Any,
            rules: c_2,
        ): String {
            return rules.forText(FieldData(
                id = id,
                value = value,
                type = type.name
            ))
        }
    }

    data class CheckBox(
        override val id: String,
    ) : FormField(FieldType.CHECKBOX) {

        override fun validate(
            value: Any,
            rules: c_2,
        ): String {
            return rules.forCheckBox(FieldData(
                id = id,
                value = value,
                type = type.name
            ))
        }
    }

    /**
     * Built the same way as Tagger, but it is checked by forMultiSelect and reported as
     * MULTI_SELECT.
     */
    data class MultiSelect(
        override val id: String,
        val options: List<String>?,
    ) : FormField(FieldType.MULTI_SELECT) {

        override fun validate(
            value: Any,
            rules: c_2,
        ): String {
            return rules.forMultiSelect(FieldData(
                id = id,
                value = value,
                options = options,
                type = type.name
            ))
        }
    }

    data class TextArea(
        override val id: String,
    ) : FormField(FieldType.MULTI_LINE) {

        override fun validate(
            value: Any,
            rules: c_2,
        ): String {
            // Shares forText with Text, so type.name (MULTI_LINE here, TEXT there) is the only
            // difference the rules method receives.
            return rules.forText(FieldData(
                id = id,
                value = value,
                type = type.name
            ))
        }
    }

    /**
     * A null regex is forwarded unchanged, so forRegex decides what a missing pattern means.
     */
    data class Regex(
        override val id: String,
        val regex: String?,
    ) : FormField(FieldType.REGEXP) {

        override fun validate(
            value: Any,
            rules: c_2,
        ): String {
            return rules.forRegex(FieldData(
                id = id,
                value = value,
                regex = regex,
                type = type.name
            ))
        }
    }

    data class Decimal(
        override val id: String,
        val regex: String?,
    ) : FormField(FieldType.DECIMAL) {

        override fun validate(
            value: Any,
            rules: c_2,
        ): String {
            // Decimal, Number and Date reuse forRegex, so the accepted format comes only from the
            // regex given at construction.
            return rules.forRegex(FieldData(
                id = id,
                value = value,
                regex = regex,
                type = type.name
            ))
        }
    }

    data class Number(
        override val id: String,
        val regex: String?,
    ) : FormField(FieldType.NUMBER) {

        override fun validate(
            value: Any,
            rules: c_2,
        ): String {
            return rules.forRegex(FieldData(
                id = id,
                value = value,
                regex = regex,
                type = type.name
            ))
        }
    }

    data class Date(
        override val id: String,
        val regex: String?,
    ) : FormField(FieldType.DATE) {

        override fun validate(
            value: Any,
            rules: c_2,
        ): String {
            // Only the DATE type name separates this call from the one Regex makes.
            return rules.forRegex(FieldData(
                id = id,
                value = value,
                regex = regex,
                type = type.name
            ))
        }
    }
}
